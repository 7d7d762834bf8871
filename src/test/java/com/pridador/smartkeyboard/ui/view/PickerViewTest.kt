/*
 * Tests PickerView wheels hosted on a Robolectric activity, and TimerPickerView's month and day
 * limits. The wheel helper fills a PickerView with integer data and an empty label, then measures
 * it so it can draw and take touches. The checks cover data shrinking under an existing selection,
 * Timer threads started by a drag ending once the wheel is detached, and TimerPickerView
 * restricting month and day choices to a start and end inside one month.
 */
package com.pridador.smartkeyboard.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ViewGroup
import com.pridador.smartkeyboard.R
import com.tools.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The date picker of the profile screen and its wheels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PickerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measured with raw spec values of 200, which is enough for draw and onTouchEvent to work on
     * the wheel.
     */
    private fun wheel(vararg values: Int) = PickerView(activity, Robolectric.buildAttributeSet().build()).apply {
        setData(values.toList(), "")
        measure(200, 200)
    }

    @Test
    fun shorterDataAfterALateSelectionStillDraws() {
        val picker = wheel(1, 2, 3, 4, 5)
        // The selection made here no longer fits the two-value data set next, and getSelected must
        // then return 1.
        picker.setSelected(4)
        picker.setData(listOf(1, 2), "")
        picker.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
        assertEquals(1, picker.getSelected())
    }

    @Test
    fun removedWheelEndsItsTimerThread() {
        // Threads that existed before the wheel is built are subtracted, so only Timer threads
        // started during the test are checked.
        val before = Thread.getAllStackTraces().keys
        val picker = wheel(1, 2, 3)
        activity.setContentView(picker)
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)) {
            // Down at y 100, then move and up at y 90, gives a 10 px drag.
            picker.onTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0)) // a short drag that settles
        }
        (picker.parent as ViewGroup).removeView(picker)
        val timers = (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("Timer-") }
        // Each new Timer thread gets up to 2 s to end after the wheel leaves its parent.
        timers.forEach { it.join(2000) }
        assertTrue(timers.none { it.isAlive })
    }

    @Test
    fun startAndEndInOneMonthLimitTheMonthsAndDaysAtBothEnds() {
        val dates = TimerPickerView(activity, null)
        // Start, end and chosen dates fall in one month, so that month is the only one offered and
        // the days run from the start day to the end day.
        dates.setTimes("2024-05-10", "2024-05-20", "2024-05-15")
        val months = dates.findViewById<PickerView>(R.id.pvw_month)
        val days = dates.findViewById<PickerView>(R.id.pvw_day)
        months.setSelectTime(6) // past the end month: not offered
        days.setSelectTime(25) // past the end day: not offered
        // Both wheels keep the month and day of the third argument.
        assertEquals(5, months.getSelected())
        assertEquals(15, days.getSelected())
    }
}
