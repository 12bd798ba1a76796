/*
 * Chooses the RecyclerView's layout manager from a Boolean: false gives a vertical
 * LinearLayoutManager, while true or null gives the config's layoutManger, or a list when that is
 * unset. Implementing (Boolean?)->Unit lets it be wrapped as an Observer.
 */
package com.evraria.module_main.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.Jieqi24RyItemBinding
import com.evraria.module_main.entity.JieQiEntity

 class Main3LayoutObserver( private  val recyclerView: RecyclerView,private  val adapterConfig: BindViewAdapterConfig<Jieqi24RyItemBinding,JieQiEntity>):(Boolean?)->Unit {
    override fun invoke(b: Boolean?) {
        recyclerView.layoutManager  = when(b){
           false ->{
                LinearLayoutManager(recyclerView.context)
            }
            else ->{
                adapterConfig.layoutManger ?:LinearLayoutManager(recyclerView.context)
            }
        }
    }
}
