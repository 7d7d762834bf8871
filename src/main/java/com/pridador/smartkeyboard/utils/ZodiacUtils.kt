/*
 * Turns a birth date into an age-and-sign label, using today's date from Calendar.
 */
package com.pridador.smartkeyboard.utils

import java.util.Calendar

/** 由生日得到“年龄 + 星座”的文字，例如 “24岁 双子座” */
object ZodiacUtils {

    /** 各星座的起始日（月, 日），按一年中的先后排列，摩羯座跨年 */
    private val signs = listOf(
        Triple(1, 20, "水瓶座"), Triple(2, 19, "双鱼座"), Triple(3, 21, "白羊座"),
        Triple(4, 20, "金牛座"), Triple(5, 21, "双子座"), Triple(6, 22, "巨蟹座"),
        Triple(7, 23, "狮子座"), Triple(8, 23, "处女座"), Triple(9, 23, "天秤座"),
        Triple(10, 24, "天蝎座"), Triple(11, 23, "射手座"), Triple(12, 22, "摩羯座")
    )

    fun getZodiac(year: Int, month: Int, day: Int): String {
        val today = Calendar.getInstance()
        val thisMonth = today.get(Calendar.MONTH) + 1
        val thisDay = today.get(Calendar.DAY_OF_MONTH)
        var age = today.get(Calendar.YEAR) - year
        // Age drops by one until the birthday has passed this year: born 2000-06-01, on 2025-03-10
        // it gives 25 - 1 = 24.
        if (thisMonth < month || (thisMonth == month && thisDay < day)) age--
        val sign = signs.lastOrNull { (m, d, _) -> month > m || (month == m && day >= d) }?.third ?: "摩羯座"
        // The sign is the last start date on or before the birth date; before 20 Jan none match,
        // so 摩羯座 is the fallback. Future birth dates give age 0.
        return "${age.coerceAtLeast(0)}岁 $sign"
    }
}
