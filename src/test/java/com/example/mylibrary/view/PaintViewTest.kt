/*
 * Checks that PaintView draws finger strokes over its image drawable and that undo removes only
 * the last stroke, for both constructors, and that CustomPath draws a path without being given a
 * paint. stroke turns a list of points into one touch gesture, and shown renders the view into a
 * 100×100 bitmap whose pixels are read back.
 */
package com.example.mylibrary.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import com.example.mylibrary.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PaintViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A finger goes down on the first point, moves through the middle ones and lifts on the last. */
    private fun stroke(view: View, vararg points: PointF) = points.forEachIndexed { i, p ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.x, p.y, 0))
    }

    private fun shown(view: View) = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun strokesFollowTheFingerOverTheImageAndUndoDropsTheLast() {
        listOf(PaintView(context, null), PaintView(context, null, 0)).forEach { view ->
            view.id = R.id.bitmap
            view.setImageDrawable(ColorDrawable(Color.RED))
            // A 100×100 layout matches the bitmap in shown, so view and picture coordinates agree.
            view.layout(0, 0, 100, 100)
            // This stroke runs along y 10 and then down x 90, so (50, 10) and (90, 50) lie on it.
            stroke(view, PointF(10f, 10f), PointF(90f, 10f), PointF(90f, 90f))
            stroke(view, PointF(10f, 70f), PointF(50f, 70f))
            var screen = shown(view)
            // (10, 90) is on neither stroke and shows the red drawable.
            assertEquals(Color.RED, screen.getPixel(10, 90))
            assertEquals(Color.BLACK, screen.getPixel(50, 10))
            assertEquals(Color.BLACK, screen.getPixel(90, 50))
            assertEquals(Color.BLACK, screen.getPixel(30, 70))
            view.undo()
            screen = shown(view)
            // Undo drops the second stroke only: (30, 70) is red again while the first stroke's
            // (90, 50) stays black.
            assertEquals(Color.RED, screen.getPixel(30, 70))
            assertEquals(Color.BLACK, screen.getPixel(90, 50))
        }
    }

    @Test
    fun aPathMadeWithoutAPaintIsDrawn() {
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Centred on y 50.5, the line lies over the middle of pixel row 50 instead of straddling
        // two rows, so (50, 50) is drawn solid.
        CustomPath(Path().apply { moveTo(10f, 50.5f); lineTo(90f, 50.5f) }).onDraw(Canvas(picture))
        assertEquals(Color.BLACK, picture.getPixel(50, 50))
    }
}
