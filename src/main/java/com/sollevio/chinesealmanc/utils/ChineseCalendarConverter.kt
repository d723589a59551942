/*
 * Maps lunar month and day numbers to Chinese names by indexing fixed tables with no range checks,
 * so out-of-range numbers throw ArrayIndexOutOfBoundsException.
 */
package com.sollevio.chinesealmanc.utils

/**
 * 农历月、日的中文名称
 */
object ChineseCalendarConverter {

    private val lunarMonths = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    private val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    // 初一至初十、十一至二十、廿一至三十
    private val tens = arrayOf("初", "十", "廿", "三")

    /**
     * 农历月名，1 为正月、12 为腊月（不含“月”字）
     */
    fun getLunarMonth(month: Int): String {
        return lunarMonths[month - 1]
    }

    /**
     * 农历日名，1 为初一、30 为三十
     */
    fun getLunarDay(day: Int): String {
        // The formula would give 十十 for day 20 and 廿十 for day 30, so both are fixed; day 23, for
        // example, gives tens[2] + digits[2] = 廿三.
        return when (day) {
            20 -> "二十"
            30 -> "三十"
            else -> tens[(day - 1) / 10] + digits[(day - 1) % 10]
        }
    }
}
