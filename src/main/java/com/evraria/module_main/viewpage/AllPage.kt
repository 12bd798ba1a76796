/*
 * A fragment that shows a grid of images from hTagsList, plus three buttons that open other
 * screens. The grid uses an anonymous BaseRvAdapter whose bindView hands each row to the
 * onBindView lambda stored in adapterConfig. As a result, the adapter itself only inflates rows.
 * Two buttons open MemoShowActivity with a different memoTag string, and the third opens
 * DiaryShowUIActivity.
 */
package com.evraria.module_main.viewpage

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.example.mylibrary.activity.DiaryShowUIActivity
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.hTagsList
import com.evraria.module_main.activity.ImageShowActivity2
import com.evraria.module_main.activity.MemoShowActivity
import com.evraria.module_main.databinding.AllPageBinding
import com.evraria.module_main.databinding.BackgoundRyItemLargeBinding

class AllPage : BaseViewModelFragment<AllPageBinding, BaseViewModel>() {


    override fun createViewModel() = BaseViewModel()

    /**
     * Inflated from the fragment's own layoutInflater with no parent.
     */
    override fun createViewBinding() = AllPageBinding.inflate(layoutInflater)
    override fun initView(view: View) {
        binding.apply {
            tagsRy.apply {
                // Starts empty, so the first refreshData shows no items before hTagsList is
                // loaded.
                val list = arrayListOf<Int>()
                val adapterConfig = BindViewAdapterConfig<BackgoundRyItemLargeBinding, Int>().apply {
                    // Only stored on the config here; the observer below decides whether it is
                    // actually applied.
                    layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                    onBindView { binding, entity, position, sSelectPosition ->
                        binding.apply {
                            // Loads the Int item into the image, and the same value is sent to
                            // ImageShowActivity2 as the url extra on tap.
                            image.glide(entity)
                            root.setOnFastClickListener {
                                startActivity(
                                    Intent(this@AllPage.context, ImageShowActivity2::class.java)
                                        .putExtra("url", entity)
                                )
                            }
                        }
                    }
                }
                val rvAdapter = object :BaseRvAdapter<Int,BackgoundRyItemLargeBinding>(){
                    /**
                     * 绑定监听数据    如果 需要使用DACA绑定 在重写的该方法中 使用 config.bindView.invoke(binding, entity, position, getSSelectPosition())即可
                     *
                     * @param binding ViewBinding
                     * @param entity Any?
                     * @param position Int
                     */
                    override fun bindView(binding: BackgoundRyItemLargeBinding, entity: Int, position: Int) {
                        // The selected position comes from the adapter but is forwarded so the
                        // config lambda can use it.
                        adapterConfig.bindView.invoke(binding, entity, position, getSSelectPosition())
                    }

                    /**
                     * 创建ViewBinding实例
                     * @param viewType Int
                     * @param from LayoutInflater
                     * @param parent ViewGroup
                     * @return ViewBinding
                     */
                    override fun getViewBinding(
                        viewType: Int,
                        from: LayoutInflater,
                        parent: ViewGroup
                    ): ViewBinding {
                        // Calls the binding class's static inflate(LayoutInflater, ViewGroup,
                        // boolean) through reflection. The receiver is null because the method is
                        // static, and Kotlin's Boolean::class.java is the primitive boolean that
                        // this signature needs. Passing false leaves attaching the row to the
                        // RecyclerView.
                        return BackgoundRyItemLargeBinding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        ).invoke(null, LayoutInflater.from(context),parent,false) as BackgoundRyItemLargeBinding
                    }
                }
                adapter = rvAdapter
                rvAdapter.also {
                    it.refreshData(list)
                    // Tied to viewLifecycleOwner, so the observer stops when the fragment's view
                    // is destroyed.
                    it.obDataList.observe(viewLifecycleOwner){
                        // An emitted false gives a one-column list; any other value uses the
                        // config's three-column staggered grid, falling back to a list if none is
                        // set.
                        layoutManager = if(it == false) LinearLayoutManager(context) else adapterConfig.layoutManger?: LinearLayoutManager(context)
                    }
                    // Called after the observer is registered, so the layout choice follows the
                    // real data.
                    it.refreshData(hTagsList)
                }


            }
            sz.setOnFastClickListener {
                startActivity(
                    Intent(context,DiaryShowUIActivity::class.java)
                )
            }
            bwl.setOnFastClickListener {
                startActivity(Intent(requireActivity(),MemoShowActivity::class.java).putExtra("memoTag","备忘录"))
            }
            rj.setOnFastClickListener {
                startActivity(Intent(requireActivity(),MemoShowActivity::class.java).putExtra("memoTag","日记"))
            }
        }
    }


}
