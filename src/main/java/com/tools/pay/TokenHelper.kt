package com.tools.pay

import android.content.Context
import java.util.UUID

object TokenHelper {
    /** A new device token; the caller keeps it (PaySdkPrefs.deviceToken). */
    fun getTK(context: Context): String? = UUID.randomUUID().toString().replace("-", "")
}
