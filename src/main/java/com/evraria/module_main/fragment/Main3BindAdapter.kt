/*
 * Adapts JieQiEntity items to Jieqi24RyItemBinding rows. BaseRvAdapter asks it for a binding for
 * each new row and calls it for each position. Every bind is forwarded with sSelectPosition to the
 * BindViewAdapterConfig lambda, which does all the drawing.
 */
package com.evraria.module_main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.Jieqi24RyItemBinding
import com.evraria.module_main.entity.JieQiEntity

 class Main3BindAdapter (private  val adapterConfig: BindViewAdapterConfig<Jieqi24RyItemBinding,JieQiEntity>) :
    BaseRvAdapter<JieQiEntity, Jieqi24RyItemBinding>(){

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): Jieqi24RyItemBinding {
        // inflates the item binding through its generated static inflate(LayoutInflater, ViewGroup, boolean)
        val method = Jieqi24RyItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; false lets the RecyclerView attach the
        // row itself.
        return method.invoke(null, LayoutInflater.from(context), parent, false)  as Jieqi24RyItemBinding
    }

    override fun bindView(binding: Jieqi24RyItemBinding, entity: JieQiEntity, position: Int) {
        adapterConfig.bindView.invoke(binding,entity,position,sSelectPosition)
    }

}
