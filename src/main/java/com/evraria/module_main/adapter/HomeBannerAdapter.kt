/*
 * Feeds a banner carousel whose items are drawable resource ids. It starts with an empty list,
 * inflates item_home_banner_ry for each holder and sets that holder's image view to the bound
 * resource.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.module_main.R
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter :
    BannerAdapter<Int, ImageAndTextHolder>(ArrayList()) {

    override fun onBindView(
        holder: ImageAndTextHolder,
        data: Int, position: Int, size: Int
    ) {
        holder.imageView.setImageResource(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageAndTextHolder {
        // attachToRoot is false because the banner attaches the view itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_ry, parent, false)
        return ImageAndTextHolder(view)
    }
}
