package com.sollevio.chinesealmanc.ui

import android.widget.TextView
import androidhost.AndroidHost
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.launchAgreed
import com.sollevio.chinesealmanc.pickDate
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
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        val today = LocalDate.now()
        assertTrue(AndroidHost.runUntil { text(R.id.text_solar_date) == "${today.year}年${today.monthValue}月${today.dayOfMonth}日" })

        val pickerLine = pickDate("${today.year}年${today.monthValue}月${today.dayOfMonth}日", LocalDate.of(2026, 12, 17))
        assertTrue(pickerLine, pickerLine.contains("\n农历"))
        assertTrue(AndroidHost.runUntil { text(R.id.text_solar_date) == "2026年12月17日" })
        assertEquals("农历冬月初九", text(R.id.text_lunar_date))
        assertEquals("丙午[马]年 庚子月 乙丑日 周四 第51周", text(R.id.text_ganzhi_info))
        assertEquals(
            listOf("海中金", "(己未)羊", "东", "碓磨厕 外东南", "天恩 四相 阴德 守日 吉期", "六合 普护 宝光", "东北", "西北", "西南"),
            listOf(R.id.text_wuxing, R.id.text_chong, R.id.text_sha, R.id.text_tai_shen, R.id.text_ji_shen_yi_qu,
                R.id.text_xiong_shen_yi_ji, R.id.text_caishen, R.id.text_xishen, R.id.text_fushen).map(::text)
        )
        fun chips(id: Int) = activity.findViewById<ChipGroup>(id).children.map { (it as Chip).text.toString() }.toList()
        assertEquals("嫁娶", chips(R.id.lucky_activities_chip_group).first())
        assertEquals(listOf("斋醮", "伐木", "作梁", "安葬", "行丧"), chips(R.id.unlucky_activities_chip_group))

        assertEquals("2026年12月17日 第[51周]星期四\n农历冬月初九", pickDate("2026年12月17日", LocalDate.of(2026, 12, 17)))
        AndroidHost.runUntil(500)
        activity.findViewById<android.view.View>(R.id.imageButton2).performClick()
        assertTrue(AndroidHost.runUntil { text(R.id.text_solar_date) == "2026年12月18日" })
        activity.findViewById<android.view.View>(R.id.imageButton).performClick()
        activity.findViewById<android.view.View>(R.id.imageButton).performClick()
        assertTrue(AndroidHost.runUntil { text(R.id.text_solar_date) == "2026年12月16日" })
    }

    @Test
    fun aFailedLoadShowsAToast() {
        AndroidHost.server
        val closedPort = ServerSocket(0).use { it.localPort }
        val url = System.getProperty("almanac.api.url")
        System.setProperty("almanac.api.url", "http://127.0.0.1:$closedPort")
        try {
            AndroidHost.launch()
            assertTrue(AndroidHost.runUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to load calendar") == true })
        } finally {
            System.setProperty("almanac.api.url", url)
        }
    }
}
