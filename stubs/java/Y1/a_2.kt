// Stand-in for FunReportSdk's device-identifier helper (see FunReportSdk). No advertising-id service is
// reachable here, so the OAID is empty; g() is the device's Android id.
package Y1

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object a_2 {
    fun j(context: Context, callback: (String?) -> Unit) {
        callback(c(context))
    }

    fun c(context: Context): String = ""

    @SuppressLint("HardwareIds")
    fun g(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
