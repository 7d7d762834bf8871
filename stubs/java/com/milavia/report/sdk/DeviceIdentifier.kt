// Stand-in for FunReportSdk's device-identifier helper (see FunReportSdk). No advertising-id service is
// reachable here, so the OAID is empty; g() is the device's Android id.
package com.milavia.report.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdentifier {
    fun getOaid(context: Context, callback: (String?) -> Unit) {
        callback(getOaid(context))
    }

    fun getOaid(context: Context): String = ""

    @SuppressLint("HardwareIds")
    fun g(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
