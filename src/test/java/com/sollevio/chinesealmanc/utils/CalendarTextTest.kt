/*
 * Checks that ChineseCalendarConverter names lunar months and days, and that RatingUtil turns
 * rating text into five-star strings, by mapping fixed inputs and comparing whole lists.
 */
package com.sollevio.chinesealmanc.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarTextTest {

    @Test
    fun namesLunarMonthsAndDays() {
        assertEquals(listOf("正", "二", "十", "冬", "腊"), listOf(1, 2, 10, 11, 12).map(ChineseCalendarConverter::getLunarMonth))
        // The inputs sit at each change of day-name form: 10 gives 初十, 20 gives 二十, 21 starts 廿,
        // and 30 gives 三十.
        assertEquals(
            listOf("初一", "初九", "初十", "十一", "十九", "二十", "廿一", "廿九", "三十"),
            listOf(1, 9, 10, 11, 19, 20, 21, 29, 30).map(ChineseCalendarConverter::getLunarDay)
        )
    }

    @Test
    fun turnsRatingsIntoFiveStars() {
        // " 4 " gives four stars, so the expected rating text is trimmed before it is parsed.
        assertEquals(
            listOf("☆☆☆☆☆", "★★★☆☆", "★★★★★", "★★★★☆"),
            listOf("0", "3", "5", " 4 ").map(RatingUtil::convertRatingToStars)
        )
        // out of range is held to 0..5; anything but a whole number shows no stars
        assertEquals(
            listOf("★★★★★", "☆☆☆☆☆", "☆☆☆☆☆", "☆☆☆☆☆", "☆☆☆☆☆"),
            listOf("9", "-1", "3.5", "good", "").map(RatingUtil::convertRatingToStars)
        )
    }
}
