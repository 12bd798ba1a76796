/*
 * Shows stored images in a two-column staggered grid where each tile opens a detail screen, and an
 * add button opens the diary screen. initView builds the adapter with an empty list and stores it
 * in bindingAdapter. Each onResume queries ImageRepo on a new thread and sends the rows as a
 * what=1 message to MyHandler, which refreshes that adapter on the handler's looper thread. The
 * adapter's obDataList decides whether the list uses a linear layout or the configured grid.
 */
package com.evraria.module_main.viewpage

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.lifecycle.Observer

import com.example.mylibrary.activity.DiaryShowUIActivity
import com.example.mylibrary.room.ImageEntity
import com.example.mylibrary.room.ImageRepo
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.activity.ImageShowActivity1
import com.evraria.module_main.databinding.MainHomePageBinding
import com.evraria.module_main.databinding.OneRyItemBinding

import java.lang.ref.WeakReference

class SZpage : BaseViewModelFragment<MainHomePageBinding, BaseViewModel>() {
    override fun createViewBinding(): MainHomePageBinding {
        return MainHomePageBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Null until initView runs, so a what=1 message handled before then updates nothing because of
     * the safe call.
     */
    var bindingAdapter: BaseRvAdapter<ImageEntity, OneRyItemBinding>? = null

    override fun initView(view: View) {
        binding.addBtn.setOnFastClickListener {
            startActivity(Intent(context, DiaryShowUIActivity::class.java))
        }
        val bindViewAdapterConfig = BindViewAdapterConfig<OneRyItemBinding, ImageEntity>()
        binding.ry.apply {
            bindViewAdapterConfig.layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Stores the per-item callback that bindView at the adapter level calls later: it
            // loads the image URL into the tile and registers the tap handler.
            bindViewAdapterConfig.onBindView { binding, itemData, _, _ ->
                binding.image.glide(itemData.url)
                binding.root.setOnFastClickListener{
                    // Passes url, id and name as extras under those exact keys, so the receiving
                    // activity must read the same keys.
                    startActivity(Intent(this@SZpage.context,ImageShowActivity1::class.java)
                        .putExtra("url",itemData.url)
                        .putExtra("id",itemData.id)
                        .putExtra("name",itemData.name)
                    )
                }
            }
            val initList = mutableListOf<ImageEntity>()
            // This local val shadows the field of the same name and is copied into it just below.
            val bindingAdapter = object : BaseRvAdapter<ImageEntity, OneRyItemBinding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): OneRyItemBinding {
                    // The item binding is inflated through its generated static inflate method
                    return OneRyItemBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, LayoutInflater.from(context), parent, false) as OneRyItemBinding
                }

                override fun bindView(binding: OneRyItemBinding, entity: ImageEntity, position: Int) {
                    // Every bind goes through the config callback, which receives the row's
                    // position and the adapter's sSelectPosition.
                    bindViewAdapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }
            adapter = bindingAdapter
            bindingAdapter.refreshData(initList)
            this@SZpage.bindingAdapter=bindingAdapter
            bindingAdapter.obDataList.observe(viewLifecycleOwner, Observer {
                // A false emission gives a linear list; any other value gives the staggered grid
                // from the config, or a linear list if that is null.
                this.layoutManager = if (it == false) LinearLayoutManager(this@apply.context) else bindViewAdapterConfig.layoutManger
                    ?: LinearLayoutManager(this@apply.context)
            })
        }
    }
    /**
     * Holds the fragment through a WeakReference, so queued messages do not keep it alive.
     * Looper.myLooper()!! throws if the thread building the fragment has no looper.
     */
    class MyHandler(var weakReference: WeakReference<SZpage>):Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val page = weakReference.get()
            page?.apply {
                when(msg.what){
                    1 -> {
                        // The cast is unchecked: obj carries whatever selectAll returned.
                        @Suppress("UNCHECKED_CAST") val data = msg.obj as List<ImageEntity>
                        // Hands the adapter a fresh mutable copy of the query result.
                        bindingAdapter?.refreshData(data.toMutableList())
                    }
                    else->{}
                }
            }
        }
    }
    var myHandler = MyHandler(WeakReference(this@SZpage))

    //在Activity的生命周期中，需要执行数据库操作时，需要对数据库的操作过程放入线程中执行
    override fun onResume() {
        super.onResume()
        // A new thread starts on every resume, so the whole table is reloaded each time the
        // fragment returns to the foreground.
        Thread(Runnable{
            val selectAll = ImageRepo.imageRepo.selectAll()
            //查询的结果需要放到主线程的handler中重新定义方法执行修改视图操作
            val obtain = Message.obtain()
            obtain.what=1
            obtain.obj=selectAll
            myHandler.sendMessage(obtain)
        }).start()
    }
}
