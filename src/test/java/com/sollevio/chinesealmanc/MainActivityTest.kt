/*
 * Tests app start-up. The privacy dialog appears on first launch and rejecting it finishes the
 * activity. Agreeing shows the three bottom tabs with the calendar icon for today, and the
 * agreement is remembered across a relaunch. Each tab opens its fragment, and the privacy entry in
 * settings sends a VIEW intent for the policy link.
 */
package com.sollevio.chinesealmanc

import android.content.Intent
import androidhost.AndroidHost
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollevio.chinesealmanc.ui.calendar.CalendarFragment
import com.sollevio.chinesealmanc.ui.dailyalmanac.DailyAlmanacFragment
import com.sollevio.chinesealmanc.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun firstStartAsksForPrivacyAndRejectingClosesTheApp() {
        // Launched without launchAgreed so the privacy dialog is still showing.
        val activity = AndroidHost.launch().get()
        assertTrue(AndroidHost.visibleTexts().containsAll(listOf("隐私政策", "同意", "拒绝")))
        // The link sits inside the longer message text, so a contains check is used instead of an
        // exact match.
        assertTrue(AndroidHost.visibleTexts().any { it.contains(activity.getString(R.string.privacy_link)) })

        AndroidHost.tap("拒绝")

        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingShowsTheTabsAndIsRemembered() {
        val controller = AndroidHost.launch()
        AndroidHost.tap("同意")
        val activity = controller.get() as MainActivity

        assertNotNull(activity.supportActionBar)
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(listOf("黄历", "日历", "设置"), nav.menu.children.map { it.title.toString() }.toList())
        assertTrue(activity.currentFragment() is DailyAlmanacFragment)
        // The calendar tab icon is expected to be the drawable named after today's day of month,
        // looked up by name at run time.
        val todaysIcon = activity.resources.getIdentifier(
            "ic_calendar_${LocalDate.now().dayOfMonth}", "drawable", activity.packageName
        )
        // createdFromResId records which resource the icon drawable was loaded from.
        assertEquals(todaysIcon, shadowOf(nav.menu.findItem(R.id.navigation_calendar).icon).createdFromResId)

        // Destroys the first activity so the second launch has to rely on the stored consent.
        controller.pause().stop().destroy()
        AndroidHost.launch()
        // The absence of the 同意 button shows the dialog was skipped.
        assertFalse("同意" in AndroidHost.visibleTexts())
        assertTrue(AndroidHost.visibleTexts().containsAll(listOf("黄历", "日历", "设置")))
    }

    @Test
    fun eachTabOpensItsScreenAndSettingsOpenThePrivacyPolicy() {
        val activity = launchAgreed()

        AndroidHost.tap("日历")
        assertTrue(activity.currentFragment() is CalendarFragment)
        AndroidHost.tap("设置")
        assertTrue(activity.currentFragment() is SettingsFragment)
        AndroidHost.tap("黄历")
        assertTrue(activity.currentFragment() is DailyAlmanacFragment)

        AndroidHost.tap("设置")
        AndroidHost.tap("隐私政策")
        // Robolectric records the started intent instead of opening another app.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.privacy_link), intent.dataString)
    }
}
