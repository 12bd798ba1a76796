/*
 * Shows the memos stored under one tag as a two-column staggered grid of styled cards, or an
 * empty-state image and text when there are none. Each time the page resumes, selectData queries
 * TextRepo on a worker thread and posts the result to MyHandler, which swaps the visible views and
 * refreshes the adapter on its looper. Card taps open MemoShowActivity to continue a memo, and a
 * long press offers deletion through a confirmation dialog, after which dropData deletes and
 * re-queries. The adapter is built in initView and kept in bindingAdapter, so initView must run
 * before any query result arrives.
 */
package com.evraria.module_main.viewpage

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.activity.MemoShowActivity
import com.evraria.module_main.databinding.HomePageBinding
import com.evraria.module_main.databinding.HomePageRyItemBinding
import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.room.TextRepo

import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo

import java.io.Serializable
import java.lang.ref.WeakReference

class HomePage(var memoTag: String = "") : BaseViewModelFragment<HomePageBinding, BaseViewModel>() {
    /**
     * Built when the page is constructed, so handled messages run on that thread's looper rather
     * than on the query thread; the weak reference lets the page be collected while messages are
     * pending.
     */
    val myHandler:MyHandler = MyHandler(WeakReference(this@HomePage))
    /**
     * Stays null until initView builds the adapter; MyHandler uses a safe call, so a list arriving
     * earlier is not shown.
     */
    var bindingAdapter:BaseRvAdapter<MemoEntity,HomePageRyItemBinding>?=null

    override fun createViewModel(): BaseViewModel  = BaseViewModel()

    override fun createViewBinding(): HomePageBinding = HomePageBinding.inflate(layoutInflater)

