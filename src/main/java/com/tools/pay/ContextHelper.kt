/*
 * Reads install and device facts: the manifest CHANNEL meta-data, handed to a callback
 * synchronously, and the device's ANDROID_ID.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

object ContextHelper {
    /** The distribution channel from the manifest meta-data "CHANNEL"; null when there is none. */
    fun loadChannelId(context: Context, callback: (String?) -> Unit) {
        // Any lookup failure, not only a missing package, counts as no meta-data, so the callback
        // still runs once, with null.
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
        callback(metaData?.getString("CHANNEL"))
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
