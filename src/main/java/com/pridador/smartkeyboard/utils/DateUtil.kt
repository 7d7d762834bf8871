/*
 * Parses and formats date strings with a new SimpleDateFormat in the default locale on each call;
 * the field getters all parse through the private calendar helper.
 */
package com.pridador.smartkeyboard.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 日期字符串与 Date 的转换，月份按 1-12 计 */
object DateUtil {

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Throws ParseException when the text does not match the pattern, and every getter below does
     * the same.
     */
    fun parseDate(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!

    fun getYear(date: String, pattern: String): Int = calendar(date, pattern).get(Calendar.YEAR)

    /**
     * Calendar.MONTH counts from 0, so "2024-02-10" with "yyyy-MM-dd" gives 2, and getDaysOfMonth
     * gives 29 for it.
     */
    fun getMonth(date: String, pattern: String): Int = calendar(date, pattern).get(Calendar.MONTH) + 1

    fun getDay(date: String, pattern: String): Int = calendar(date, pattern).get(Calendar.DAY_OF_MONTH)

    /** 该日期所在月份的天数 */
    fun getDaysOfMonth(date: String, pattern: String): Int =
        calendar(date, pattern).getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun calendar(date: String, pattern: String): Calendar =
        Calendar.getInstance().apply { time = parseDate(date, pattern) }
}
