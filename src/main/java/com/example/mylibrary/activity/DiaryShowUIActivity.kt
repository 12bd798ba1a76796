/*
 * Runs a diary editing screen where a bottom toolbar opens slide-in panels for backgrounds,
 * photos, paint brushes and stickers, each backed by a picker list whose choice is applied to the
 * CustomFrameLayout canvas in binding.bitmap. The field currentShowPosition is shared by the
 * toolbar handlers, the picker taps and closeTools, so that opening one panel first collapses
 * whichever panel was recorded. Saving writes the canvas frame as a PNG in the app's external
 * Pictures directory, then inserts an ImageEntity row with that path and the title on a worker
 * thread before closing the screen. initView wires all listeners and fills the pickers once,
 * before any panel can be opened by a tap.
 */
package com.example.mylibrary.activity

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.mylibrary.Image
import com.example.mylibrary.R
import com.example.mylibrary.TagsImage
import com.example.mylibrary.WidthAndHeight
import com.example.mylibrary.animation.hideHeightAnimation
import com.example.mylibrary.animation.showHeightAnimation
import com.example.mylibrary.animation.viewHeight
import com.example.mylibrary.databinding.ActivityDiaryShowUiBinding
import com.example.mylibrary.databinding.BackgoundRyItemBinding
import com.example.mylibrary.databinding.PaintRyItemBinding
import com.example.mylibrary.databinding.PhotoRyItemBinding
import com.example.mylibrary.databinding.TagsRyItemBinding
import com.example.mylibrary.imageDataSecond
import com.example.mylibrary.listData
import com.example.mylibrary.paintList
import com.example.mylibrary.room.ImageEntity
import com.example.mylibrary.room.ImageRepo
import com.example.mylibrary.tagsImageList
import com.example.mylibrary.view.CustomFrameLayout
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import java.lang.reflect.Method
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Uses a plain BaseViewModel built in createViewModel; the editing work goes through the view
 * binding and the currentShowPosition field instead of the view model.
 */
class DiaryShowUIActivity : BaseViewModelActivity<ActivityDiaryShowUiBinding, BaseViewModel>() {
    /**
     * Created while the activity object is constructed, so the handler binds to the looper of the
     * constructing thread; the weak reference keeps pending messages from holding the activity in
     * memory.
     */
    var myHandler = MyHandler<DiaryShowUIActivity>(WeakReference(this))
    var currentShowPosition: Int = -1//0背景 1文字 2照片  3画笔 4贴纸

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityDiaryShowUiBinding {
        return ActivityDiaryShowUiBinding.inflate(layoutInflater)
    }

    /**
     * Each call only attaches listeners or fills a list, and none of them reads state set by
     * another, so panels and pickers are ready before the first tap.
     */
    override fun initView() {
        setLeftBack()
        setRightSave()
        setBackGroundAdapter()
        setTagsAdapter()
        setPhotoAdapter()
        setPaintAdapter()
        setBottomToolsClickListener()
        saveBitmap()
    }


    /**
     * Only binds the save button; the real work is in save(), which the back dialog also calls.
     */
    fun saveBitmap() {
        binding.rightFinish.setOnFastClickListener {
            save()
        }
    }

    /**
     * Checks the title, writes the canvas frame to a file named by a random UUID, then records it.
     * Example: with a Pictures directory P and a generated id U, the file is P/U.PNG and that
     * exact string goes into the ImageEntity together with the title.
     */
    fun save() {
        // An empty title stops the save before any file is created or any row is inserted.
        val text = binding.titleText.text.toString()
        if (text.isEmpty()){
            ToastUtils.showLong("标题不能为空")
            return
        }
        var bitmap = binding.bitmap.frame
        var path = getPath()
        // A new UUID on every save keeps repeated saves under the same title from overwriting
        // earlier files.
        var uuid = UUID.randomUUID()
        // The PNG is written on the calling thread before the database row exists. The row stores
        // the exact same path string, so the row always points at this file. With no storage or a
        // failed write, no row is inserted and the editor stays open.
        if (path == null || !ImageUtils.save(bitmap, "$path/$uuid.PNG", Bitmap.CompressFormat.PNG)) {
            ToastUtils.showLong("保存失败")
            return
        }
        // The database insert runs on a new worker thread so it stays off the main thread; the
        // title is read again here, and finish() is only reached after the insert returns.
        var thread = Thread {
            ImageRepo.imageRepo
                .insert(ImageEntity("$path/$uuid.PNG", binding.titleText.text.toString()))
            ToastUtils.showLong("已保存")
            finish()
        }
        thread.start()
    }

