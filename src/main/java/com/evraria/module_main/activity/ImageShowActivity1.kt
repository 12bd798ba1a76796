/*
 * Shows one stored image and lets the user delete it or save it to the photo album. initView reads
 * the url, name and id extras, displays the image through the glide extension, and wires two click
 * handlers that reuse those same values and close the screen when they finish.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.mylibrary.room.ImageRepo
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityShow1Binding
import com.evraria.module_permission.requestPermission

class ImageShowActivity1 :
    BaseViewModelActivity<ActivityShow1Binding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityShow1Binding {
        return ActivityShow1Binding.inflate(layoutInflater)
    }

    override fun initView() {

        val url = getString("url")
        val name = getString("name")
        val id = getInt("id")
        // Title and image are filled only when a url extra exists; the delete and download
        // handlers below are wired either way.
        if (url != null) {
            binding.titleBar.setTitle(name)
            binding.imageShow.glide(url)
        }

        binding.delete.setOnFastClickListener {
            // The database row is removed by id and then the file at url is deleted, both on this
            // background thread.
            Thread {
                ImageRepo.imageRepo.deleteById(id)
                FileUtils.delete(url)
                ToastUtils.showLong("删除成功")
                finish()
            }.start()
        }

        binding.download.setOnFastClickListener {
            // Saving waits for the READ_MEDIA_IMAGES request; only inside action is the bitmap
            // decoded from url and written to the album as PNG.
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
