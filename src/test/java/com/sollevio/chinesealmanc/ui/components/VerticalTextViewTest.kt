/*
 * Checks where VerticalTextView places each character vertically by drawing into a Canvas subclass
 * that records only the y of each drawText call. The view is fixed at 100 by 200 px with three
 * characters of 40 px text. The test compares baselines for top-down and bottom-up order and for
 * top and bottom gravity.
 */
package com.sollevio.chinesealmanc.ui.components

import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerticalTextViewTest {

    /** The baselines at which the view draws its characters, in order. */
    private fun baselines(topDown: Boolean, gravity: Int): List<Float> {
        val view = VerticalTextView(ApplicationProvider.getApplicationContext())
        view.text = "甲乙丙"
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f)
        view.setTopDown(topDown)
        view.setVerticalGravity(gravity)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 200)
        val drawn = mutableListOf<Float>()
        // A Canvas with no bitmap only serves as a recorder here, since drawText is overridden and
        // draws nothing.
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += y
            }
        })
        return drawn
    }

    @Test
    fun bottomToTopTextStaysInsideTheView() {
        // three rows of 48 px: top to bottom the baselines step down, bottom to top they step up
        assertEquals(listOf(40f, 88f, 136f), baselines(true, Gravity.TOP))
        assertEquals(listOf(136f, 88f, 40f), baselines(false, Gravity.TOP))
        // Bottom gravity shifts every baseline 56 px lower than in the top case, moving 136 to 192
        // and bringing the last row close to the 200 px bottom edge.
        assertEquals(listOf(192f, 144f, 96f), baselines(false, Gravity.BOTTOM))
    }
}