    /**
     * Returns the absolute path of the app-specific external Pictures directory, or null when
     * getExternalFilesDir reports no usable storage; save() treats null as a failed save.
     */
    fun getPath():String?{
        var file = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var path = file?.absolutePath
        Log.i("ceshi", "getPath: $path")
        return path
    }

    /**
     * Collapses the panel recorded in currentShowPosition and swaps its icon back to the _nor
     * drawable. It does not change currentShowPosition itself; every caller assigns the new value
     * afterwards. With -1, or any value outside 0 to 4, nothing happens.
     */
    fun closeTools() {
        when (currentShowPosition) {
            0 -> {
                binding.backgroundIcon.setImageResource(R.drawable.icon_background_nor)
                binding.cardBackground.hideHeightAnimation()
            }
            1 -> {
                binding.wordIcon.setImageResource(R.drawable.icon_word_nor)
                binding.cardWord.hideHeightAnimation()
            }
            2 -> {
                binding.photoIcon.setImageResource(R.drawable.icon_photo_nor)
                binding.cardPhoto.hideHeightAnimation()
            }
            3 -> {
                binding.paintIcon.setImageResource(R.drawable.icon_paint_nor)
                binding.cardPaint.hideHeightAnimation()
                // Leaving paint through this path also sets the canvas back to MODE_NONE,
                // replacing the MODE_DRAG chosen in the paint picker.
                binding.bitmap.setPaintMode(CustomFrameLayout.MODE_NONE)
            }
            4 -> {
                binding.tagsIcon.setImageResource(R.drawable.icon_tags_nor)
                binding.cardTags.hideHeightAnimation()
            }
        }
    }


    /**
     * Each panel toggle checks the card's current height: a height of 0 counts as closed, so a tap
     * collapses the recorded panel and opens this one; any other height closes it and resets
     * currentShowPosition to -1. Example: with the photo panel open (position 2), tapping tags
     * runs closeTools, which hides the photo card, then opens the tags card and stores 4.
     */
    fun setBottomToolsClickListener() {
        binding.background.setOnFastClickListener {
            if (binding.cardBackground.height == 0) {
                closeTools()
                binding.backgroundIcon.setImageResource(R.drawable.icon_background)
                binding.cardBackground.showHeightAnimation(viewHeight)
                currentShowPosition = 0
            } else {
                binding.backgroundIcon.setImageResource(R.drawable.icon_background_nor)
                binding.cardBackground.hideHeightAnimation()
                currentShowPosition = -1
            }
        }
        // The word button opens no panel; it places a fixed sample string on the canvas and leaves
        // currentShowPosition unchanged.
        binding.word.setOnFastClickListener {
            binding.bitmap.showText("测试文字")
        }
        binding.photo.setOnFastClickListener {
            if (binding.cardPhoto.height == 0) {
                closeTools()
                binding.photoIcon.setImageResource(R.drawable.icon_photo)
                binding.cardPhoto.showHeightAnimation(viewHeight)
                currentShowPosition = 2
            } else {
                binding.photoIcon.setImageResource(R.drawable.icon_photo_nor)
                binding.cardPhoto.hideHeightAnimation()
                currentShowPosition = -1
            }
        }
        binding.paint.setOnFastClickListener {
            if (binding.cardPaint.height == 0) {
                // closeTools is skipped when paint is already the recorded tool, so reopening the
                // paint panel keeps the current MODE_DRAG brush instead of falling back to
                // MODE_NONE.
                if (currentShowPosition != 3) {
                    closeTools()
                }
                binding.paintIcon.setImageResource(R.drawable.icon_paint)
                binding.cardPaint.showHeightAnimation(viewHeight)
                currentShowPosition = 3
            } else {
                // Only the card collapses here; the icon, currentShowPosition and the canvas paint
                // mode stay as they are, so paint remains the active tool until another panel runs
                // closeTools.
                binding.cardPaint.hideHeightAnimation()
            }
        }
        binding.tags.setOnFastClickListener {
            if (binding.cardTags.height == 0) {
                closeTools()
                binding.tagsIcon.setImageResource(R.drawable.icon_tags)
                binding.cardTags.showHeightAnimation(viewHeight)
                currentShowPosition = 4
            } else {
                binding.tagsIcon.setImageResource(R.drawable.icon_tags_nor)
                binding.cardTags.hideHeightAnimation()
                currentShowPosition = -1
            }
        }
        // Undo is handed entirely to the canvas view.
        binding.undo.setOnFastClickListener{
            binding.bitmap.undo()
        }

    }

