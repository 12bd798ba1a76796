/*
 * Checks the calendar page (pages[2], a Main3Fragment): its year and month headers must follow
 * swipes on CalendarView, the year view opened from the title bar and the jump back to today, and
 * its list must hold the 24 solar terms. swipeLeft fakes a finger moving from the right edge to
 * the left edge, and dayCell finds one day's cell by its exact text.
 */
package com.evraria.module_main.fragment

import android.view.MotionEvent
import android.view.View
import com.evraria.module_main.MainActivity
import com.evraria.module_main.R
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.databinding.Jieqi24RyItemBinding
import com.evraria.module_main.tap
import com.evraria.module_main.waitFor
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate

class Main3FragmentTest : ScreenTest() {
    private fun swipeLeft(view: CalendarView) {
        // DOWN at width−10 and UP at 10 give a dx of 20−width with no vertical move, which the
        // calendar takes as a swipe to the next month once the view is wider than 20 pixels plus
        // 48dp.
        listOf(MotionEvent.ACTION_DOWN to view.width - 10f, MotionEvent.ACTION_UP to 10f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        }
    }

    private fun dayCell(view: CalendarView, day: String): View {
        val found = arrayListOf<View>()
        view.findViewsWithText(found, day, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches text that only contains the string, so the exact
        // comparison keeps the day itself; first() throws if that day is not shown.
        return found.first { (it as android.widget.TextView).text.toString() == day }
    }

    @Test
    fun calendarHeadersYearViewAndTheSolarTerms() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(app.get().requireViewById(R.id.main_tab_calendar))
        val screen = (app.get().pages[2] as Main3Fragment).binding
        val today = LocalDate.now()
        val next = today.plusMonths(1)
        fun headers() = screen.tvYear.text.toString() to screen.tvMonth.text.toString()
        // The month header is the plain number, e.g. "5", not "05".
        assertEquals("${today.year}" to "${today.monthValue}", headers())

        swipeLeft(screen.calendarView)
        // plusMonths covers December too, where one swipe moves both headers to January of the
        // next year.
        assertEquals("${next.year}" to "${next.monthValue}", headers())
        tap(screen.titleBar.rightView)
        tap(screen.titleBar.rightView)
        // With no day picked in the next month, opening and closing the year view brings the
        // headers back to today's month.
        assertEquals("${today.year}" to "${today.monthValue}", headers())
        swipeLeft(screen.calendarView)
        tap(dayCell(screen.calendarView, "15"))
        tap(screen.titleBar.rightView)
        assertTrue(screen.calendarView.isYearSelectLayoutVisible)
        assertEquals("${today.year}", screen.tvYear.text.toString())
        waitFor { true }
        tap(screen.titleBar.rightView)
        assertFalse(screen.calendarView.isYearSelectLayoutVisible)
        // Once the 15th of the next month is picked, closing the year view returns to that month
        // instead.
        assertEquals("${next.year}" to "${next.monthValue}", headers())
        // The left title-bar view jumps back to today.
        tap(screen.titleBar.leftView)
        assertEquals("${today.year}" to "${today.monthValue}", headers())

        waitFor { screen.ry.childCount > 0 }
        assertEquals(24, screen.ry.adapter!!.itemCount)
        val first = Jieqi24RyItemBinding.bind(screen.ry.getChildAt(0))
        assertEquals("立春" to "立春：2月3日-2月4日", first.name.text.toString() to first.text.text.toString())
        // The picture is checked after the text, and the test waits for it rather than reading it
        // at once.
        waitFor { first.image.drawable != null }
    }
}
