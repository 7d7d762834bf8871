package com.tools.pay

import android.content.Context

object ChannelUtil {
    /** Whether init registers or logs in the user by itself; every channel of this app does. */
    fun isSupported(context: Context): Boolean = true
}
