/*
 * Adds an ImageView extension that hands any image source to Glide, with the load tied to the
 * view's lifecycle.
 */
package com.evraria.lib_base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a drawable resource id, a file path or a URL into this view.
 */
fun ImageView.glide(source: Any?) {
    Glide.with(this).load(source).into(this)
}