    override fun initView(view: View) {

        val page = this@HomePage
        changePageText()
        // Opens a new-memo screen with only the page's tag, unlike card taps, which also send an
        // action and the memo.
        binding.addBtn.setOnFastClickListener {
            startActivity(Intent(requireActivity(),MemoShowActivity::class.java).putExtra("memoTag",memoTag))
        }

        val ry = binding.ry

        // Starts empty; the real rows come from selectData through MyHandler.
        val list = mutableListOf<MemoEntity>()

        val config = BindViewAdapterConfig<HomePageRyItemBinding, MemoEntity>().apply {
            layoutManger = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            onBindView { binding, itemData, position, selectPosition ->
                with(binding){
                    with(binding){

                        // Returns false so the touch is not consumed and the click and long-click
                        // listeners below still fire.
                        click.setOnTouchListener(object :View.OnTouchListener{
                            override fun onTouch(v: View, event: MotionEvent): Boolean {
                                Log.i("ceshi","触摸")
                                return false
                            }
                        })

                        // Returning true consumes the long press, so the fast-click listener does
                        // not also open the memo.
                        root.setOnLongClickListener {
                            val menu = PopupMenu(page.requireContext(),root)
                            menu.menuInflater.inflate(R.menu.delete_menu,menu.menu)
                            menu.setOnMenuItemClickListener(object :PopupMenu.OnMenuItemClickListener{
                                override fun onMenuItemClick(item: MenuItem?): Boolean {
                                    // Only the m1 item leads to deletion; any other item just
                                    // closes the menu.
                                    if (item!=null&&item.itemId==R.id.m1){
                                            MessageDialog.build()
                                                .setStyle(MaterialStyle.style())
                                                .setTheme(DialogX.THEME.LIGHT)
                                                .setTitle("删除")
                                                .setMessage("是否删除？")
                                                .setOkButton("删除")
                                                .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                                .setCancelButton("取消")
                                                .setOkButton(object : OnDialogButtonClickListener<MessageDialog> {
                                                    override fun onClick(
                                                        dialog: MessageDialog?,
                                                        v: View?
                                                    ): Boolean {

                                                        // Deletes by the bound memo's id; dropData
                                                        // re-queries afterwards, so the card disappears once
                                                        // the new list arrives.
                                                        page.dropData(itemData.id)
                                                        PopTip.show("已删除")
                                                        return false
                                                    }

                                                })
                                                .show()
                                    }
                                    return false
                                }
                            })
                            menu.show()
                            true
                        }

                        // Sends the memo's own tag rather than the page's, plus the whole entity
                        // and its id, with action "continue" so the editor loads the existing
                        // memo.
                        root.setOnFastClickListener {
                            startActivity(Intent(requireActivity(),MemoShowActivity::class.java).apply {
                                putExtra("action","continue")
                                putExtra("data",itemData as Serializable)
                                putExtra("dataId",itemData.id)
                                putExtra("memoTag",itemData.tag)
                            })
                        }

                        // Colour and background values are stored in a wider type and narrowed
                        // with toInt before use.
                        textBg.glide(itemData.background.toInt())
                        title.text = Editable.Factory.getInstance().newEditable(itemData.title)
                        // Stored sizes are five times the displayed size, for example a titleSize
                        // of 80 gives 16.
                        title.textSize = itemData.titleSize/5f
                        title.setTextColor(itemData.titleColor.toInt())
                        // Codes 1, 2 and 3 map to left, centred and right; any other code sets
                        // nothing, so a recycled card keeps its previous gravity.
                        when(itemData.titleGravity.toInt()){
                            2 -> title.gravity = Gravity.CENTER_HORIZONTAL
                            1 -> title.gravity = Gravity.LEFT
                            3 -> title.gravity = Gravity.RIGHT
                        }
                        // Same coding as gravity: 1 normal, 2 bold, 3 italic, and any other value
                        // leaves the recycled view's typeface.
                        when(itemData.titleStyle.toInt()){
                            2 -> title.setTypeface(null,Typeface.BOLD)
                            1 -> title.setTypeface(null,Typeface.NORMAL)
                            3 -> title.setTypeface(null,Typeface.ITALIC)
                        }
                        // The spacer's height is half the stored title margin, for example 40
                        // gives 20 pixels, while the content spacer below uses its margin
                        // unhalved.
                        titleMarin.layoutParams = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,itemData.titleMargin/2)

                        content.text = Editable.Factory.getInstance().newEditable(itemData.content)
                        content.textSize = itemData.contentSize/5f
                        content.setTextColor(itemData.contentColor.toInt())
                        when(itemData.contentGravity.toInt()){
                            2 -> content.gravity = Gravity.CENTER_HORIZONTAL
                            1 -> content.gravity = Gravity.LEFT
                            3 -> content.gravity = Gravity.RIGHT
                        }
                        when(itemData.contentStyle.toInt()){
                            2 -> content.setTypeface(null,Typeface.BOLD)
                            1 -> content.setTypeface(null,Typeface.NORMAL)
                            3 -> content.setTypeface(null,Typeface.ITALIC)
                        }
                        contentMarin.layoutParams = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,itemData.contentMargin)

                    }
                }
            }
        }

        val adapter = object : BaseRvAdapter<MemoEntity, HomePageRyItemBinding>(){
            // Calls the binding's static inflate through reflection with attachToParent false,
            // since RecyclerView attaches item views itself.
            override fun getViewBinding(
                viewType: Int,
                from: LayoutInflater,
                parent: ViewGroup
            ): HomePageRyItemBinding = HomePageRyItemBinding::class.java.getMethod(
                "inflate",LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java
            ).invoke(null, LayoutInflater.from(context), parent,false) as HomePageRyItemBinding

            override fun bindView(binding: HomePageRyItemBinding, entity: MemoEntity, position: Int) {
                // Delegates to the config's onBindView block, passing the adapter's current
                // selected position.
                config.bindView.invoke(binding, entity, position, sSelectPosition)
            }

        }
        ry.adapter = adapter
        adapter.refreshData(list)
        // A false value from obDataList switches to a single-column linear list; any other value
        // uses the two-column staggered grid from the config.
        adapter.obDataList.observe(viewLifecycleOwner, Observer {b->
            ry.layoutManager = if (b==false) LinearLayoutManager(ry.context) else config.layoutManger ?: LinearLayoutManager(ry.context)
        })
        this.bindingAdapter = adapter

    }

    /**
     * Re-queries every time the page becomes visible, so memos added or edited in MemoShowActivity
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        selectData()
    }

    /**
     * Runs the database query on a new thread and hands its outcome to MyHandler as message 0 for
     * an empty result or 1 carrying the list.
     */
    fun selectData(){
        Thread{
            var list:MutableList<MemoEntity>
            // The tag "全部" selects memos of every tag and gets its own button text; any other tag
            // filters by that tag.
            if (memoTag=="全部"){
                // Posted to the button so the text change runs on the UI thread rather than this
                // worker thread.
                binding.addBtn.post { binding.addBtn.text = "添加备忘录" }
                list = TextRepo.textRepo.selectAll(1).toMutableList()

            }else{
                binding.addBtn.post { binding.addBtn.text = "添加$memoTag" }
                list = TextRepo.textRepo.selectByTag(memoTag,1).toMutableList()
            }
            Log.i("ceshi","list($memoTag)=$list")
            // An empty result sends only message 0 and returns, so the adapter keeps its old rows
            // but is hidden.
            if (list.size==0){
                Message.obtain().apply {
                    what = 0
                }.also {
                    myHandler.sendMessage(it)
                }
                return@Thread
            }

            Message.obtain().apply {
                what = 1
                obj = list
            }.also {
                myHandler.sendMessage(it)
            }
        }.start()
    }

    /**
     * Sets the button text right away at view creation; selectData may overwrite it once the query
     * thread runs.
     */
    fun changePageText(){
        binding.addBtn.text="添加${memoTag}"
    }

    /**
     * Deletes on a worker thread, then calls selectData, which starts its own thread to reload the
     * list.
     */
    fun dropData(id:Int){
        Thread{
        TextRepo.textRepo.deleteById(id)
        selectData()
        }.start()
    }

    class MyHandler(var weakReference: WeakReference<HomePage>): Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The page may already be collected, or removed from its screen, when a message
            // arrives; the message is then dropped.
            val homePage = weakReference.get()
            // isAdded also rejects a page that has been detached, so binding is only touched while
            // the page is attached.
            if (homePage!=null&&homePage.isAdded){
                when(msg.what){
                    // Empty state: hides the list, shows the placeholder image and text, and loads
                    // the text font from the app's assets.
                    0 -> {
                        with(homePage){
                            binding.ry.visibility = GONE
                            binding.noneImage.visibility = VISIBLE
                            binding.noneText.visibility = VISIBLE
                            binding.noneText.typeface = Typeface.createFromAsset(context?.assets,"font/dong_fang.ttf")
                        }
                        return
                    }

                    1 -> {
                        with(homePage){
                            binding.ry.visibility = VISIBLE
                            binding.noneImage.visibility = GONE
                            binding.noneText.visibility = GONE
                            // Message 1 always carries the list built in selectData, so this cast
                            // matches what the sender put in obj.
                            val list = msg.obj as MutableList<MemoEntity>
                            bindingAdapter?.refreshData(list)
                        }

                        return
                    }
                }
            }
        }
    }

}
