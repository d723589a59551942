package com.sollevio.chinesealmanc.utils

import com.sollevio.chinesealmanc.utils.LunarCalendarUtil.LunarDate
import com.sollevio.chinesealmanc.utils.LunarCalendarUtil.SolarDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the native library may be loaded by one class loader only, the sandbox's.
@RunWith(RobolectricTestRunner::class)
class LunarCalendarUtilTest {

    @Test
    fun convertsSolarDatesToLunarDatesAndBack() {
        assertEquals(LunarDate(2024, 1, 1, false), LunarCalendarUtil.solarToLunar(2024, 2, 10))
        assertEquals(LunarDate(2023, 2, 1, true), LunarCalendarUtil.solarToLunar(2023, 3, 22))
        assertEquals(LunarDate(1899, 12, 1, false), LunarCalendarUtil.solarToLunar(1900, 1, 1))
        assertEquals(SolarDate(2023, 3, 22), LunarCalendarUtil.lunarToSolar(2023, 2, 1, true))
        assertEquals(SolarDate(2023, 2, 20), LunarCalendarUtil.lunarToSolar(2023, 2, 1))
    }

    @Test
    fun theFirstAndLastDaysTheCalendarCanShowConvert() {
        // the date picker offers 1900 to 2100 and the grid pads to whole weeks
        assertEquals(LunarDate(1899, 11, 29, false), LunarCalendarUtil.solarToLunar(1899, 12, 31))
        assertEquals(LunarDate(2100, 12, 2, false), LunarCalendarUtil.solarToLunar(2101, 1, 1))
    }
}
