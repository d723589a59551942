/*
 * Robolectric tests of the ad flow, run through the whole app. One test keeps the shipped ad
 * settings file and checks that the ad SDK took the app id and name from it, is ready, and logged
 * its full-screen ad. It also checks that banners sit after given sections on the almanac and
 * calendar screens. The other test rewrites the settings with ads off and expects no banner. Both
 * share the settings file, so the @After hook writes the shipped text back.
 */
package com.sollevio.chinesealmanc

import android.view.ViewGroup
import android.widget.TextView
import androidhost.AndroidHost
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.sollevio.chinesealmanc.utils.AdStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Read when the test instance is created, before any test changes the file.
     */
    private val shippedSettings = AndroidHost.adSettings.readText()

    @After
    fun restoreSettings() = AndroidHost.adSettings.writeText(shippedSettings)

    /** Whether the view after [id] is a banner container holding the placeholder ad. */
    private fun MainActivity.bannerAfter(id: Int) =
        ((findViewById<ViewGroup>(android.R.id.content).viewAfter(id) as? ViewGroup)?.getChildAt(0) as? TextView)?.text == "广告"

    @Test
    fun enabledAdsStartTheSdkShowTheInterstitialAndABannerOnEachScreen() {
        val activity = launchAgreed()

        // Waits until the banner shows before checking SDK state, so the setup it depends on has
        // run.
        assertTrue(AndroidHost.runUntil { activity.bannerAfter(R.id.daily_calendar_basic_info_section) })
        // Expected values come from the same settings file the app reads, not from constants, so
        // editing the file keeps this test valid.
        val settings = Properties().apply { AndroidHost.adSettings.reader().use { load(it) } }
        assertEquals(settings.getProperty("pangle_app_id"), TTAdSdk.getConfig().appId)
        assertEquals(settings.getProperty("app_name"), TTAdSdk.getConfig().appName)
        assertTrue(TTAdSdk.isSdkReady())
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").any { it.msg == "full-screen ad shown in MainActivity" })

        AndroidHost.tap("日历")
        assertTrue(AndroidHost.runUntil { activity.bannerAfter(R.id.calendar_fragment_daily_container) })

        // back from the fortune detail, the calendar's new view gets its banner again
        AndroidHost.tap("查看更多")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AndroidHost.runUntil { activity.bannerAfter(R.id.calendar_fragment_daily_container) })
    }

    @Test
    fun disabledAdsShowNoBanner() {
        // The replace changes the file only if it holds exactly ad_enabled=true; otherwise the
        // file stays as shipped.
        AndroidHost.adSettings.writeText(shippedSettings.replace("ad_enabled=true", "ad_enabled=false"))
        AdStateManager.setAdEnabled(false)
        val activity = launchAgreed()

        // Waits for the log line that marks the end of ad configuration, so the checks below run
        // after the disabled setting has been applied.
        assertTrue(AndroidHost.runUntil {
            ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Ad configuration initialized successfully" }
        })
        assertEquals(false, AdStateManager.isAdEnabled.value)
        AndroidHost.tap("日历")
        // Checked without waiting: with ads off, no banner is expected to appear at any point.
        assertFalse(activity.bannerAfter(R.id.calendar_fragment_daily_container))
        AndroidHost.tap("黄历")
        assertFalse(activity.bannerAfter(R.id.daily_calendar_basic_info_section))
    }
}
