/*
 * Shows a tab strip and a ViewPager2 of HomePage pages, one per tag, and lets the user add, delete
 * and rename tags through DialogX dialogs. Each TextRepo database call runs on a new worker
 * thread, which then posts a Message to MyHandler. The handler runs on the fragment's looper and
 * applies the change to the shared tabList, to fragmentList and to the tab strip, so all view work
 * stays on that thread. The three collections are kept index-aligned, starting with the 日记 page
 * after loading. Tab selection writes the module-level tabName and currentTabIndex, which the
 * delete and rename dialogs read.
 */
package com.evraria.module_main.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.R
import com.evraria.module_main.currentTabIndex
import com.evraria.module_main.databinding.FragmentMain4Binding
import com.evraria.module_main.entity.TabList
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.tabList
import com.evraria.module_main.tabName
import com.evraria.module_main.viewpage.HomePage
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import java.lang.ref.WeakReference

class Main4Fragment : BaseViewModelFragment<FragmentMain4Binding, BaseViewModel>() {
    /**
     * Holds the fragment only through a WeakReference, so a pending message from a worker thread
     * does not keep the fragment alive.
     */
    var myhandler:MyHandler<Main4Fragment> = MyHandler(WeakReference<Main4Fragment>(this))
    /**
     * Binds to the looper of the thread that constructs the fragment, so that thread must have
     * one, such as the main thread, or the !! throws; every handleMessage then runs there.
     */
    class MyHandler<T>(var weakReference: WeakReference<Main4Fragment>) : Handler(Looper.myLooper()!!) {
        // what: 1 = tabs loaded, 2 = tab inserted, 3 = tab deleted, 4 = tab renamed
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the fragment has already been collected, get() returns null and the message is
            // dropped with no effect.
            weakReference.get()?.apply {
                when(msg.what) {
                    1-> {
                        fragmentList.add(HomePage("日记"))
                        // The saved tags follow the 日记 page in tabList, fragmentList and the tab
                        // strip alike.
                        val savedTabs = msg.obj as List<TabList>
                        // tabList is shared at module level, so it is cleared first to drop
                        // entries left from an earlier load before the fresh list is written.
                        tabList.clear()
                        tabList.addAll(listOf(TabList("日记")) + savedTabs)
                        savedTabs.forEach { fragmentList.add(HomePage(it.tag)) }
                        // This runs after initView has returned, so the tab listener is already
                        // registered; TabLayout selects the first tab added to an empty strip,
                        // which sets tabName to 日记 and currentTabIndex to 0.
                        tabList.forEach { binding.mainTwoTab.addTab(binding.mainTwoTab.newTab().setText(it.tag)) }
                        // The adapter is built only after fragmentList holds every page, so its
                        // item count matches the tab strip from the start.
                        updateViewPage()
                        binding.mainHomeViewPager2.isUserInputEnabled = true
                        // Keeps every page alive. ViewPager2 rejects 0, but the size here is at
                        // least 1 because the 日记 page was just added.
                        binding.mainHomeViewPager2.offscreenPageLimit = fragmentList.size
                    }
                    2-> {
                        val tag = msg.obj as TabList
                        tabList.add(tag)
                        // The adapter is not rebuilt; it is told of the page appended at the end.
                        fragmentList.add(HomePage(tag.tag))
                        // Example: with pages 日记, A and B, adding C makes the size 4 and notifies
                        // position 3.
                        binding.mainHomeViewPager2.adapter?.notifyItemInserted(fragmentList.size - 1)
                    }
                    3-> {
                        val tag = msg.obj as String
                        // Removes by the index of the name in msg.obj, so a selection change
                        // between deleteTab and this message removes the right tag.
                        val index = tabList.indexOfFirst { it.tag == tag }
                        // Example: tabList 日记, A, B and tag A give index 1, so page 1 and tab 1
                        // are removed and B moves to index 1 in all three.
                        tabList.removeAt(index)
                        fragmentList.removeAt(index)
                        // A new adapter is installed over the shortened fragmentList before the
                        // tab is removed from the strip.
                        updateViewPage()
                        binding.mainTwoTab.getTabAt(index)
                            ?.let { binding.mainTwoTab.removeTab(it) }
                    }
                    4-> {
                        val tag = msg.obj as List<String>
                        // tag holds the old name first and the new name second, as built in
                        // updateTab; the index found in tabList also serves the tab strip and
                        // fragmentList, since the three stay aligned.
                        val index = tabList.indexOfFirst { it.tag == tag[0] }
                        // The name is held in four places, and each is updated: the tabList entry,
                        // the tab text and the page's memoTag, after which changePageText is
                        // called on that page.
                        tabList[index].tag = tag[1]
                        binding.mainTwoTab.getTabAt(index)?.text = tag[1]
                        fragmentList[index].memoTag = tag[1]
                        fragmentList[index].changePageText()
                    }
                }
            }
        }
    }
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentMain4Binding {
        return FragmentMain4Binding.inflate(layoutInflater)
    }
    /**
     * Pages in the same order as tabList and the tab strip; the adapter reads this list directly,
     * so any change to it needs either a notify call or a new adapter.
     */
    val fragmentList = ArrayList<HomePage>()

    /**
     * Prompts for a new tag name. Returning true from the OK listener keeps the dialog open after
     * a tip, and false closes it; only a non-empty, non-null name not already in tabList reaches
     * insertTab.
     */
    fun addTagPage() {
        InputDialog("添加标签", "", "确定", "取消",""
        ).setOkButton(object : OnInputDialogButtonClickListener<InputDialog> {
            override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
                if(inputStr==""){
                    PopTip.show("标签不能为空")
                    return true
                }else{
                    inputStr?.let {
                        tabList.forEach {
                            if (it.tag==inputStr){
                                PopTip.show("标签已存在")
                                return true
                            }
                        }
                        // The tab is added to the strip at once on this thread, while tabList and
                        // fragmentList grow only when message 2 arrives after the database insert.
                        insertTab(TabList(it))
                        binding.mainTwoTab.addTab(binding.mainTwoTab.newTab().setText(inputStr))
                        PopTip.show("添加成功")
                        return false

                    }
                    // Reached only when inputStr is null, because the let block returns in every
                    // other case.
                    PopTip.show("添加失败")

                    return true
                }
            }
        }).setStyle(MaterialStyle.style())
            .setTheme(DialogX.THEME.LIGHT).show()

    }

    /**
     * initTab runs first so loading starts at once; its result is handled on this thread after
     * initView returns, by which time the listeners below are set.
     */
    override fun initView(view: View) {
        initTab()
        binding.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                addTagPage()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // context!! throws if the fragment is not attached when the button is pressed.
                val popupMenu= PopupMenu(context!!, binding.titleBar.rightView)
                popupMenu.menuInflater.inflate(R.menu.home_more_menu,popupMenu.menu)
                // Item m1 opens the delete confirmation, and any other item opens the rename
                // dialog. Both act on tabName, the name of the last selected tab.
                popupMenu.setOnMenuItemClickListener{item: MenuItem? ->
                    if (item?.itemId==R.id.m1){
                        MessageDialog.build()
                            //主题
                            .setStyle(MaterialStyle.style())
                            .setTheme(DialogX.THEME.LIGHT)
                            //消息框标题
                            .setTitle("删除标签")
                            //消息框内容
                            .setMessage("删除\"$tabName\"标签")
                            .setMessageTextInfo(TextInfo().setFontColor(Color.RED))
                            //不做任何处理的按钮
                            .setCancelButton("取消")
                            //确认删除按钮
                            .setOkButton("删除").setOkTextInfo(TextInfo().setFontColor(Color.RED))
                            .setOkButton(object : OnDialogButtonClickListener<MessageDialog?> {
                                override fun onClick(
                                    baseDialog: MessageDialog?,
                                    v: View?
                                ): Boolean {
                                    // The tag 全部 is refused; either way false is returned and the
                                    // dialog closes.
                                    if(tabName == "全部"){
                                        PopTip.show("不能删除该标签")
                                    }else{
                                        // The deletion runs on a worker thread; the lists and the
                                        // tab strip change later, when message 3 is handled.
                                        deleteTab(tabName)
                                    }
                                    return false
                                }
                            }).show()
                    }else{
                        InputDialog("修改标签", "", "确定", "取消"
                        ).setOkButton(object : OnInputDialogButtonClickListener<InputDialog> {
                            override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
                                if (tabName=="全部"){
                                    PopTip.show("不能删除该标签")
                                }else{
                                    // The same checks as the add dialog; true keeps the dialog open.
                                    if (inputStr == "") { PopTip.show("标签不能为空"); return true }
                                    if (tabList.any { it.tag == inputStr }) { PopTip.show("标签已存在"); return true }
                                    if (inputStr != null) {
                                        // Example: renaming the selected tag A to B passes A and B
                                        // to updateTab, which updates the database and then posts
                                        // message 4.
                                        updateTab(tabName,inputStr)
                                    }else{
                                        PopTip.show("修改失败")
                                    }
                                }
                                return false
                            }
                        }).setStyle(MaterialStyle.style())
                            .setTheme(DialogX.THEME.LIGHT).show()
                    }
                    return@setOnMenuItemClickListener false
                }
                popupMenu.show()
            }
        })

        // This tab listener and the page callback below keep the strip and the pager in step in
        // both directions.
        binding.mainTwoTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                binding.mainHomeViewPager2.setCurrentItem(position!!)
                // Records the selected tab's text and index in module-level state, which the
                // dialogs in this file read as the current tag.
                tabName = binding.mainTwoTab.getTabAt(position)?.text.toString()
                currentTabIndex = position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        binding.mainHomeViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.mainTwoTab.getTabAt(position)?.select()
            }
        })
    }

    /**
     * Installs a fresh FragmentStateAdapter bound to childFragmentManager and this fragment's
     * lifecycle. createFragment returns the existing HomePage from fragmentList rather than a new
     * one, so each position maps to the instance kept there.
     */
    fun updateViewPage(){
        binding.mainHomeViewPager2.adapter = object : FragmentStateAdapter(childFragmentManager,lifecycle) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): HomePage {
                return fragmentList[position]
            }

        }
    }
    /**
     * Reads the saved tags off the main thread and passes the result in msg.obj; case 1 of
     * handleMessage casts it to List<TabList>.
     */
    fun initTab() {
        Thread(Runnable {
            val tabList = TextRepo.textRepo.selectTabAll(1)
            val newMsg = Message.obtain()
            newMsg.what=1
            newMsg.obj = tabList
            myhandler.sendMessage(newMsg)
        }).start()
    }

    /**
     * Inserts on a worker thread and only then posts message 2, so the in-memory lists change
     * after the insert has returned.
     */
    fun insertTab(tab: TabList) {
       Thread(Runnable {
            TextRepo.textRepo.insertTab(tab)
           val newMsg = Message.obtain()
           newMsg.what=2
           newMsg.obj = tab
           myhandler.sendMessage(newMsg)
       }).start()
    }

    /**
     * The message carries the deleted name rather than an index, and case 3 looks the index up
     * again when it runs.
     */
    fun deleteTab(tab: String) {
        Thread(Runnable {
            TextRepo.textRepo.deleteTabByTab(tab)
            val newMsg=Message.obtain()
            newMsg.what=3
            newMsg.obj=tab
            myhandler.sendMessage(newMsg)
        }).start()
    }

    /**
     * be_tag is the current name and af_tag the new one; they travel as a two-element list, read
     * as tag[0] and tag[1] in case 4.
     */
    fun updateTab(be_tag:String,af_tag:String){
        Thread(Runnable {
            TextRepo.textRepo.updateTabByTab(be_tag,af_tag)
            val newMsg=Message.obtain()
            newMsg.what=4
            newMsg.obj= listOf(be_tag,af_tag)
            myhandler.sendMessage(newMsg)
        }).start()

    }

    /**
     * Adds a tag by name without a dialog. A name already in tabList only shows a tip and returns;
     * otherwise it follows the same path as addTagPage.
     */
    fun recoverTab(inputStr: String) {
        tabList.forEach {
            if (it.tag==inputStr){
                PopTip.show("标签已存在")
                return
            }
        }
        insertTab(TabList(inputStr))
        binding.mainTwoTab.addTab(binding.mainTwoTab.newTab().setText(inputStr))
        PopTip.show("已恢复")
    }


    override fun onResume() {
        super.onResume()
    }


}
