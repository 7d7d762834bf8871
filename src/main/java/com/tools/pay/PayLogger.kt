/*
 * Debug log gate: messages reach Logcat under the tag PaySdk only while enabled is true.
 */
package com.tools.pay

import android.util.Log

object PayLogger {
    var enabled = false

    fun log(msg: String) {
        if (enabled) Log.d("PaySdk", msg)
    }
}
