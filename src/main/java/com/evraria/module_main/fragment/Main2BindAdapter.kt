/*
 * Adapts TagsImage items to BackgoundRyItemLargeBinding rows for a RecyclerView. BaseRvAdapter
 * asks it for a binding for each new row and calls it for each bind. Every bind goes to the lambda
 * stored in the BindViewAdapterConfig, so all per-item drawing lives in the caller's config.
 */
package com.evraria.module_main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.BackgoundRyItemLargeBinding
import com.example.mylibrary.TagsImage

 class Main2BindAdapter (private  val adapterConfig: BindViewAdapterConfig<BackgoundRyItemLargeBinding,TagsImage>) :
    BaseRvAdapter<TagsImage, BackgoundRyItemLargeBinding>(){

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): BackgoundRyItemLargeBinding {
        // inflates the item binding through its generated static inflate(LayoutInflater, ViewGroup, boolean)
        val method = BackgoundRyItemLargeBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; false leaves attaching the row to the
        // RecyclerView, while parent still supplies the layout params.
        return method.invoke(null, LayoutInflater.from(context), parent, false)  as BackgoundRyItemLargeBinding
    }

    override fun bindView(binding: BackgoundRyItemLargeBinding, entity: TagsImage, position: Int) {
        adapterConfig.bindView.invoke(binding,entity,position,sSelectPosition)
    }

}
