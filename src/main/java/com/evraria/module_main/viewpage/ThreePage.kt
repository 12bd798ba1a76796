/*
 * Shows deleted-style entries that can be restored or permanently removed: memo cards when page is
 * 0, tag rows for any other page. initView builds a single RecyclerView adapter for the chosen
 * page and keeps it in memoAdapter or tabAdapter. onResume calls selectData, which queries
 * TextRepo on a worker thread and posts the rows to MyHandler. MyHandler refreshes the stored
 * adapter on its looper thread. A long press offers recover or delete; recoverData and dropData
 * change the store on a worker thread and then reload through selectData.
 */
package com.evraria.module_main.viewpage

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
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.databinding.HomePageRyItemBinding
import com.evraria.module_main.databinding.ThreePageBinding
import com.evraria.module_main.databinding.ThreeRyItemBinding
import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.entity.TabList
import com.evraria.module_main.room.TextRepo
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo

import java.lang.ref.WeakReference

/**
 * The constructor argument page decides, once in initView, which data set and row layout the
 * fragment uses; 0 means memos and any other value means tags.
 */
class ThreePage(var page: Int = 0) :
    BaseViewModelFragment<ThreePageBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()
    override fun createViewBinding() =
        ThreePageBinding.inflate(
            layoutInflater
        )

    override fun initView(view: View) {
        // Page 0 lists MemoEntity cards in memoAdapter. Any other page lists TabList rows in
        // tabAdapter.
        if (page == 0) {
            binding.ry.apply {
                // Starts empty; real rows arrive later through MyHandler after selectData runs.
                val list: MutableList<MemoEntity> = ArrayList<MemoEntity>()
                val config = BindViewAdapterConfig<HomePageRyItemBinding, MemoEntity>()
                // Two vertical columns, but this manager is applied only when obDataList emits
                // true.
                config.layoutManger = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                // Runs on every bind, so the listeners below are attached again each time a
                // recycled holder gets a new item, and they capture that item's id.
                config.onBindView { adapterBinding, itemData, position, selectPosition ->


                    adapterBinding.click.setOnTouchListener { _, _ ->
                        Log.i("ceshi", "触摸")
                        // Returning false leaves the touch unconsumed, so the view's normal touch
                        // handling still runs after the log call.
                        false
                    }
                    adapterBinding.root.setOnLongClickListener {
                        val menu = PopupMenu(requireContext(), adapterBinding.root)
                        menu.menuInflater.inflate(R.menu.recycler_bin_menu, menu.menu)
                        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(item: MenuItem?): Boolean {
                                // Menu item m1 restores the entry; any other item, or a null item,
                                // opens the delete confirmation instead.
                                if (item != null && item.itemId == R.id.m1) {
                                    recoverData(0, itemData.id)
                                } else {
                                    // The second setOkButton call attaches the click listener; the
                                    // button text comes from the earlier string call.
                                    MessageDialog.build()
                                        .setStyle(MaterialStyle.style())
                                        .setTheme(DialogX.THEME.LIGHT)
                                        .setTitle("是否删除？")
                                        .setMessage("删除之后无法恢复！")
                                        .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                        .setOkButton("删除")
                                        .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                        .setCancelButton("取消")
                                        .setOkButton(object :
                                            OnDialogButtonClickListener<MessageDialog> {
                                            override fun onClick(
                                                dialog: MessageDialog?,
                                                v: View?
                                            ): Boolean {
                                                // Page code 0 sends the delete to the memo table,
                                                // whatever this fragment's own page value is.
                                                dropData(0, itemData.id)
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
                        // Returning true marks the long press as handled, so no normal click
                        // follows it.
                        true
                    }



                    val textBg = adapterBinding.textBg
                    // The stored background string must hold a decimal integer, because parseInt
                    // throws NumberFormatException otherwise; the parsed value is passed to the
                    // glide extension.
                    textBg.glide(Integer.parseInt(itemData.background))
                    adapterBinding.title.text =
                        Editable.Factory.getInstance().newEditable(itemData.title)
                    // The stored size is divided by 5 and set in sp, so a titleSize of 80 gives
                    // 16sp.
                    adapterBinding.title.textSize = itemData.titleSize / 5f
                    // The string is parsed as a signed ARGB int, so "-1" gives opaque white.
                    adapterBinding.title.setTextColor(Integer.parseInt(itemData.titleColor))
                    // Codes 1, 2 and 3 map to left, centre and right; any other code leaves the
                    // gravity the view already had.
                    when (Integer.parseInt(itemData.titleGravity)) {
                        1 -> adapterBinding.title.gravity = Gravity.LEFT
                        2 -> adapterBinding.title.gravity = Gravity.CENTER_HORIZONTAL
                        3 -> adapterBinding.title.gravity = Gravity.RIGHT
                    }
                    when (Integer.parseInt(itemData.titleStyle)) {
                        1 -> adapterBinding.title.setTypeface(null, Typeface.NORMAL)
                        2 -> adapterBinding.title.setTypeface(null, Typeface.BOLD)
                        3 -> adapterBinding.title.setTypeface(null, Typeface.ITALIC)
                    }
                    // The spacer height is titleMargin / 2 in pixels with integer division, so 25
                    // gives 12.
                    adapterBinding.titleMarin.setLayoutParams(
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            itemData.titleMargin / 2
                        )
                    )

                    adapterBinding.content.text =
                        Editable.Factory.getInstance().newEditable(itemData.content)
                    adapterBinding.content.textSize = itemData.contentSize / 5f
                    adapterBinding.content.setTextColor(Integer.parseInt(itemData.contentColor))
                    when (Integer.parseInt(itemData.contentGravity)) {
                        1 -> adapterBinding.content.gravity = Gravity.LEFT
                        2 -> adapterBinding.content.gravity = Gravity.CENTER_HORIZONTAL
                        3 -> adapterBinding.content.gravity = Gravity.RIGHT
                    }
                    when (Integer.parseInt(itemData.contentStyle)) {
                        1 -> adapterBinding.content.setTypeface(null, Typeface.NORMAL)
                        2 -> adapterBinding.content.setTypeface(null, Typeface.BOLD)
                        3 -> adapterBinding.content.setTypeface(null, Typeface.ITALIC)
                    }
                    // Unlike the title spacer, contentMargin is used as the pixel height without
                    // halving.
                    adapterBinding.contentMarin.setLayoutParams(
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            itemData.contentMargin
                        )
                    )
                }
                object : BaseRvAdapter<MemoEntity, HomePageRyItemBinding>() {
                    override fun getViewBinding(
                        viewType: Int,
                        from: LayoutInflater,
                        parent: ViewGroup
                    ): HomePageRyItemBinding {
                        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean)
                        // by reflection with attachToParent false; the receiver is null because
                        // the method is static. The supplied `from` inflater is not used.
                        return HomePageRyItemBinding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            java.lang.Boolean.TYPE
                        ).invoke(null, LayoutInflater.from(context), parent, false)
                                as HomePageRyItemBinding
                    }

                    /**
                     * Casts the untyped arguments to this page's binding and entity types and
                     * forwards them, with sSelectPosition, to the onBindView lambda.
                     */
                    override fun bindView(binding: ViewBinding, entity: Any?, position: Int) {
                        config.bindView.invoke(
                            binding as HomePageRyItemBinding,
                            entity as MemoEntity,
                            position,
                            sSelectPosition
                        )
                    }
                }.also { adapter ->
                    this.adapter = adapter
                    // Hands the empty list to the adapter first, so the RecyclerView has an
                    // adapter before any query finishes.
                    adapter.refreshData(list)
                    // Observed with viewLifecycleOwner, so it stops when the view is destroyed. If
                    // it emits true, config.layoutManger is used, or a linear manager when that is
                    // null; if it emits false, a linear manager is used.
                    adapter.obDataList.observe(viewLifecycleOwner, Observer {
                        this.layoutManager =
                            if (it) (config.layoutManger ?: LinearLayoutManager(this.context)) else LinearLayoutManager(
                                this.context
                            )
                    })
                    // Kept so MyHandler can reach this adapter when what-code 0 arrives.
                    memoAdapter = adapter

                }
            }
        } else {
            binding.ry.apply {
                val list = ArrayList<TabList>()
                val config = BindViewAdapterConfig<ThreeRyItemBinding, TabList>()
                // A single vertical column, so tag rows stack like a plain list.
                config.layoutManger = StaggeredGridLayoutManager(
                    1,
                    StaggeredGridLayoutManager.VERTICAL
                )
                // Each row shows only the tag text; deletion and restore use the row's id.
                config.onBindView { adapterBinding, itemData, position, selectPosition ->
                    adapterBinding.tv.text = itemData.tag
                    adapterBinding.root.setOnLongClickListener {
                        val menu = PopupMenu(requireContext(), adapterBinding.root)
                        menu.menuInflater.inflate(R.menu.recycler_bin_menu, menu.menu)
                        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(item: MenuItem?): Boolean {
                                if (item != null && item.itemId == R.id.m1) {
                                    // Page code 1 routes the restore to the tag table.
                                    recoverData(1, itemData.id)
                                } else {
                                    MessageDialog.build()
                                        .setStyle(MaterialStyle.style())
                                        .setTheme(DialogX.THEME.LIGHT)
                                        .setTitle("是否删除？")
                                        .setMessage("删除之后无法恢复！")
                                        .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                        .setOkButton("删除")
                                        .setOkTextInfo(TextInfo().setFontColor(Color.RED))
                                        .setCancelButton("取消")
                                        .setOkButton(object :
                                            OnDialogButtonClickListener<MessageDialog> {
                                            override fun onClick(
                                                dialog: MessageDialog?,
                                                v: View?
                                            ): Boolean {

                                                // Page code 1 makes the permanent delete act on the
                                                // tag table.
                                                dropData(1, itemData.id)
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
                }
                object : BaseRvAdapter<TabList, ThreeRyItemBinding>() {
                    override fun getViewBinding(
                        viewType: Int,
                        from: LayoutInflater,
                        parent: ViewGroup
                    ): ThreeRyItemBinding {
                        // Same reflective inflate as the memo adapter, using the tag row binding.
                        return ThreeRyItemBinding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            java.lang.Boolean.TYPE
                        ).invoke(null, LayoutInflater.from(context), parent, false)
                                as ThreeRyItemBinding
                    }

                    override fun bindView(binding: ViewBinding, entity: Any?, position: Int) {
                        config.bindView.invoke(
                            binding as ThreeRyItemBinding,
                            entity as TabList,
                            position,
                            sSelectPosition
                        )
                    }
                }.also { adapter ->
                    this.adapter = adapter
                    // Starts empty, like the memo branch; rows arrive through what-code 1.
                    adapter.refreshData(list)
                    adapter.obDataList.observe(viewLifecycleOwner, Observer {
                        this.layoutManager =
                            if (it) (config.layoutManger ?: LinearLayoutManager(this.context)) else LinearLayoutManager(
                                this.context
                            )
                    })

                    // Kept so MyHandler can reach this adapter when what-code 1 arrives.
                    tabAdapter = adapter
                }
            }
        }
    }

    /**
     * The page code picks the table: 0 restores a memo by id, and any other value restores a tag.
     */
    fun recoverData(page: Int, id: Int) {
        Thread {
            if (page == 0) {
                TextRepo.textRepo.recoverById(id)
            } else {
                TextRepo.textRepo.recoverTabById(id)
            }
            // Reloads after the change so the restored row leaves the list. selectData starts its
            // own thread, so this worker only starts it.
            selectData(page)
        }.start()
    }

    /**
     * The page code picks the table for a permanent delete, then the list is reloaded the same way
     * recoverData reloads it.
     */
    fun dropData(page: Int, id: Int) {
        Thread {
            if (page == 0) {
                TextRepo.textRepo.trueDeleteById(id)
            } else {
                TextRepo.textRepo.trueDeleteTabById(id)
            }
            selectData(page)
        }.start()
    }

    /**
     * Both adapter fields stay null until initView, and only the one for this page is ever set.
     */
    var tabAdapter: BaseRvAdapter<TabList, ThreeRyItemBinding>? =
        null
    var memoAdapter: BaseRvAdapter<MemoEntity, HomePageRyItemBinding>? =
        null


    /**
     * 查询全部数据
     */
    fun selectData(page: Int) {
        // Page 0 runs the memo query and posts what-code 0; any other page runs the tag query and
        // posts what-code 1.
        if (page == 0) {
            Thread {
                // The argument 0 is passed through to the repository as written.
                val list = TextRepo.textRepo.selectAll(0)

                // Message.obtain takes a message from the system pool instead of allocating a new
                // one.
                val message = Message.obtain()
                message.what = 0
                message.obj = list
                // The query result crosses to MyHandler's looper thread, where the adapter is
                // updated; the worker thread never touches views.
                myHandler.sendMessage(message)
            }.start()
        } else {
            Thread {
                val list = TextRepo.textRepo.selectTabAll(0)

                val message = Message.obtain()
                message.what = 1
                message.obj = list
                myHandler.sendMessage(message)
            }.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so changes made while it was hidden are shown.
        selectData(page)
    }


    /**
     * 创建自定义 Handler
     */
    var myHandler = MyHandler(WeakReference(this))


    /**
     * The handler binds to Looper.myLooper() of the thread that constructs the fragment, because
     * the myHandler field initializer runs then; the `!!` throws if that thread has no looper.
     * Holding the fragment weakly keeps queued messages from keeping it alive.
     */
    class MyHandler(var weakReference: WeakReference<ThreePage>) :
        Handler(Looper.myLooper()!!) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the fragment has already been collected, the message is dropped without any
            // update.
            val threePage = weakReference.get()
            if (threePage != null) {
                // The `what` codes must match selectData: 0 carries MemoEntity rows for
                // memoAdapter, and 1 carries TabList rows for tabAdapter. Only the
                // adapter for this fragment's page is set, so `?.` ignores the other kind.
                when (msg.what) {
                    0 -> {
                        // The list type is not checked at runtime. toMutableList makes a new list,
                        // so the adapter does not share the worker's result.
                        val list = msg.obj as List<MemoEntity>
                        threePage.memoAdapter?.refreshData(list.toMutableList())

                    }

                    1 -> {
                        val list = msg.obj as List<TabList>
                        // Copies the tag rows the same way before replacing the adapter's data.
                        threePage.tabAdapter?.refreshData(list.toMutableList())
                    }
                }
            }
        }
    }

}
