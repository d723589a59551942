/*
 * Tests the almanac tab: today's date on launch, every almanac field for a picked day, the picker
 * header opening on the shown day, and the previous and next day buttons. A second test points the
 * API at a closed port and expects a failure toast.
 */
package com.sollevio.chinesealmanc.ui

import androidhost.AndroidHost
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.chips
import com.sollevio.chinesealmanc.launchAgreed
import com.sollevio.chinesealmanc.pickDate
import com.sollevio.chinesealmanc.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DailyAlmanacTest {

    @Test
    fun showsTheAlmanacOfTodayOfAPickedDayAndOfTheDaysAround() {
        val activity = launchAgreed()
        val today = LocalDate.now()
        assertTrue(AndroidHost.runUntil { activity.text(R.id.text_solar_date) == "${today.year}年${today.monthValue}月${today.dayOfMonth}日" })

        // The tapped text is today's date line, which opens the picker.
        pickDate("${today.year}年${today.monthValue}月${today.dayOfMonth}日", LocalDate.of(2026, 12, 17))
        assertTrue(AndroidHost.runUntil { activity.text(R.id.text_solar_date) == "2026年12月17日" })
        assertEquals("农历冬月初九", activity.text(R.id.text_lunar_date))
        assertEquals("丙午[马]年 庚子月 乙丑日 周四 第51周", activity.text(R.id.text_ganzhi_info))
        assertEquals(
            listOf("海中金", "(己未)羊", "东", "碓磨厕 外东南", "天恩 四相 阴德 守日 吉期", "六合 普护 宝光", "东北", "西北", "西南"),
            listOf(R.id.text_wuxing, R.id.text_chong, R.id.text_sha, R.id.text_tai_shen, R.id.text_ji_shen_yi_qu,
                R.id.text_xiong_shen_yi_ji, R.id.text_caishen, R.id.text_xishen, R.id.text_fushen).map(activity::text)
        )
        assertEquals("嫁娶", activity.chips(R.id.lucky_activities_chip_group).first())
        assertEquals(listOf("斋醮", "伐木", "作梁", "安葬", "行丧"), activity.chips(R.id.unlucky_activities_chip_group))

        // Picking again opens on the day already shown; pickDate returns the header the dialog
        // showed when it opened.
        assertEquals("2026年12月17日 第[51周]星期四\n农历冬月初九", pickDate("2026年12月17日", LocalDate.of(2026, 12, 17)))
        AndroidHost.tap("后一天")
        assertTrue(AndroidHost.runUntil { activity.text(R.id.text_solar_date) == "2026年12月18日" })
        AndroidHost.tap("前一天")
        // Two steps back from the 18th land on the 16th, so each tap moves exactly one day.
        AndroidHost.tap("前一天")
        assertTrue(AndroidHost.runUntil { activity.text(R.id.text_solar_date) == "2026年12月16日" })
    }

    @Test
    fun aFailedLoadShowsAToast() {
        AndroidHost.server
        // Binding port 0 gets a free port, and closing it at once leaves a port nothing listens
        // on, so the request is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Saved so the finally block can restore the property for later tests.
        val url = System.getProperty("almanac.api.url")
        System.setProperty("almanac.api.url", "http://127.0.0.1:$closedPort")
        try {
            // Agree is never tapped; the failure toast is expected without it.
            AndroidHost.launch()
            assertTrue(AndroidHost.runUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to load calendar") == true })
        } finally {
            System.setProperty("almanac.api.url", url)
        }
    }
}
