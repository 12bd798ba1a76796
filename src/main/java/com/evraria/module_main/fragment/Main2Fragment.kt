/*
 * Shows tagsImageList in binding.ry as a three-column vertical staggered grid of images, and opens
 * ImageShowActivity2 with the tapped item's resource as the "url" extra. The grid is built from a
 * BindViewAdapterConfig that is handed to Main2BindAdapter. Main2LayoutObserver watches the
 * adapter's obDataList and swaps the RecyclerView's layout manager between that grid and a plain
 * list. An information-flow ad is loaded into binding.flAd on every resume.
 */
package com.evraria.module_main.fragment

import android.content.Intent
import android.view.View
import com.example.mylibrary.tagsImageList
import com.example.mylibrary.TagsImage
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_main.activity.ImageShowActivity2
import com.evraria.module_main.databinding.BackgoundRyItemLargeBinding
import com.evraria.module_main.databinding.FragmentMain2Binding
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class Main2Fragment :BaseViewModelFragment<FragmentMain2Binding,BaseViewModel>(){

    /**
     * Set once initView has built the adapter, and null before that.
     */
    var bindingAdapter: BaseRvAdapter<TagsImage, BackgoundRyItemLargeBinding>? = null
    override fun createViewBinding(): FragmentMain2Binding {
        return FragmentMain2Binding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView(view: View) {

        // Inside apply, this is the RecyclerView, so adapter = sets its adapter and this is the
        // view the observer re-lays out.
        binding.ry.apply {
            val initList:MutableList<TagsImage> = mutableListOf()
            val config = BindViewAdapterConfig<BackgoundRyItemLargeBinding, TagsImage>().apply {
                this.layoutManger = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
                onBindView{ viewBinding, itemData, position, selectPosition ->

                    viewBinding.image.glide(itemData.resource)
                    viewBinding.root.setOnFastClickListener {
                        // A new listener is set on each bind, so a recycled row always opens the
                        // item it currently shows; the this@Main2Fragment label picks the fragment
                        // over the enclosing apply receivers.
                        startActivity(
                            Intent(
                                this@Main2Fragment.context,
                                ImageShowActivity2::class.java
                            )
                                .putExtra("url",itemData.resource)
                        )
                    }
                }
            }
            val bindAdapter = Main2BindAdapter(config)
            adapter = bindAdapter
            bindAdapter.refreshData(initList)
            // switches the layout manager whenever the adapter reports a data-list change
            bindAdapter.obDataList.observe(viewLifecycleOwner, Observer<Boolean>(Main2LayoutObserver(this, config)))
            bindingAdapter = bindAdapter
            // toMutableList makes a new list, so changes to the adapter's list leave tagsImageList
            // untouched.
            bindingAdapter!!.refreshData(tagsImageList.toMutableList())

        }


    }

    override fun onResume() {
        super.onResume()
        CSJAdMangeHolder.loadInformationFlowAd(requireActivity(),binding.flAd,"MainTwoFragment",AppUsersInfoUtils.isVip())

    }


}
