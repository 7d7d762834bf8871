/*
 * Writes to Logcat only when PhoneLoginHelper's debug flag is true; the flag is read once on first
 * use and then cached. Error lines are prefixed with the current thread's description.
 */
package app.login.support

import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper

object Logger {
    val debugEnabled: Boolean by lazy { PhoneLoginHelper.debug }

    val lineSeparator: String? = System.getProperty("line.separator")

    fun logInfo(msg: String) {
        if (debugEnabled){
            Log.i("PhoneLoginHelper", msg)
        }
    }

    fun logError(tag: String, msg: String) {
        if (debugEnabled){
            Log.e(tag, Thread.currentThread().toString() + " - " + msg)
        }
    }

    fun logDebug(tag: String, msg: String) {
        if (debugEnabled){
            Log.d(tag, msg)
        }
    }

}
