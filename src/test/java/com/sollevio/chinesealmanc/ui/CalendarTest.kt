/*
 * Drives the calendar tab. It picks a month through the date dialog, then checks the grid's cell
 * count, lunar labels and holiday marks. It also checks the selected day's solar, lunar, ganzhi
 * and activity texts and the fortune card. Finally it opens the detail and checks the arguments it
 * was given. A second test checks that a leap-month day is shown with its leap month.
 */
package com.sollevio.chinesealmanc.ui

import android.view.View
import android.widget.TextView
import androidhost.AndroidHost
import androidx.recyclerview.widget.RecyclerView
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.chips
import com.sollevio.chinesealmanc.currentFragment
import com.sollevio.chinesealmanc.launchAgreed
import com.sollevio.chinesealmanc.pickDate
import com.sollevio.chinesealmanc.text
import com.sollevio.chinesealmanc.ui.astrofortune.AstroFortuneDetailFragment
import com.sollevio.chinesealmanc.utils.AstroUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    @Test
    fun showsHolidaysLunarDaysAndTheSelectedDayThenOpensItsFortune() {
        val activity = launchAgreed()
        AndroidHost.tap("日历")
        // The tapped label is the current month header in yyyy年MM月 form, which opens the picker.
        pickDate(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), LocalDate.of(2026, 10, 1))

        // October 2026 starts on a Thursday: the grid runs from Sunday 27 September
        val grid = activity.findViewById<RecyclerView>(R.id.calendar_grid)
        // findViewHolderForAdapterPosition is null for positions not laid out, so !! fails if the
        // grid has not drawn that cell.
        fun cell(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView
        fun lunar(position: Int) = cell(position).findViewById<TextView>(R.id.calendar_lunar_day).text.toString()
        // 35 cells are five rows of seven. With a Sunday-first grid, positions 0 to 3 are the last
        // four days of the previous month, so position 4 is the 1st, where the holiday name
        // replaces the lunar day.
        assertTrue(AndroidHost.runUntil { grid.adapter?.itemCount == 35 && lunar(4) == "国庆节" })
        assertEquals(View.VISIBLE, cell(4).findViewById<View>(R.id.holiday_indicator).visibility)
        // Position 0 is a day of the previous month, and positions 5 and 6 are the 2nd and 3rd,
        // which show plain lunar days.
        assertEquals(listOf("十七", "廿二", "廿三"), listOf(lunar(0), lunar(5), lunar(6)))
        assertEquals(View.GONE, cell(5).findViewById<View>(R.id.holiday_indicator).visibility)

        assertEquals("2026年10月1日", activity.text(R.id.selected_date_solar))
        assertEquals("农历八月廿一", activity.text(R.id.selected_date_lunar))
        assertTrue(AndroidHost.runUntil { activity.text(R.id.selected_date_ganzhi) == "丙午年 丁酉月 戊申日" })
        assertEquals("冠笄", activity.chips(R.id.selected_date_lucky_activities_chip_group).first())
        assertEquals("嫁娶", activity.chips(R.id.selected_date_unlucky_activities_chip_group).first())
        // The fortune card uses today's sign, not the selected day's, while its date line shows
        // the selected day.
        val astroId = AstroUtil.getAstroIdForDate(LocalDate.now())
        assertTrue(AndroidHost.runUntil { activity.text(R.id.selected_date_star) == "${AstroUtil.getAstroNameById(astroId)}运势" })
        assertEquals("2026年10月1日", activity.text(R.id.selected_date_star_date))
        listOf(R.id.selected_date_star_overall, R.id.selected_date_star_love, R.id.selected_date_star_career,
            R.id.selected_date_star_wealth).forEach { assertTrue(activity.text(it).matches(Regex("[★☆]{5}"))) }

        AndroidHost.tap("查看更多")
        val detail = activity.currentFragment() as AstroFortuneDetailFragment
        // The arguments carry the sign and the selected date in ISO form, which is the format the
        // detail fragment parses.
        assertEquals(astroId, detail.requireArguments().getInt("astroId"))
        assertEquals("2026-10-01", detail.requireArguments().getString("date"))
    }

    @Test
    fun aLeapMonthDayIsShownWithItsLeapMonth() {
        val activity = launchAgreed()
        AndroidHost.tap("日历")
        pickDate(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), LocalDate.of(2023, 3, 22))
        // A leap month is named with the 闰 mark before the month name.
        assertEquals("农历闰二月初一", activity.findViewById<TextView>(R.id.selected_date_lunar).text.toString())
    }
}
