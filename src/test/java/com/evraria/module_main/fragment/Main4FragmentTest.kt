/*
 * Hosts Main4Fragment alone in a bare AppCompatActivity and checks its tab strip: the fixed 日记 tab
 * comes first, followed by the tags TextRepo holds with status 1, each with a page whose memoTag
 * matches its tab. A rename to a name already in use must be refused and leave the stored tag
 * unchanged.
 */
package com.evraria.module_main.fragment

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.evraria.module_main.ScreenTest
import com.evraria.module_main.entity.TabList
import com.evraria.module_main.offMainThread
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.shownViews
import com.evraria.module_main.tap
import com.evraria.module_main.tapText
import com.evraria.module_main.waitFor
import com.evraria.module_main.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class Main4FragmentTest : ScreenTest() {

    @Test
    fun savedTagsComeBackAndARenameRefusesAnExistingName() {
        // Stored before the fragment exists, so the second tab can only come from the repository.
        offMainThread { TextRepo.textRepo.insertTab(TabList("工作")) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val diary = Main4Fragment()
        // commitNow attaches the fragment at once, so its binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, diary).commitNow()
        val strip = diary.binding.mainTwoTab
        waitFor { strip.tabCount == 2 }
        assertEquals(listOf("日记", "工作"), (0 until 2).map { strip.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("日记", "工作"), diary.fragmentList.map { it.memoTag })

        strip.getTabAt(1)!!.select()
        tap(diary.binding.titleBar.rightView)
        tapText("重命名")
        waitFor { shownViews().any { it.id == com.kongzue.dialogx.R.id.txt_input } }
        (shownViews().last { it.id == com.kongzue.dialogx.R.id.txt_input } as EditText).setText("日记")
        tap(shownViews().last { it.id == com.kongzue.dialogx.R.id.btn_selectPositive })
        // 日记 clashes with the fixed tab rather than a stored one, and is still refused.
        waitForText("标签已存在")
        assertEquals(listOf("工作"), offMainThread { TextRepo.textRepo.selectTabAll(1).map { it.tag } })
    }
}
