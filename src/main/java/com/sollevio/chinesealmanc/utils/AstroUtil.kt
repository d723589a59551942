/*
 * Maps between the twelve zodiac sign IDs (1–12), their Chinese names and their date spans, and
 * finds the sign for a calendar date. Name and range lookups are fixed tables. getAstroIdForDate
 * scans astroDateRanges, where each month is split between exactly two signs.
 */
package com.sollevio.chinesealmanc.utils

import java.time.LocalDate
import java.time.Month

object AstroUtil {

    // 星座 ID 与名称的映射
    private val astroIdToName = mapOf(
        1 to "白羊座",
        2 to "金牛座",
        3 to "双子座",
        4 to "巨蟹座",
        5 to "狮子座",
        6 to "处女座",
        7 to "天秤座",
        8 to "天蝎座",
        9 to "射手座",
        10 to "摩羯座",
        11 to "水瓶座",
        12 to "双鱼座"
    )

    // 星座名称与 ID 的反向映射
    private val astroNameToId = astroIdToName.entries.associate {
        // Sign names are distinct, so inverting the map loses no entries.
        it.value to it.key
    }
    // 星座日期范围数据表
    private val astroDateRanges = listOf(
        (Month.MARCH to 21) to (Month.APRIL to 19) to 1,
        (Month.APRIL to 20) to (Month.MAY to 20) to 2,
        (Month.MAY to 21) to (Month.JUNE to 21) to 3,
        (Month.JUNE to 22) to (Month.JULY to 22) to 4,
        (Month.JULY to 23) to (Month.AUGUST to 22) to 5,
        (Month.AUGUST to 23) to (Month.SEPTEMBER to 22) to 6,
        (Month.SEPTEMBER to 23) to (Month.OCTOBER to 23) to 7,
        (Month.OCTOBER to 24) to (Month.NOVEMBER to 22) to 8,
        (Month.NOVEMBER to 23) to (Month.DECEMBER to 21) to 9,
        (Month.DECEMBER to 22) to (Month.JANUARY to 19) to 10,
        (Month.JANUARY to 20) to (Month.FEBRUARY to 18) to 11,
        (Month.FEBRUARY to 19) to (Month.MARCH to 20) to 12
    )

    /**
     * 根据星座 ID 获取星座名称
     */
    fun getAstroNameById(id: Int): String {
        // IDs outside 1–12 get a fixed placeholder name instead of null.
        return astroIdToName[id] ?: "未知星座"
    }

    /**
     * 根据星座名称获取星座 ID
     */
    fun getAstroIdByName(name: String): Int {
        // Unknown names fall back to 1, so callers cannot tell a bad name from Aries.
        return astroNameToId[name] ?: 1 // 默認返回白羊座
    }

    /**
     * 根据星座 ID 获取对应的日期范围字符串
     * @param astroId 星座 ID
     * @return 返回对应的日期范围字符串，如 "3月21日-4月19日"
     */
    fun getAstroDateRange(astroId: Int): String {
        // These strings match the spans in astroDateRanges; IDs outside 1–12 give an empty string.
        return when (astroId) {
            1 -> "3月21日-4月19日"
            2 -> "4月20日-5月20日"
            3 -> "5月21日-6月21日"
            4 -> "6月22日-7月22日"
            5 -> "7月23日-8月22日"
            6 -> "8月23日-9月22日"
            7 -> "9月23日-10月23日"
            8 -> "10月24日-11月22日"
            9 -> "11月23日-12月21日"
            10 -> "12月22日-1月19日"
            11 -> "1月20日-2月18日"
            12 -> "2月19日-3月20日"
            else -> ""
        }
    }

    fun getAstroIdForDate(date: LocalDate): Int {
        val month = date.month
        val day = date.dayOfMonth

        // 特殊处理跨年的摩羯座 (12月22日-1月19日)
        if ((month == Month.DECEMBER && day >= 22) || (month == Month.JANUARY && day <= 19)) {
            return 10 // 摩羯座
        }

        // 遍历日期范围表找到匹配的星座
        for ((dateRange, astroId) in astroDateRanges) {
            // Each entry is ((startMonth to startDay) to (endMonth to endDay)) to id, unpacked
            // here in three destructuring steps.
            val (start, end) = dateRange
            val (startMonth, startDay) = start
            val (endMonth, endDay) = end

            // A date matches if it is on or after the start day in the start month, or on or
            // before the end day in the end month. For example, April 25 fails entry 1 (April ≤
            // 19) and matches entry 2 (April ≥ 20), giving 2. Each end day is one before the next
            // sign's start day, so only one entry fits any date.
            if (
                (month == startMonth && day >= startDay) ||
                (month == endMonth && day <= endDay)
            ) {
                return astroId
            }
        }

        // Reached only when no table entry matched the date.
        return 1 // 默认返回白羊座
    }
}
