/*
 * Walks from the calendar into the fortune detail for today's sign. It checks the date, toolbar
 * title, date range and five tabs, and that the daily tab shows stars while hiding texts. The week
 * tab must show texts and hide the health section, and the year tab must show health text. Picking
 * another sign in the popup must reload the data and change the title.
 */
package com.sollevio.chinesealmanc.ui

import android.view.View
import android.widget.TextView
import androidhost.AndroidHost
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.launchAgreed
import com.sollevio.chinesealmanc.utils.AstroUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AstroFortuneDetailTest {

    @Test
    fun showsEachPeriodOfTheSignAndSwitchesSign() {
        val activity = launchAgreed()
        fun view(id: Int) = activity.findViewById<TextView>(id)
        AndroidHost.tap("日历")
        AndroidHost.tap("查看更多")
        val today = LocalDate.now()
        // The detail opens for today's sign, computed here with the same utility the app uses.
        val astroId = AstroUtil.getAstroIdForDate(today)
        val title = "${AstroUtil.getAstroNameById(astroId)}运势"
        assertTrue(AndroidHost.runUntil { view(R.id.fortune_date).text == "${today.year}年${today.monthValue}月${today.dayOfMonth}日" })
        assertEquals(title, view(R.id.toolbar_title).text.toString())
        assertEquals(AstroUtil.getAstroDateRange(astroId), view(R.id.fortune_date_range).text.toString())

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(5, tabs.tabCount)
        // The pattern needs at least one filled star, so a zero rating would fail this check.
        assertTrue(view(R.id.fortune_love_index).text.matches(Regex("★+☆*")))
        assertFalse(view(R.id.fortune_love_text).isVisible)

        tabs.getTabAt(2)!!.select()
        assertFalse(view(R.id.fortune_love_index).isVisible)
        // isShown also requires every ancestor to be visible, not just the view itself.
        assertTrue(view(R.id.fortune_love_text).isShown && view(R.id.fortune_love_text).text.isNotEmpty())
        // showPeriod hides this container only when the period has no health text, so the week
        // data is expected to lack it.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fortune_health_container).visibility)
        tabs.getTabAt(4)!!.select()
        assertTrue(view(R.id.fortune_health_text).isShown && view(R.id.fortune_health_text).text.isNotEmpty())

        // Picks the next sign, wrapping from 12 back to 1: for astroId 12, 12 % 12 + 1 = 1.
        val other = astroId % 12 + 1
        // Tapping the toolbar title opens the sign popup.
        AndroidHost.tap(title)
        AndroidHost.tap(AstroUtil.getAstroNameById(other))
        assertTrue(AndroidHost.runUntil { view(R.id.fortune_date_range).text == AstroUtil.getAstroDateRange(other) })
        assertEquals("${AstroUtil.getAstroNameById(other)}运势", view(R.id.toolbar_title).text.toString())
    }
}
