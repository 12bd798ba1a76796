/*
 * Shows stored images in a two-column staggered grid, opens a diary screen from the add button and
 * opens a full view with the image's url, id and name when an item is tapped. initView builds the
 * adapter, whose bindView runs the lambda registered on the config. onResume reads every row from
 * ImageRepo on a worker thread and posts the list to MyHandler, which refreshes the adapter.
 * bindingAdapter is the state the two paths share.
 */
package com.evraria.module_main.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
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

class SZpage : BaseViewModelFragment<MainHomePageBinding,BaseViewModel>() {

    override fun createViewBinding(): MainHomePageBinding {
        return MainHomePageBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Read by MyHandler. It stays null until initView finishes, and the safe call then skips the
     * refresh.
     */
    var bindingAdapter: BaseRvAdapter<ImageEntity, OneRyItemBinding>? = null

    override fun initView(view: View) {

        binding.addBtn.setOnFastClickListener {
            startActivity(Intent(context, DiaryShowUIActivity::class.java))
        }

        binding.ry.apply {
            val list = mutableListOf<ImageEntity>()

            val config = BindViewAdapterConfig<OneRyItemBinding, ImageEntity>()
            // Kept in the config and only applied by the observer below, when obDataList is not
            // false.
            config.setLayoutManger(StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL))
            config.onBindView { viewBind, entity, _, _ ->

                    viewBind.image.glide(entity.url)

                        // The listener is set again on every bind, so a recycled item view always
                        // opens the entity it currently shows.
                        viewBind.root.setOnFastClickListener {

                            startActivity(
                                Intent(this@SZpage.context, ImageShowActivity1::class.java).putExtra(
                                    "url",
                                    entity.url
                                ).putExtra(
                                    "id",entity.id
                                ).putExtra(
                                    "name",entity.name
                                )
                            )
                        }

                }


            val rvAdapter = object : BaseRvAdapter<ImageEntity, OneRyItemBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                   // Inflates with the fragment's context instead of the passed inflater;
                   // attachToRoot is false because RecyclerView attaches item views itself.
                   return OneRyItemBinding.inflate(LayoutInflater.from(context),parent,false);
                }

                override fun bindView(binding: OneRyItemBinding, entity: ImageEntity, position: Int) {

                        config.getBindView().let {
                            // Passes getSSelectPosition() as the fourth argument, which the lambda
                            // above ignores.
                            it.invoke(binding,entity,position,getSSelectPosition())
                        }

                }
            }
            adapter = rvAdapter

            // Starts empty; rows arrive only after onResume's load.
            rvAdapter.refreshData(list)

            // Falls back to a linear layout when the adapter reports false
            rvAdapter.obDataList.observe(viewLifecycleOwner, Observer { isMatch ->
                layoutManager = if (isMatch == false) {
                    // A null value counts as a match, so only an explicit false gets this manager;
                    // otherwise the config's grid is used, or linear if the config holds none.
                    LinearLayoutManager(context)
                } else config.getLayoutManger() ?: LinearLayoutManager(context)

            })


            // Assigned after the adapter is attached, so refreshes from MyHandler reach the same
            // adapter the list shows.
            bindingAdapter = rvAdapter

        }


    }

    override fun onResume() {
        super.onResume()

        // A new thread starts on every resume, so the database read never runs on the looper
        // thread.
        Thread{

            val selectAll = ImageRepo.imageRepo.selectAll()

            Message.obtain().apply {
                // handleMessage ignores every other code.
                what = 1
                obj = selectAll
                myHandler.sendMessage(this)
            }


        }.start()


    }

    /**
     * Built during field initialisation, so the handler uses the looper of the thread that
     * constructs the fragment.
     */
    var myHandler:MyHandler = MyHandler(WeakReference(this))


    // Receives the image list loaded on the worker thread and refreshes the adapter
    class MyHandler(var weakReference: WeakReference<SZpage>) : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // If the fragment has been collected, the message is dropped.
            weakReference.get()?.let {
                if (msg.what == 1){

                    // toMutableList gives refreshData its own copy of the loaded rows.
                    val list:List<ImageEntity> = msg.obj as List<ImageEntity>

                    it.bindingAdapter?.refreshData(list.toMutableList())
                }
            }

        }
    }
}
