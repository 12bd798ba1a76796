/*
 * Drives the diary editor, DiaryShowUIActivity, opened from the 手账 page (tab 1, an SZpage) of the
 * home screen: it places text, a sticker and an image, paints and undoes strokes, sets a
 * background and saves, then finds the page in the list, opens it in ImageShowActivity1, saves it
 * to the album and deletes it. Each started screen is built from
 * shadowOf(...).nextStartedActivity, the intent the previous tap fired. Native graphics mode makes
 * Bitmap and Canvas produce real pixels, which the stroke checks read back. The other tests cover
 * a tap that draws no line, a save without a title and a save without mounted storage.
 */
package com.example.mylibrary.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evraria.module_main.Album
import com.evraria.module_main.MainActivity
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.activity.ImageShowActivity1
import com.evraria.module_main.findText
import com.evraria.module_main.fragment.Main1Fragment
import com.evraria.module_main.latestToast
import com.evraria.module_main.offMainThread
import com.evraria.module_main.tap
import com.evraria.module_main.viewpage.SZpage
import com.evraria.module_main.waitFor
import com.example.mylibrary.room.ImageRepo
import com.example.mylibrary.view.DraggableImageView
import com.example.mylibrary.view.DraggableTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryShowUIActivityTest : ScreenTest() {
    private fun start(): ActivityController<MainActivity> {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Index 1 must exist before it is selected, hence the wait for the four fixed tabs.
        waitFor { home(app).binding.mainTwoTab.tabCount >= 4 }
        home(app).binding.mainTwoTab.getTabAt(1)!!.select()
        return app
    }

    private fun home(app: ActivityController<MainActivity>) = app.get().pages[0] as Main1Fragment

    /**
     * Page 1 of the home fragment is the 手账 list whose add button opens the editor.
     */
    private fun pages(app: ActivityController<MainActivity>) = home(app).fragmentList[1] as SZpage

    private fun editor(app: ActivityController<MainActivity>): DiaryShowUIActivity {
        tap(pages(app).binding.addBtn)
        val intent = shadowOf(app.get()).nextStartedActivity
        return Robolectric.buildActivity(DiaryShowUIActivity::class.java, intent).setup().get()
    }

    private fun pick(list: RecyclerView, position: Int) {
        // The row must be laid out before getChildAt can return it.
        waitFor { list.childCount > position }
        tap(list.getChildAt(position))
    }

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        // A single MOVE from start to end makes a straight stroke; from (20, 300) to (200, 300) it
        // crosses x 100 at y 300, the point read back in the tests.
        listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY))
            .forEach { (action, point) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point.first, point.second, 0)) }
    }

    /**
     * Draws the screen once, as the display would before a person saves: the stickers read their
     * views and sizes on their first draw. Returns the picture drawn.
     */
    private fun draw(view: View) = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888).also { view.rootView.draw(Canvas(it)) }

    /**
     * Null rows are dropped, so single() and isEmpty() count saved pages only.
     */
    private fun saved() = offMainThread { ImageRepo.imageRepo.selectAll()!!.filterNotNull() }

    @Test
    fun composeSaveListViewAndDeleteAPage() {
        val app = start()
        val diary = editor(app)
        with(diary.binding) {
            tap(word)
            // The word button adds a DraggableTextView as the canvas's first child, its field
            // preset to "测试文字".
            val text = (bitmap.getChildAt(0) as DraggableTextView).requireViewById<EditText>(com.example.mylibrary.R.id.et_text)
            assertEquals("测试文字", text.text.toString())
            text.setText("出发")
            tap(tags)
            pick(tagsRy, 0)
            assertTrue(bitmap.getChildAt(1) is DraggableImageView)
            // The text, the sticker and this picture make three children.
            bitmap.showImage(Bitmap.createBitmap(355, 200, Bitmap.Config.ARGB_8888))
            assertEquals(3, bitmap.childCount)

            tap(paint)
            pick(paintRy, 0)
            drag(bitmap, 20f, 300f, 200f, 300f)
            tap(undo)
            // Undo removes the only stroke, so the frame is white again at (100, 300), a point on
            // that stroke.
            draw(bitmap)
            assertEquals(Color.WHITE, bitmap.frame.getPixel(100, 300))
            drag(bitmap, 20f, 300f, 200f, 300f)
            // The repeated stroke marks the frame at once, without another draw.
            assertNotEquals(Color.WHITE, bitmap.frame.getPixel(100, 300))
            tap(background)
            pick(backgroundRy, 1)
            assertTrue(bitmap.background != null)

            titleText.setText("春游")
            tap(rightFinish)
        }
        waitFor { diary.isFinishing && latestToast() == "已保存" }
        val page = saved().single()
        assertEquals("春游", page.name)
        // The image file is written under the app's external Pictures folder.
        assertTrue(page.url.startsWith(diary.getExternalFilesDir("Pictures")!!.absolutePath))
        val picture = BitmapFactory.decodeFile(page.url)
        // The saved picture must differ along y 300 between the stroke at x 100 and a point near
        // the right edge, so the file holds the stroke.
        assertNotEquals(picture.getPixel(picture.width - 10, 300), picture.getPixel(100, 300))

        app.pause().resume()
        val list = pages(app).binding.ry
        waitFor { list.childCount == 1 }
        // Saved pages show in a two-column staggered grid.
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        tap(list.getChildAt(0))
        val intent = shadowOf(app.get()).nextStartedActivity
        var shown = Robolectric.buildActivity(ImageShowActivity1::class.java, intent).setup().get()
        waitFor { findText("春游") != null && shown.binding.imageShow.drawable != null }

        val album = Album.install()
        // Granted before the download tap, so saving to the album can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(shown.binding.download)
        waitFor { shown.isFinishing && latestToast() == "已下载到相册" }
        // The album copy still holds the stroke at (100, 300).
        assertNotEquals(Color.WHITE, BitmapFactory.decodeFile(album.images.single().path).getPixel(100, 300))

        // The first viewer finished after the download, so the same intent builds a new one for
        // the delete.
        shown = Robolectric.buildActivity(ImageShowActivity1::class.java, intent).setup().get()
        tap(shown.binding.delete)
        waitFor { shown.isFinishing && latestToast() == "删除成功" }
        assertTrue(saved().isEmpty())
        // Deleting removes both the row and the image file.
        assertFalse(File(page.url).exists())
    }

    @Test
    fun strokesShowWithoutABackgroundAndATapDrawsNoLine() {
        val diary = editor(start())
        with(diary.binding) {
            bitmap.background = null
            tap(paint)
            pick(paintRy, 0)
            waitFor { cardPaint.height == 0 }
            drag(bitmap, 20f, 300f, 200f, 300f)
            // DOWN and UP at one point form a tap, which must leave no line.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bitmap.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 20f, 100f, 0)) }
            // The frame stays white at (110, 200), a row the stroke at y 300 does not reach.
            assertEquals(Color.WHITE, bitmap.frame.getPixel(110, 200))
            // The whole root is drawn, so the view's window position is added to reach its points
            // in that picture.
            val at = IntArray(2).also { bitmap.getLocationInWindow(it) }
            val screen = draw(bitmap)
            // With no background, the stroked row y 300 must still differ on screen from the blank
            // row y 200.
            assertNotEquals(screen.getPixel(at[0] + 100, at[1] + 200), screen.getPixel(at[0] + 100, at[1] + 300))
        }
    }

    @Test
    fun aPageWithoutATitleOrStorageIsNotSaved() {
        val diary = editor(start())
        // With no title, the save stops at the toast: the editor stays open and neither a row nor
        // a file is written.
        tap(diary.binding.rightFinish)
        waitFor { latestToast() == "标题不能为空" }
        assertFalse(diary.isFinishing)
        assertTrue(saved().isEmpty())
        assertTrue(diary.getExternalFilesDir("Pictures")!!.list().isNullOrEmpty())

        // MEDIA_UNKNOWN is not MEDIA_MOUNTED, so external storage is not available for the
        // picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN)
        diary.binding.titleText.setText("春游")
        // save() is called directly; with a title set, the storage state is what makes it fail
        // here.
        diary.save()
        waitFor { latestToast() == "保存失败" }
        assertFalse(diary.isFinishing)
        assertTrue(saved().isEmpty())
    }
}
