/*
 * Exercises the home page of MainActivity under Robolectric: tags are added, renamed and deleted
 * through the title bar and its DialogX dialogs, and each step is checked both in the tab strip
 * and in the tags TextRepo stores. start builds the activity and waits for the four fixed tabs,
 * which the other helpers read by index. home, tabs and titleBar read back through the controller
 * on every call, so they reach the new fragment after a restart or recreate. enter fills the
 * newest dialog's input and confirms it, and savedTags lists the stored tag names for one status,
 * read off the main thread.
 */
package com.evraria.module_main.fragment

import android.widget.EditText
import com.evraria.module_main.MainActivity
import com.evraria.module_main.activity.MemoShowActivity
import com.evraria.module_main.R
import com.evraria.module_main.latestToast
import com.evraria.module_main.offMainThread
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.shownViews
import com.evraria.module_main.tap
import com.evraria.module_main.tapText
import com.evraria.module_main.viewpage.HomePage
import com.evraria.module_main.waitFor
import com.evraria.module_main.waitForText
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class Main1FragmentTest : ScreenTest() {

    private fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { home(controller).binding.mainTwoTab.tabCount >= 4 }
        return controller
    }

    /**
     * The cast ties page 0 to Main1Fragment, and nothing is cached here, so a fragment from before
     * a recreate is never reused.
     */
    private fun home(controller: ActivityController<MainActivity>) = controller.get().pages[0] as Main1Fragment

    private fun tabs(controller: ActivityController<MainActivity>): List<String> {
        val strip: TabLayout = home(controller).binding.mainTwoTab
        return (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() }
    }

    private fun titleBar(controller: ActivityController<MainActivity>): TitleBar = home(controller).binding.titleBar

    private fun enter(text: String) {
        // Waits for the input, then last() takes the newest dialog's views, since a dialog from an
        // earlier, refused entry may still be on screen.
        waitFor { shownViews().any { it.id == com.kongzue.dialogx.R.id.txt_input } }
        (shownViews().last { it.id == com.kongzue.dialogx.R.id.txt_input } as EditText).setText(text)
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
    }

    /**
     * Status 1 holds live tags and 0 deleted ones, as the end of the first test shows: a deleted
     * tag moves from 1 to 0 instead of disappearing.
     */
    private fun savedTags(status: Int) = offMainThread { TextRepo.textRepo.selectTabAll(status).map { it.tag } }

    @Test
    fun addedTagIsSavedComesBackAfterARestartAndCanBeRenamedAndDeleted() {
        var app = start()
        // The left title-bar view opens the add-tag dialog.
        tap(titleBar(app).leftView)
        enter("工作")
        waitForText("添加成功")
        // One page per tab: four fixed pages plus the new tag gives 5.
        waitFor { home(app).fragmentList.size == 5 }
        assertEquals(listOf("全部", "手账", "备忘录", "日记", "工作"), tabs(app))
        // Only the added tag is among the stored status-1 rows; the four fixed tabs are not.
        assertEquals(listOf("工作"), savedTags(1))

        // A full teardown and a fresh activity show that the tag is read back from storage.
        app.pause().stop().destroy()
        app = start()
        assertEquals("工作", tabs(app)[4])
        assertEquals("工作", (home(app).fragmentList[4] as HomePage).memoTag)

        // Selecting tab 4 first makes the right-hand menu act on that tag.
        home(app).binding.mainTwoTab.getTabAt(4)!!.select()
        tap(titleBar(app).rightView)
        tapText("重命名")
        enter("学习")
        waitFor { tabs(app)[4] == "学习" }
        assertEquals(listOf("学习"), savedTags(1))
        val page = home(app).fragmentList[4] as HomePage
        // The button label follows the rename: "添加" followed by the new tag.
        assertEquals("添加学习", page.binding.addBtn.text.toString())
        tap(page.binding.addBtn)
        // nextStartedActivity is the intent the add button fired, so the memo editor built here is
        // the one the page asked for.
        val memo = Robolectric.buildActivity(MemoShowActivity::class.java, shadowOf(app.get()).nextStartedActivity).setup().get()
        memo.binding.title.setText("计划")
        memo.binding.content.setText("下周读两本书")
        tap(memo.binding.rightFinish)
        waitFor { memo.isFinishing }
        // The memo is stored under the new name with status 1, so the page's tag changed, not only
        // its tab text.
        assertEquals("计划", offMainThread { TextRepo.textRepo.selectByTag("学习", 1) }.single().title)

        // Turning the phone rebuilds the screen from the saved tags.
        app.recreate()
        // The recreated fragment loads its tabs again, so the test waits for all five before
        // selecting index 4.
        waitFor { tabs(app).size == 5 }
        home(app).binding.mainTwoTab.getTabAt(4)!!.select()
        waitFor { (home(app).fragmentList[4] as HomePage).binding.ry.childCount == 1 }

        tap(titleBar(app).rightView)
        tapText("删除")
        waitForText("删除\"学习\"标签")
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        waitFor { tabs(app).size == 4 }
        assertEquals(4, home(app).fragmentList.size)
        // Deleting keeps the row but moves it to status 0.
        assertEquals(listOf("学习"), savedTags(0))
        assertTrue(savedTags(1).isEmpty())
    }

    @Test
    fun refusesAnExistingOrEmptyTagAndDeletingAll() {
        val app = start()
        tap(titleBar(app).leftView)
        // 备忘录 is one of the fixed tabs, so it counts as existing even though only added tags are
        // stored.
        enter("备忘录")
        waitForText("标签已存在")
        enter("")
        waitForText("标签不能为空")
        assertEquals(4, tabs(app).size)

        home(app).binding.mainTwoTab.getTabAt(0)!!.select()
        tap(titleBar(app).rightView)
        tapText("删除")
        // For 全部 the confirmation still appears; the refusal comes only after it is accepted.
        waitForText("删除\"全部\"标签")
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        waitForText("不能删除该标签")
        assertEquals(4, tabs(app).size)

        // The 手账 page has no tag of its own; renaming its tab still works, though not to an
        // existing or empty name.
        home(app).binding.mainTwoTab.getTabAt(1)!!.select()
        tap(titleBar(app).rightView)
        tapText("重命名")
        enter("日记")
        waitForText("标签已存在")
        enter("")
        waitForText("标签不能为空")
        enter("手帐")
        waitFor { tabs(app)[1] == "手帐" }

        // A delete removes the tag it was asked for, even when another tab is selected by then.
        tap(titleBar(app).leftView)
        enter("工作")
        waitFor { home(app).fragmentList.size == 5 }
        home(app).binding.mainTwoTab.getTabAt(0)!!.select()
        home(app).deleteTab("工作")
        waitFor { tabs(app).size == 4 }
        // Tab 1 keeps its rename to 手帐, and only the 工作 tab and its page are gone.
        assertEquals(listOf("全部", "手帐", "备忘录", "日记"), tabs(app))
        assertEquals(4, home(app).fragmentList.size)
    }

    @Test
    fun bannerUnlocksThroughTheRewardVideo() {
        val app = start()
        tap(home(app).binding.ivBanner)
        waitFor { latestToast() == "已解锁所有功能" }
    }
}
