/*
 * Adapts HomePage items for BaseRvAdapter by inflating a HomePageBinding for each view holder it
 * requests.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.databinding.HomePageBinding
import com.evraria.module_main.viewpage.HomePage

class ViewPageAdapter : BaseRvAdapter<HomePage, HomePageBinding>() {


    override fun getViewBinding(
        viewType: Int, from: LayoutInflater, parent: ViewGroup
    ): HomePageBinding {

        // attachToRoot is false so the list can add the view to parent itself.
        return HomePageBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: HomePageBinding, entity: HomePage, position: Int) {

    }
}
