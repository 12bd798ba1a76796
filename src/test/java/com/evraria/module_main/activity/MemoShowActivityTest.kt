/*
 * Walks memos through the whole app: writing one in MemoShowActivity, seeing it under the home
 * page's "备忘录" tab, reopening it, editing it and deleting it. Each step is checked in the database
 * as well as on screen. start selects tab 2 once four tabs exist, editor builds the activity that
 * MainActivity asked to start, and onlyRow reloads the list by pausing and resuming. Deleting from
 * the list moves a memo from status 1 to status 0, while deleting from the editor removes it from
 * both.
 */
package com.evraria.module_main.activity

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.evraria.module_main.MainActivity
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.databinding.HomePageRyItemBinding
import com.evraria.module_main.fragment.Main1Fragment
import com.evraria.module_main.latestToast
import com.evraria.module_main.listData
import com.evraria.module_main.offMainThread
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.shownViews
import com.evraria.module_main.tap
import com.evraria.module_main.tapText
import com.evraria.module_main.viewpage.HomePage
import com.evraria.module_main.waitFor
import com.evraria.module_main.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class MemoShowActivityTest : ScreenTest() {
    private fun start(): ActivityController<MainActivity> {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tabs are added after setup returns, so getTabAt(2) would return null without this wait.
        waitFor { home(app).binding.mainTwoTab.tabCount >= 4 }
        home(app).binding.mainTwoTab.getTabAt(2)!!.select()
        return app
    }

    private fun home(app: ActivityController<MainActivity>) = app.get().pages[0] as Main1Fragment

    private fun notes(app: ActivityController<MainActivity>) = home(app).fragmentList[2] as HomePage

    private fun editor(from: Activity): MemoShowActivity =
        Robolectric.buildActivity(MemoShowActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * Status 1 holds the memos the page lists and status 0 holds those deleted from the list, as
     * the first test shows.
     */
    private fun memos(status: Int) = offMainThread { TextRepo.textRepo.selectByTag("备忘录", status) }

    /**
     * Returns to the list, which reloads, and waits for its one row to show [content].
     */
    private fun onlyRow(app: ActivityController<MainActivity>, content: String): HomePageRyItemBinding {
        // Pausing and then resuming makes the page reload its rows from the database.
        app.pause().resume()
        val list = notes(app).binding.ry
        // Both the row count and the content must match, so a stale row left from before an edit
        // does not pass.
        waitFor { list.childCount == 1 && HomePageRyItemBinding.bind(list.getChildAt(0)).content.text.toString() == content }
        return HomePageRyItemBinding.bind(list.getChildAt(0))
    }

    @Test
    fun writeListReopenUpdateAndDeleteAMemo() {
        val app = start()
        tap(notes(app).binding.addBtn)
        val memo = editor(app.get())
        with(memo.binding) {
            title.requestFocus()
            title.setText("周末")
            content.setText("买菜")
            // Both texts are two characters long, so the count shows 2 whichever field it
            // measures.
            assertEquals("2", memoLength.text.toString())
            tap(background)
            waitFor { backgroundRy.childCount > 2 }
            // Choosing row 2 makes the saved background listData[2] as a string.
            tap(backgroundRy.getChildAt(2))
            tap(wordSize)
            // Set directly on the SeekBar; the saved titleSize of 30f follows from this progress.
            seekBar.seekBar.progress = 30
            tap(wordLayout)
            // Centering and bold are each saved as "2" in titleGravity and titleStyle and shown in
            // the list row as top-centered bold text.
            tap(center)
            tap(wordStyle)
            tap(bold)
            tap(rightFinish)
        }
        // Finishing alone is not enough; the toast confirms that the save ran.
        waitFor { memo.isFinishing && latestToast() == "保存成功" }
        val saved = memos(1).single()
        assertEquals(listOf("周末", "买菜", listData[2].toString(), "2", "2"),
            listOf(saved.title, saved.content, saved.background, saved.titleGravity, saved.titleStyle))
        assertEquals(30f, saved.titleSize)
        // A new memo's notify time starts equal to its start time.
        assertEquals(saved.startTime, saved.notifyTime)

        var row = onlyRow(app, "买菜")
        assertEquals("周末", row.title.text.toString())
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, row.title.gravity)
        assertEquals(Typeface.BOLD, row.title.typeface.style)

        tap(row.root)
        val again = editor(app.get())
        with(again.binding) {
            assertEquals(listOf("周末", "买菜", saved.startTime), listOf(title.text.toString(), content.text.toString(), addTime.text.toString()))
            // The delete button is visible when a saved memo is opened from the list.
            assertEquals(View.VISIBLE, rightDelete.visibility)
            content.setText("买菜做饭")
            tap(rightFinish)
        }
        waitFor { again.isFinishing }
        val updated = memos(1).single()
        // The edit keeps id and startTime, so it updates the existing row instead of adding one.
        assertEquals(listOf(saved.id, "买菜做饭", saved.startTime), listOf(updated.id, updated.content, updated.startTime))
        // The size and bold title it was reopened with are saved again as they were.
        assertEquals(listOf(saved.titleSize, saved.titleStyle), listOf(updated.titleSize, updated.titleStyle))
        row = onlyRow(app, "买菜做饭")

        // A long press opens the row's menu with "删除", which leads to a confirm dialog.
        row.root.performLongClick()
        tapText("删除")
        waitForText("是否删除？")
        // last picks the positive button of the topmost dialog when several are on screen.
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        waitForText("已删除")
        waitFor { notes(app).binding.noneText.visibility == View.VISIBLE }
        assertTrue(memos(1).isEmpty())
        assertEquals(saved.id, memos(0).single().id)
    }

    @Test
    fun emptyTagShowsItsEmptyStateAndAPlainMemoSavedOnBackReopensAndDeletes() {
        val app = start()
        val page = notes(app)
        // With no memos, the list is hidden and the empty image and text are shown.
        waitFor { page.binding.noneText.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.ry.visibility)
        assertEquals(View.VISIBLE, page.binding.noneImage.visibility)
        // The empty-state text uses a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, page.binding.noneText.typeface)

        tap(page.binding.addBtn)
        val memo = editor(app.get())
        memo.binding.title.setText("清单")
        // Going back with unsaved text asks "是否保存?", and confirming saves the memo without
        // pressing finish.
        tap(memo.binding.leftBack)
        waitForText("是否保存?")
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        waitFor { memo.isFinishing }
        assertEquals("清单", memos(1).single().title)

        // The memo has no content, so its row is found by empty text.
        tap(onlyRow(app, "").root)
        val again = editor(app.get())
        assertEquals("清单", again.binding.title.text.toString())
        tap(again.binding.rightDelete)
        waitForText("确定删除？")
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        waitFor { again.isFinishing && latestToast() == "删除成功" }
        // Deleting from the editor leaves the memo in neither status.
        assertTrue(memos(1).isEmpty() && memos(0).isEmpty())
    }
}