    /**
     * The four picker setup methods share one pattern: a BindViewAdapterConfig holds the per-item
     * bind lambda and a three-column staggered grid, an anonymous BaseRvAdapter inflates the item
     * binding and forwards binding to that config, and the shared list for that picker is passed
     * in last.
     */
    fun setPaintAdapter() {
        binding.paintRy.let {
            val data = ArrayList<Int>()
            val bindViewAdapterConfig = BindViewAdapterConfig<PaintRyItemBinding, Int>()
            // Inside this lambda the parameter binding is the item's binding, while this.binding
            // is the activity's binding that holds the canvas and the panels.
            bindViewAdapterConfig.onBindView { binding, itemData, p, selectP ->
                binding.image.glide(itemData)
                binding.root.setOnFastClickListener {
                    // MODE_DRAG draws with the chosen drawable, which is scaled to 50×50. Only the
                    // panel is hidden, so paint stays the current tool.
                    this.binding.bitmap.setPaintMode(CustomFrameLayout.MODE_DRAG)
                    this.binding.bitmap.setPaintBitmap(ImageUtils.getBitmap(itemData, WidthAndHeight.paintWidth, WidthAndHeight.paintHeight))
                    this.binding.cardPaint.hideHeightAnimation()
                }
            }
            // Three columns with vertical scrolling; this is the manager restored whenever the
            // observer below receives a state other than false.
            bindViewAdapterConfig.layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            val adapter = object :
                BaseRvAdapter<Int, PaintRyItemBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                    // The inflater is built from context instead of the from parameter, and
                    // attachToParent is false because RecyclerView attaches item views itself.
                    val inflater = LayoutInflater.from(context)
                    // The item binding is inflated through its generated static inflate method
                    val method: Method = PaintRyItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return method.invoke(null, inflater, parent, false) as PaintRyItemBinding
                }
                override fun bindView(
                    binding: ViewBinding,
                    entity: Any?,
                    position: Int
                ) {
                    // The raw entity is cast to Int here, so the list given to refreshData may
                    // only hold Int values; sSelectPosition is passed through unchanged from the
                    // base adapter.
                    bindViewAdapterConfig.bindView(
                        binding as PaintRyItemBinding,
                        entity as Int,
                        position,
                        sSelectPosition
                    )
                }
            }
            it.adapter = adapter
            // An empty list goes in first, and the real paintList only after the observer below is
            // attached.
            adapter.refreshData(data)
            // A false state switches the list to a single-column LinearLayoutManager; true or any
            // other value restores the configured grid, and a linear manager is used only if the
            // config holds none.
            adapter.obDataList.observe(this, Observer { state ->
                when (state) {
                    false -> {
                        it.layoutManager = LinearLayoutManager(it.context)
                    }
                    else -> {
                        it.layoutManager = bindViewAdapterConfig.layoutManger ?: LinearLayoutManager(it.context)
                    }
                }
            })
            adapter.refreshData(paintList)
        }
    }

    /**
     * Photo picker: each Image entry's url feeds both the thumbnail and the full load on tap.
     */
    fun setPhotoAdapter() {
        binding.photoRy.let {
            val data = ArrayList<Image>()
            val bindViewAdapterConfig = BindViewAdapterConfig<PhotoRyItemBinding, Image>()
            bindViewAdapterConfig.onBindView { binding, itemData, p, selectP ->
                binding.image.glide(itemData.url)
                binding.root.setOnFastClickListener {
                    // Glide decodes the tapped url into a 355 by 200 target; the bitmap is placed
                    // on the canvas and the panel closed only in onResourceReady, so a load that
                    // never succeeds leaves the panel open.
                    Glide.with(this).asBitmap().load(itemData.url).into(object : SimpleTarget<Bitmap>(355,200){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // this@DiaryShowUIActivity is needed because inside the SimpleTarget
                            // object, this refers to the target and not the activity.
                            this@DiaryShowUIActivity.binding.bitmap.showImage(resource)
                            this@DiaryShowUIActivity.binding.photoIcon.setImageResource(R.drawable.icon_photo_nor)
                            this@DiaryShowUIActivity.binding.cardPhoto.hideHeightAnimation()
                            this@DiaryShowUIActivity.currentShowPosition = -1
                        }
                    })
                }
            }
            bindViewAdapterConfig.layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            val adapter = object :
                BaseRvAdapter<Image, PhotoRyItemBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                    val inflater = LayoutInflater.from(context)
                    // The item binding is inflated through its generated static inflate method
                    val method: Method = PhotoRyItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return method.invoke(null, inflater, parent, false) as PhotoRyItemBinding
                }
                override fun bindView(
                    binding: ViewBinding,
                    entity: Any?,
                    position: Int
                ) {
                    // Entities are cast to Image, matching the imageDataSecond list passed in
                    // below.
                    bindViewAdapterConfig.bindView(
                        binding as PhotoRyItemBinding,
                        entity as Image,
                        position,
                        sSelectPosition
                    )
                }
            }
            it.adapter = adapter
            adapter.refreshData(data)
            adapter.obDataList.observe(this, Observer { state ->
                when (state) {
                    false -> {
                        it.layoutManager = LinearLayoutManager(it.context)
                    }
                    else -> {
                        it.layoutManager = bindViewAdapterConfig.layoutManger ?: LinearLayoutManager(it.context)
                    }
                }
            })
            adapter.refreshData(imageDataSecond)
        }
    }

    /**
     * Sticker picker: each TagsImage resource is shown as a thumbnail and, on tap, decoded by
     * ImageUtils with no requested size and added to the canvas through showTags.
     */
    fun setTagsAdapter() {
        binding.tagsRy.let {
            val data = ArrayList<TagsImage>()
            val bindViewAdapterConfig = BindViewAdapterConfig<TagsRyItemBinding, TagsImage>()
            bindViewAdapterConfig.onBindView { binding, itemData, p, selectP ->
                binding.image.glide(itemData.resource)
                binding.root.setOnFastClickListener {
                    this.binding.bitmap.showTags(ImageUtils.getBitmap(itemData.resource))
                    this.binding.tagsIcon.setImageResource(R.drawable.icon_tags_nor)
                    this.binding.cardTags.hideHeightAnimation()
                    // Clearing the recorded position means a later closeTools call will not try to
                    // hide this already collapsing panel again.
                    currentShowPosition = -1
                }
            }
            bindViewAdapterConfig.layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            val adapter = object :
                BaseRvAdapter<TagsImage, TagsRyItemBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                    val inflater = LayoutInflater.from(context)
                    // The item binding is inflated through its generated static inflate method
                    val method: Method = TagsRyItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return method.invoke(null, inflater, parent, false) as TagsRyItemBinding
                }
                override fun bindView(
                    binding: ViewBinding,
                    entity: Any?,
                    position: Int
                ) {
                    bindViewAdapterConfig.bindView(
                        binding as TagsRyItemBinding,
                        entity as TagsImage,
                        position,
                        sSelectPosition
                    )
                }
            }
            it.adapter = adapter
            adapter.refreshData(data)
            adapter.obDataList.observe(this, Observer { state ->
                when (state) {
                    false -> {
                        it.layoutManager = LinearLayoutManager(it.context)
                    }
                    else -> {
                        it.layoutManager = bindViewAdapterConfig.layoutManger ?: LinearLayoutManager(it.context)
                    }
                }
            })
            adapter.refreshData(tagsImageList)
        }
    }

    /**
     * Background picker: items are drawable resource ids, and a tap hands the id to the canvas as
     * its background, then collapses the panel.
     */
    fun setBackGroundAdapter() {
        binding.backgroundRy.let {
            val data = ArrayList<Int>()
            val bindViewAdapterConfig = BindViewAdapterConfig<BackgoundRyItemBinding, Int>()
            bindViewAdapterConfig.onBindView { binding, itemData, p, selectP ->
                binding.image.glide(itemData)
                binding.root.setOnFastClickListener {
                    this.binding.bitmap.setViewBackground(itemData)
                    this.binding.backgroundIcon.setImageResource(R.drawable.icon_background_nor)
                    this.binding.cardBackground.hideHeightAnimation()
                    currentShowPosition = -1
                }
            }
            bindViewAdapterConfig.layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            val adapter = object :
                BaseRvAdapter<Int, BackgoundRyItemBinding>() {
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                    val inflater = LayoutInflater.from(context)
                    // The item binding is inflated through its generated static inflate method
                    val method: Method = BackgoundRyItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return method.invoke(null, inflater, parent, false) as BackgoundRyItemBinding
                }
                override fun bindView(
                    binding: ViewBinding,
                    entity: Any?,
                    position: Int
                ) {
                    bindViewAdapterConfig.bindView(
                        binding as BackgoundRyItemBinding,
                        entity as Int,
                        position,
                        sSelectPosition
                    )
                }
            }
            it.adapter = adapter
            adapter.refreshData(data)
            adapter.obDataList.observe(this, Observer { state ->
                when (state) {
                    false -> {
                        it.layoutManager = LinearLayoutManager(it.context)
                    }
                    else -> {
                        it.layoutManager = bindViewAdapterConfig.layoutManger ?: LinearLayoutManager(it.context)
                    }
                }
            })
            adapter.refreshData(listData)
        }
    }

    /**
     * The back button does not leave at once; it asks whether to save. The button listeners are
     * attached to the dialog returned by show().
     */
    fun setLeftBack() {
        binding.leftBack.setOnFastClickListener {
            MessageDialog.build()
                .setStyle(MaterialStyle.style())
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle("返回")
                .setMessage("是否保存?")
                .setOkButton("保存")
                .setCancelButton("取消")
                .setCancelTextInfo(TextInfo().setFontColor(ContextCompat.getColor(this, com.evraria.lib_res.R.color.black30)))
                .show()
                .setOkButton(object : OnDialogButtonClickListener<MessageDialog> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        // save() can return without closing the activity when the title is empty
                        // or the image cannot be written.
                        save()
                        return true
                    }
                })
                .setCancelButton(object : OnDialogButtonClickListener<MessageDialog> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        // Cancel leaves the screen without writing any file or database row.
                        finish()
                        return true
                    }
                })
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setRightSave() {
    }


    /**
     * Bound at construction to the current thread's looper; the !! makes construction throw on a
     * thread that has no looper.
     */
    class MyHandler<T>(var weakReference: WeakReference<DiaryShowUIActivity>) :
        Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages are ignored once the activity has been collected, because get() then
            // returns null.
            weakReference.get()?.apply {
                when (msg.what) {
                    1 -> {
                        // A message with what equal to 1 carries a List<ImageEntity> in obj; the
                        // cast is unchecked.
                        var list = msg.obj as List<ImageEntity>
                    }
                }
            }
        }

    }
}
