/*
 * Shows a home screen with a banner, a tab strip and a swipeable pager that has one page per tag:
 * four fixed pages first, then the tags read from TextRepo. Each database step (load, add, delete
 * or rename) runs on its own Thread. When it finishes, it posts a Message with a `what` code from
 * 1 to 4 and its data to MyHandler. MyHandler then updates the package-level tabList, tabName and
 * currentTabIndex, along with fragmentList and the tab strip, on the handler's looper. The tab
 * strip and the pager select each other through two listeners, and the selected tab's text, kept
 * in tabName, is the tag that the delete and rename menu act on.
 */
package com.evraria.module_main.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.glide
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_main.R
import com.evraria.module_main.adapter.HomeBannerAdapter
import com.evraria.module_main.currentTabIndex
import com.evraria.module_main.databinding.FragmentMain1Binding
import com.evraria.module_main.entity.TabList
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.tabList
import com.evraria.module_main.tabName
import com.evraria.module_main.viewpage.AllPage
import com.evraria.module_main.viewpage.HomePage
import com.evraria.module_main.viewpage.SZpage
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import com.pangolin.lib_gromore_ad.liatener.RewardAdListener
import java.lang.ref.WeakReference

class Main1Fragment : BaseViewModelFragment<FragmentMain1Binding, BaseViewModel>() {
    /**
     * Holds the fragment only weakly, so a message sent after the fragment is collected does not
     * keep it alive. Built during construction, so it binds to the constructing thread's looper.
     */
    var myhandler = MyHandler<Main1Fragment>(WeakReference(this))
    /**
     * Looper.myLooper() returns null on a thread without a looper, so the `!!` makes construction
     * throw there. All four message cases touch views, so they depend on this being the main
     * looper.
     */
    class MyHandler<T>(var weakReference:WeakReference<Main1Fragment>):Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Returns without doing anything once the fragment has been collected, so late worker
            // results are dropped.
            val work=weakReference.get() ?: return
            when(msg.what){
                1->{
                    // The order here fixes positions 0 to 3 for every later index lookup, and it
                    // must match the four names added to tabList below.
                    work.fragmentList.add(AllPage())
                    work.fragmentList.add(SZpage())
                    work.fragmentList.add(HomePage("备忘录"))
                    work.fragmentList.add(HomePage("日记"))
                    // The saved tags follow the four fixed pages in tabList, fragmentList and the
                    // tab strip alike.
                    val savedTabs = msg.obj as List<TabList>
                    tabList.clear()
                    tabList.addAll(listOf("全部", "手账", "备忘录", "日记").map { TabList(it) } + savedTabs)
                    savedTabs.forEach { work.fragmentList.add(HomePage(it.tag)) }
                    // With two saved tags, for example, tabList, fragmentList and the tab strip
                    // each end up with 6 entries, and index 5 in each is the second saved tag.
                    tabList.forEach { work.binding.mainTwoTab.addTab(work.binding.mainTwoTab.newTab().setText(it.tag)) }
                    // The adapter is created only now, after fragmentList is filled, because its
                    // item count is read from that list.
                    work.updateViewPage()
                    work.binding.mainHomeViewPager2.isUserInputEnabled=true
                    // A limit equal to the page count keeps every page alive, so switching tabs
                    // does not recreate pages (6 pages give a limit of 6).
                    work.binding.mainHomeViewPager2.offscreenPageLimit=work.fragmentList.size
                }
                2->{
                    // The tab strip entry for this tag was already added by addTagPage or
                    // recoverTab on the main thread before the insert; here only tabList and
                    // fragmentList catch up.
                    val list_addTab=msg.obj as TabList
                    tabList.add(list_addTab)
                    work.fragmentList.add(HomePage(list_addTab.tag))
                    // Adding to a list of 6 pages makes the size 7, so the existing adapter is
                    // told about an insertion at position 6 rather than being replaced.
                    work.binding.mainHomeViewPager2.adapter?.notifyItemInserted(work.fragmentList.size-1)
                }
                3->{
                    val tag= msg.obj as String
                    // Cases 3 and 4 act on the index of the tag in the message, so tabList,
                    // fragmentList and the tab strip must stay index-aligned; with four fixed pages
                    // plus loaded tags, index 4 in each must refer to the same tag.
                    val index=tabList.indexOfFirst { it.tag==tag }
                    tabList.removeAt(index)
                    work.fragmentList.removeAt(index)
                    // Unlike the insert case, removal replaces the whole adapter, and the tab is
                    // taken off the strip only after the pager has been rebuilt.
                    work.updateViewPage()
                    val tab=work.binding.mainTwoTab.getTabAt(index)
                    if (tab!=null) {
                        work.binding.mainTwoTab.removeTab(tab)
                    }
                }
                4->{
                    val list_update=msg.obj as List<String>
                    val index=tabList.indexOfFirst { it.tag==list_update[0] }
                    // Mutates the TabList object in place, so any other holder of that object sees
                    // the new tag.
                    tabList[index].tag= list_update[1]
                    val tab=work.binding.mainTwoTab.getTabAt(index)
                    tab?.text=list_update[1]
                    // Only the tag currently named in tabName is offered for rename, so tabName is
                    // moved to the new name to keep it matching the selected tab.
                    tabName=list_update[1]
                    val fragment=work.fragmentList[index]
                    // The fixed 手账 page has no tag of its own; a tag page takes the new name.
                    (fragment as? HomePage)?.apply { memoTag=list_update[1]; changePageText() }
                }
            }
        }

    }
    //子页面
    val fragmentList= arrayListOf<Fragment>()
    private val homeBannerAdapter by lazy {
        HomeBannerAdapter()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentMain1Binding {
        return FragmentMain1Binding.inflate(layoutInflater)
    }

    /**
     * Validates the typed tag against tabList before saving it. An empty or duplicate input, or a
     * null one, shows a message and returns true; a new tag is saved and the dialog closes.
     */
    fun addTagPage(){
        InputDialog("添加标签","","确定","取消","").setOkButton(object : OnInputDialogButtonClickListener<InputDialog>{
            override fun onClick(
                dialog: InputDialog?,
                v: View?,
                inputStr: String?
            ): Boolean {
                // A null input passes this check and is then rejected by the next one with the
                // add-failed message.
                if (inputStr!="") {
                    if (inputStr != null) {
                        for(tab in tabList){
                            if(tab.tag==inputStr){
                                PopTip.show("标签已存在")
                                return true
                            }
                        }
                        // insertTab only starts a worker thread, so the tab strip gets the new tab
                        // at once, while tabList and fragmentList change when message 2 arrives.
                        insertTab(TabList(inputStr))
                        binding.mainTwoTab.addTab(binding.mainTwoTab.newTab().setText(inputStr))
                        PopTip.show("添加成功")
                        return false
                    }else{
                        PopTip.show("添加失败")
                        return true
                    }
                }else{
                    PopTip.show("标签不能为空")
                    return true
                }
            }
        }).setStyle(MaterialStyle.style()).setTheme(DialogX.THEME.LIGHT).show()
    }
    //初始化
    override fun initView(view: View) {
        //初始化Tab
        initTab()
        //banner图片
        binding.ivBanner.glide( AppConfigInfo.APP_BANNER)
        binding.ivBanner.setOnClickListener {
            // Loads a reward video on each banner tap. Only closing the ad gives feedback, a short
            // toast shown whether or not a reward arrived; the other callbacks do nothing.
            CSJAdMangeHolder.loadRewardVideo(requireActivity(),object : RewardAdListener {
                override fun onAdShow() {
                }
                override fun onAdVideoBarClick() {
                }
                override fun onAdClose() {
                    toastShort("已解锁所有功能")
                }
                override fun onVideoComplete() {
                }
                override fun onVideoError() {
                }
                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle
                ) {
                }
                override fun onSkippedVideo() {
                }
            })

        }
        //设置右上角标题
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The left title-bar button opens the add-tag dialog.
                addTagPage()
            }
            //标签删除和重命名
            @SuppressLint("RestrictedApi")
            override fun onRightClick(titleBar:TitleBar) {
                //选择删除和标签重命名
                val popup = PopupMenu(
                    requireContext(),
                    binding.titleBar.rightView
                )
                // Item m1 deletes; any other item from this menu is treated as rename.
                popup.menuInflater.inflate(R.menu.home_more_menu, popup.menu)
                popup.setOnMenuItemClickListener {
                    when (it?.itemId) {
                        R.id.m1 -> {
                           //删除
                            MessageDialog.build()
                                .setStyle(MaterialStyle.style())
                                .setTheme(DialogX.THEME.LIGHT)
                                .setTitle("删除标签")
                                .setMessage("删除\"${tabName}\"标签")
                                .setMessageTextInfo(TextInfo().setFontColor(Color.RED))
                                .setCancelButton("取消")
                                .setOkButton("删除")
                                .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                .setOkButton(object : OnDialogButtonClickListener<MessageDialog>{
                                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                                        // Only the 全部 tag is refused. Any other name, including
                                        // the other fixed pages, is passed to deleteTab, which
                                        // removes it from the database and then from the lists
                                        // through message 3.
                                        if(tabName=="全部"){
                                            PopTip.show("不能删除该标签")
                                        }else {
                                            deleteTab(tabName)
                                        }
                                        // Returning false lets the dialog close after either
                                        // branch.
                                        return false
                                    }
                                })
                                .show()
                        }
                        else -> {
                            //重命名
                            InputDialog("修改标签","","确定","取消").setOkButton(object : OnInputDialogButtonClickListener<InputDialog>{
                                override fun onClick(
                                    dialog: InputDialog?,
                                    v: View?,
                                    inputStr: String?
                                ): Boolean {
                                    // The 全部 page cannot be renamed either; the shown message is
                                    // the same one used by the delete dialog.
                                    if(tabName=="全部"){
                                        PopTip.show("不能删除该标签")
                                    }else {
                                        // The same checks as the add dialog; true keeps the dialog open.
                                        if (inputStr == "") { PopTip.show("标签不能为空"); return true }
                                        if (tabList.any { it.tag == inputStr }) { PopTip.show("标签已存在"); return true }
                                        if (inputStr != null) {
                                            updateTab(tabName, inputStr)
                                        }else{
                                            PopTip.show("修改失败")
                                        }
                                    }
                                    return false
                                }
                            }).setStyle(MaterialStyle.style()).setTheme(DialogX.THEME.LIGHT).show()
                        }
                    }
                    // Returning false reports the menu click as not consumed; the dialogs have
                    // already been shown by then.
                    false
                }
                popup.show()
            }

        })

        //主页ViewPage和Tab
        binding.mainTwoTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // A null tab makes the `!!` throw. Setting currentItem fires onPageSelected, and
                // selecting an already selected tab does not call onTabSelected again, so the two
                // listeners do not loop.
                binding.mainHomeViewPager2.currentItem = position!!  //当TabLayout选中状态时，ViewPager的位置也会发生变化
                // tabName is read back from the strip's text, so it is always the tag of the
                // selected tab that the delete and rename dialogs use.
                tabName=binding.mainTwoTab.getTabAt(position)?.text.toString()
                currentTabIndex=position
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.mainHomeViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping selects the matching tab, which runs onTabSelected and so also updates
            // tabName and currentTabIndex.
            override fun onPageSelected(position: Int) {
                val tab =
                    binding.mainTwoTab.getTabAt(position) //当ViewPager滑动选中某一页的时候，TabLayout的位置也会发生变化
                tab?.select()
            }
        })
    }

    //更新ViewPage
    fun updateViewPage(){
        // Builds a new adapter over the current fragmentList on each call. It hands back the same
        // Fragment instances held in the list rather than creating new ones.
        binding.mainHomeViewPager2.adapter=object : FragmentStateAdapter(childFragmentManager,this.lifecycle){
            override fun getItemCount() = fragmentList.size

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
    }

    /**
     * Reads the tags with argument 1 off the main thread. The result is applied only through
     * message 1, so the tab strip and pager stay empty until then.
     */
    fun initTab() {
        object:Thread(){
            override fun run() {
                val tabs = TextRepo.textRepo.selectTabAll(1)
                // Message.obtain takes a message from the shared pool instead of allocating one
                // each time.
                val msg= Message.obtain()
                msg.what=1
                msg.obj=tabs
                myhandler.sendMessage(msg)
            }
        }.start()
    }

    fun insertTab(tab:TabList){
        object:Thread(){
            override fun run() {
                TextRepo.textRepo.insertTab(tab)
                val msg= Message.obtain()
                msg.what=2
                msg.obj=tab
                myhandler.sendMessage(msg)
            }
        }.start()
    }

    /**
     * The string passed in is the tag name that message 3 looks up in tabList after the database
     * delete.
     */
    fun deleteTab(tab:String){
        object:Thread(){
            override fun run() {
                TextRepo.textRepo.deleteTabByTab(tab)
                val msg= Message.obtain()
                msg.what=3
                msg.obj=tab
                myhandler.sendMessage(msg)
            }
        }.start()
    }

    /**
     * The old and new names travel as a two-element list, old first, which message 4 reads as
     * index 0 and index 1.
     */
    fun updateTab(be_tag:String,af_tag:String){
        object:Thread(){
            override fun run() {
                TextRepo.textRepo.updateTabByTab(be_tag, af_tag)
                val msg= Message.obtain()
                msg.what=4
                msg.obj= listOf(be_tag,af_tag)
                myhandler.sendMessage(msg)
            }
        }.start()
    }

    /**
     * Checks for duplicates like addTagPage but does not reject an empty string. It adds the tab
     * to the strip at once and leaves tabList and fragmentList to message 2.
     */
    fun recoverTab(inputStr:String){
        for(tab in tabList){
            if(tab.tag==inputStr){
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
        // Reloads the feed ad into flAd on every resume and passes the current VIP flag, so a
        // change in VIP status is picked up the next time the screen is shown.
        CSJAdMangeHolder.loadInformationFlowAd(requireActivity(),binding.flAd,"MainHomeFragment", AppUsersInfoUtils.isVip())
    }


}
