/*
 * Gives the current wall-clock time, as a local date-time string or as epoch milliseconds.
 */
package com.pridador.smartkeyboard.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** 客户端当前时间，例如 “2025-08-19 14:03:05” */
    fun getCurrentDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    /** 当前时间戳（毫秒） */
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
