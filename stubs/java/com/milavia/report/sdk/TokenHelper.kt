// Stand-in for FunReportSdk's token helper (see FunReportSdk).
package com.milavia.report.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

object TokenHelper {
    /** The telephony service when READ_PHONE_STATE is granted, else null. */
    fun getPhoneState(context: Context): Any? =
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        } else {
            null
        }

    /** No advertising-token service is reachable here. */
    fun getAdvertisingToken(context: Context): String = ""
}
