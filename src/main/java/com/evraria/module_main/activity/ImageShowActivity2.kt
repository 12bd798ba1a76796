/*
 * Shows a single image identified by an Int extra and lets the user save it to the photo album.
 * The Int read under the "url" key goes to the glide extension for display and to
 * ImageUtils.getBitmap, whose Int overload treats it as a drawable resource id.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityShow2Binding
import com.evraria.module_permission.requestPermission

class ImageShowActivity2 :
    BaseViewModelActivity<ActivityShow2Binding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityShow2Binding {
        return ActivityShow2Binding.inflate(layoutInflater)
    }

    override fun initView() {

        getInt("url").let { url ->
            binding.imageShow.glide(url)
            // The handler is registered inside let, so it captures that same Int; once the
            // permission is granted it writes a PNG and closes the screen.
            binding.download.setOnFastClickListener {
                requestPermission(
                    arrayListOf(
                        Manifest.permission.READ_MEDIA_IMAGES to "允许应用保存图片到相册"
                    ),
                    action = {
                        ImageUtils.save2Album(ImageUtils.getBitmap(url), Bitmap.CompressFormat.PNG)
                        ToastUtils.showLong("已下载到相册")
                        finish()
                    })


            }
        }

    }
}
