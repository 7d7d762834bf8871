/*
 * Checks whether the app's accessibility service is on and opens the guide for turning it on:
 * isServiceEnabled reads the secure setting through Hook, and requestPermission hands off to
 * TransparentActivity.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.provider.Settings
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity

/** 本应用无障碍服务（SelectToSpeakService）的开启状态与开启引导 */
object AccessibilityUtils {

    /** ENABLED_ACCESSIBILITY_SERVICES 中记录的服务类名 */
    fun serviceName(): String = SelectToSpeakService::class.java.name

    fun isServiceEnabled(context: Context): Boolean {
        val enabled = Hook.getSecureString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        // The setting is a colon-separated list of package/class names; a null setting means
        // nothing is enabled, and each entry is compared ignoring case.
        val component = context.packageName + "/" + serviceName()
        return enabled.split(':').any { it.equals(component, ignoreCase = true) }
    }

    /** 打开无障碍开启引导页；type 为 "accessibility" 或 "social" */
    fun requestPermission(context: Context, type: String) {
        TransparentActivity.start(context, type, true)
    }
}
