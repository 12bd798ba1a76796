/*
 * Holds one list row and its image view, found once; requireViewById throws if the row has no
 * R.id.image.
 */
package com.evraria.module_main.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.R

class ImageAndTextHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.requireViewById(R.id.image)
}
