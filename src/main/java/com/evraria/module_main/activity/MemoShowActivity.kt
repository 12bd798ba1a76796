/*
 * Runs the memo editor: it reads a category, an action flag and, for a saved memo, its id and
 * entity from the intent, lets the user style a title and a content field through six tool cards,
 * and writes the result to Room through TextRepo. Each tool decides at click time which field to
 * change by checking whether content has focus, so the title gets every change made while content
 * is unfocused. initView wires everything, first restoring the saved entity when action is
 * "continue" and then starting the length counter, so the counter begins from the restored text.
 * Focus changes call focusChangedInit to bring the tool widgets in line with the focused field,
 * and dataSave, dataUpdate and dataDelete each run their repository call on a new thread and then
 * finish the activity.
 */
package com.evraria.module_main.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityMemoShowBinding
import com.example.mylibrary.databinding.BackgoundRyItemBinding
import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.exception.MyException
import com.evraria.module_main.listData
import com.evraria.module_main.room.TextRepo
import com.evraria.module_main.tabName
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import java.lang.reflect.Method

class MemoShowActivity : BaseViewModelActivity<ActivityMemoShowBinding, BaseViewModel>() {
    /**
     * Written by switchTextStyle and actionByContinue, read back by focusChangedInit to highlight
     * the style buttons, and stored by dataSave and dataUpdate as the strings "1" to "3".
     */
    var titleStyle = 1 //1正常，2加粗，3倾斜
    var contentStyle = 1 //1正常，2加粗，3倾斜
    /**
     * The value "全部" is treated specially: the page title shows "备忘录" instead, and both save paths
     * store the tag "备忘录"; any other value is shown and saved as it is.
     */
    val memoTag by lazy { intent.getStringExtra("memoTag") }//备忘录分类
    val action by lazy { intent.getStringExtra("action") }//操作标志，"continue"为从应用内已保存的接着编辑,其余为新建
    /**
     * Falls back to -1 when the extra is absent; dataUpdate and dataDelete key their repository
     * calls on this id.
     */
    val dataId by lazy { intent.getIntExtra("dataId", -1) }//当前编辑实体的id
    /**
     * The cast throws if the "data" extra is missing, but being lazy it runs only on first read,
     * and actionByContinue, setLengthAndTime and dataUpdate read it only when action is
     * "continue".
     */
    val data by lazy{ intent.getSerializableExtra("data") as MemoEntity }//当前编辑实体
    /**
     * Holds a drawable resource id; clicking an item in the background list replaces it, and both
     * save paths store it as a decimal string.
     */
    var imageId = R.mipmap.background1//默认背景图
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityMemoShowBinding {
        return ActivityMemoShowBinding.inflate(layoutInflater)
    }

    /**
     * Shows the tools container and exactly one of the six cards: 1 background, 2 size, 3 colour,
     * 4 alignment, 5 style, 6 margin, hiding the other five. Any other id makes the container
     * visible and leaves every card as it was.
     */
    fun switchView(id: Int) {
        binding.tools.visibility = View.VISIBLE
        when (id) {
            1 -> {
                binding.cardBackground.visibility = View.VISIBLE
                binding.cardWordStyle.visibility = View.GONE
                binding.cardWordSize.visibility = View.GONE
                binding.cardWordColor.visibility = View.GONE
                binding.cardWordLayout.visibility = View.GONE
                binding.cardMargin.visibility = View.GONE
            }
            2 -> {
                binding.cardWordSize.visibility = View.VISIBLE
                binding.cardWordStyle.visibility = View.GONE
                binding.cardBackground.visibility = View.GONE
                binding.cardWordColor.visibility = View.GONE
                binding.cardWordLayout.visibility = View.GONE
                binding.cardMargin.visibility = View.GONE
            }
            3 -> {
                binding.cardWordColor.visibility = View.VISIBLE
                binding.cardWordStyle.visibility = View.GONE
                binding.cardWordSize.visibility = View.GONE
                binding.cardBackground.visibility = View.GONE
                binding.cardWordLayout.visibility = View.GONE
                binding.cardMargin.visibility = View.GONE
            }
            4 -> {//对齐方式
                binding.cardWordLayout.visibility = View.VISIBLE
                binding.cardWordStyle.visibility = View.GONE
                binding.cardWordSize.visibility = View.GONE
                binding.cardWordColor.visibility = View.GONE
                binding.cardBackground.visibility = View.GONE
                binding.cardMargin.visibility = View.GONE
            }
            5 -> {
                binding.cardWordStyle.visibility = View.VISIBLE
                binding.cardWordSize.visibility = View.GONE
                binding.cardWordColor.visibility = View.GONE
                binding.cardBackground.visibility = View.GONE
                binding.cardWordLayout.visibility = View.GONE
                binding.cardMargin.visibility = View.GONE
            }
            6 -> {
                binding.cardMargin.visibility = View.VISIBLE
                binding.cardWordStyle.visibility = View.GONE
                binding.cardWordSize.visibility = View.GONE
                binding.cardWordColor.visibility = View.GONE
                binding.cardBackground.visibility = View.GONE
                binding.cardWordLayout.visibility = View.GONE
            }


        }

    }


    /**
     * Highlights one of the left, center and right buttons and applies that horizontal gravity to
     * content if it has focus, otherwise to the title. TextView adds Gravity.TOP when the gravity
     * it is given has no vertical part, so setting LEFT reads back as TOP or LEFT, which is the
     * form focusChangedInit and the save paths compare against.
     */
    fun switchText(id: Int) {
        when (id) {
            1 -> {
                binding.left.setTextColor(getColor(R.color.text_selected))
                binding.center.setTextColor(getColor(R.color.text_nor))
                binding.right.setTextColor(getColor(R.color.text_nor))
                if (binding.content.isFocused) {
                    binding.content.gravity = Gravity.LEFT
                } else {
                    binding.title.gravity = Gravity.LEFT
                }
            }
            2 -> {
                binding.left.setTextColor(getColor(R.color.text_nor))
                binding.center.setTextColor(getColor(R.color.text_selected))
                binding.right.setTextColor(getColor(R.color.text_nor))
                if (binding.content.isFocused) {
                    binding.content.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    binding.title.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            3 -> {
                binding.left.setTextColor(getColor(R.color.text_nor))
                binding.center.setTextColor(getColor(R.color.text_nor))
                binding.right.setTextColor(getColor(R.color.text_selected))
                if (binding.content.isFocused) {
                    binding.content.gravity = Gravity.RIGHT
                } else {
                    binding.title.gravity = Gravity.RIGHT
                }
            }
        }
    }

    /**
     * Passing null as the family makes TextView apply the style to the default typeface. The
     * chosen code is also recorded in contentStyle or titleStyle, because the typeface is not read
     * back when the memo is saved.
     */
    fun switchTextStyle(id: Int) {
        when (id) {
            1 -> {
                binding.normal.setTextColor(getColor(R.color.text_selected))
                binding.bold.setTextColor(getColor(R.color.text_nor))
                binding.italic.setTextColor(getColor(R.color.text_nor))
                if (binding.content.isFocused) {
                    binding.content.setTypeface(null, Typeface.NORMAL)
                    contentStyle = 1
                } else {
                    binding.title.setTypeface(null, Typeface.NORMAL)
                    titleStyle = 1
                }

            }
            2 -> {
                binding.bold.setTextColor(getColor(R.color.text_selected))
                binding.normal.setTextColor(getColor(R.color.text_nor))
                binding.italic.setTextColor(getColor(R.color.text_nor))
                if (binding.content.isFocused) {
                    binding.content.setTypeface(null, Typeface.BOLD)
                    contentStyle = 2
                } else {
                    binding.title.setTypeface(null, Typeface.BOLD)
                    titleStyle = 2
                }

            }
            3 -> {
                binding.italic.setTextColor(getColor(R.color.text_selected))
                binding.normal.setTextColor(getColor(R.color.text_nor))
                binding.bold.setTextColor(getColor(R.color.text_nor))
                if (binding.content.isFocused) {
                    binding.content.setTypeface(null, Typeface.ITALIC)
                    contentStyle = 3
                } else {
                    binding.title.setTypeface(null, Typeface.ITALIC)
                    titleStyle = 3
                }
            }
        }
    }


    /**
     * 每次标题与内容获取焦点时，重新设置滑条与字体样式
     */
    fun focusChangedInit(name: String, hasFocus: Boolean) {
        // Only gaining focus is handled; when a field loses focus, the tools keep its state until
        // the other field gains focus.
        if (hasFocus) {
            if (name == "title") {
                // TextView.getTextSize returns pixels, while the size seek bar writes sp, so the
                // pixel value is divided by the scaled density to show it on the sp scale. For
                // example, 44 px reads as 16 where the scaled density is 2.75.
                binding.seekBar.seekBarText.text = (binding.title.textSize / resources.displayMetrics.scaledDensity).toInt().toString()
                // height is the measured pixel height of the spacer, which is 0 before the first
                // layout pass; the seek bar clamps the progress to its range, while the label
                // shows the raw value.
                binding.seekBarMargin.seekBarText.text = binding.titleMarin.height.toString()
                binding.seekBarMargin.seekBarMarginTop.progress = binding.titleMarin.height
                // These cases cover only the three TOP-combined values that switchText and
                // actionByContinue produce; any other gravity matches nothing and leaves the
                // alignment buttons unchanged.
                when (binding.title.gravity) {
                    Gravity.TOP or Gravity.LEFT -> {
                        switchText(1)
                    }
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                        switchText(2)
                    }
                    Gravity.TOP or Gravity.RIGHT -> {
                        switchText(3)
                    }
                }
                // switchTextStyle checks content.isFocused, which already reports true inside the
                // focus listener, so replaying the style recolours the buttons and reapplies the
                // same typeface to the field that just gained focus.
                when (titleStyle) {
                    1 -> {
                        switchTextStyle(1)
                    }
                    2 -> {
                        switchTextStyle(2)
                    }
                    3 -> {
                        switchTextStyle(3)
                    }
                }
            } else if (name == "content") {
                binding.seekBar.seekBarText.text = (binding.content.textSize / resources.displayMetrics.scaledDensity).toInt().toString()
                binding.seekBarMargin.seekBarText.text = binding.contentMarin.height.toString()
                binding.seekBarMargin.seekBarMarginTop.progress = binding.contentMarin.height
                when (binding.content.gravity) {
                    Gravity.TOP or Gravity.LEFT -> {
                        switchText(1)
                    }
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                        switchText(2)
                    }
                    Gravity.TOP or Gravity.RIGHT -> {
                        switchText(3)
                    }
                }
                when (contentStyle) {
                    1 -> {
                        switchTextStyle(1)
                    }
                    2 -> {
                        switchTextStyle(2)
                    }
                    3 -> {
                        switchTextStyle(3)
                    }
                }
            }
        }
    }

    /**
     * 如果是从应用内接着写的话，需要初始化原本编辑过的数据
     */
    fun actionByContinue() {
        // Restores every styling property the save paths write except the background, in the same
        // code scheme: gravity and style as "1" to "3", size in pixels, margin as pixel height.
        binding.title.setText(Editable.Factory.getInstance().newEditable(data.title))
        // The stored size is the pixel value read from getTextSize, and setting textSize takes sp,
        // so it is divided by the scaled density on the way back. A stored 44 px restores as 16 sp
        // where that density is 2.75.
        binding.title.textSize = data.titleSize/resources.displayMetrics.scaledDensity
        // The colour is stored as the decimal text of the ARGB int from currentTextColor, so
        // opaque black "-16777216" becomes 0xFF000000 again; toInt throws on text that is not a
        // number.
        binding.title.setTextColor(data.titleColor.toInt())
        // Codes outside 1 to 3 match no branch, so the field keeps its layout gravity.
        when(data.titleGravity.toInt()){
            1->{
                binding.title.gravity = Gravity.LEFT
            }
            2->{
                binding.title.gravity = Gravity.CENTER_HORIZONTAL
            }
            3->{
                binding.title.gravity = Gravity.RIGHT
            }
        }
        // The saved styles are kept in titleStyle and contentStyle too, which is what a later save
        // writes back.
        titleStyle = data.titleStyle.toInt()
        contentStyle = data.contentStyle.toInt()
        when(data.titleStyle.toInt()){
            1->{
                binding.title.setTypeface(null, Typeface.NORMAL)
            }
            2->{
                binding.title.setTypeface(null, Typeface.BOLD)
            }
            3->{
                binding.title.setTypeface(null, Typeface.ITALIC)
            }
        }
        // A new LinearLayout.LayoutParams with a full-width width replaces the spacer's params,
        // and its height is the saved pixel height.
        binding.titleMarin.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,data.titleMargin)
        binding.content.setText(Editable.Factory.getInstance().newEditable(data.content))
        binding.content.textSize = data.contentSize/resources.displayMetrics.scaledDensity
        binding.content.setTextColor(data.contentColor.toInt())
        when(data.contentGravity.toInt()){
            1->{
                binding.content.gravity = Gravity.LEFT
            }
            2->{
                binding.content.gravity = Gravity.CENTER_HORIZONTAL
            }
            3->{
                binding.content.gravity = Gravity.RIGHT
            }
        }
        when(data.contentStyle.toInt()){
            1->{
                binding.content.setTypeface(null, Typeface.NORMAL)
            }
            2->{
                binding.content.setTypeface(null, Typeface.BOLD)
            }
            3->{
                binding.content.setTypeface(null, Typeface.ITALIC)
            }
        }
        binding.contentMarin.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,data.contentMargin)
    }

    /**
     * Order matters here: the saved state is restored before setLengthAndTime reads the content
     * length, and the listeners set up below act on whichever field has focus when they fire.
     */
    override fun initView() {
        Log.i("ceshi","tag:${tabName}")
        if(action =="continue"){
            actionByContinue()
            // Deletion is offered only for a saved memo, since dataDelete removes the row by
            // dataId.
            binding.rightDelete.visibility = View.VISIBLE
        }
        if (memoTag == "全部"){
            binding.titleText.text = "备忘录"
        }else{
            binding.titleText.text = memoTag
        }

        setLengthAndTime()
        //背景图列表
        val backgroundRy = binding.backgroundRy
        val config = BindViewAdapterConfig<BackgoundRyItemBinding, Int>()
        // Each item is a drawable resource id; a click shows it on textBg and records it in
        // imageId for the next save.
        config.onBindView { adapterBinding, item, _, _ ->
            adapterBinding.image.glide(item)
            adapterBinding.root.setOnFastClickListener {
                binding.textBg.glide(item)
                imageId = item
            }
        }
        config.layoutManger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val adapter = object : BaseRvAdapter<Int, BackgoundRyItemBinding>() {
            override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): BackgoundRyItemBinding {
                // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by
                // reflection, so invoke receives null as its target; attachToParent is false
                // because RecyclerView attaches item views itself.
                val method: Method = BackgoundRyItemBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                return method.invoke(null, LayoutInflater.from(context), parent, false) as BackgoundRyItemBinding
            }

            override fun bindView(itemBinding: BackgoundRyItemBinding, entity: Int, position: Int) {
                config.bindView.invoke(itemBinding, entity, position, sSelectPosition)
            }
        }
        backgroundRy.adapter = adapter
        // The list is first filled with an empty list, and the observer below sets the layout
        // manager: a LinearLayoutManager whenever obDataList reports false, otherwise the
        // three-column staggered grid from config.
        adapter.refreshData(listOf<Int>().toMutableList())
        //无数据时用线性布局，有数据时用配置的布局
        adapter.obDataList.observe(this) {
            backgroundRy.layoutManager = if (it == false) {
                LinearLayoutManager(backgroundRy.context)
            } else {
                config.layoutManger ?: LinearLayoutManager(backgroundRy.context)
            }
        }
        // listData supplies the real background ids, after which the observer can switch to the
        // grid.
        adapter.refreshData(listData)
        binding.seekBar.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is shown in the label and set as the font size of content if it has focus,
            // otherwise of the title, even when neither field has focus.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.seekBar.seekBarText.text = progress.toString()
                if (binding.content.isFocused) {
                    // Progress is applied in sp, the unit focusChangedInit shows after dividing
                    // pixels by the scaled density.
                    binding.content.textSize = progress.toFloat()
                } else {
                    binding.title.textSize = progress.toFloat()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.seekBarMargin.seekBarMarginTop.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.seekBarMargin.seekBarText.text = progress.toString()
                if (binding.content.isFocused) {
                    // Progress becomes the spacer's height in pixels; for example, progress 24
                    // makes the content spacer 24 px tall, and the save paths later read that
                    // height back.
                    binding.contentMarin.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,progress)
                } else {
                    binding.titleMarin.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Both fields report focus gains here, so the size, margin, alignment and style tools
        // reflect the field about to be edited.
        binding.title.setOnFocusChangeListener { v, hasFocus ->
            focusChangedInit("title", hasFocus)
        }
        binding.content.setOnFocusChangeListener { v, hasFocus ->
            focusChangedInit("content", hasFocus)
        }
        // Each close button hides the shared tools container along with its own card, leaving the
        // others as switchView last set them.
        binding.close1.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardBackground.visibility = View.GONE
        }
        binding.close2.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardWordSize.visibility = View.GONE
        }
        binding.close3.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardWordColor.visibility = View.GONE
        }
        binding.close4.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardWordLayout.visibility = View.GONE
        }
        binding.close5.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardWordStyle.visibility = View.GONE
        }
        binding.close6.setOnFastClickListener {
            binding.tools.visibility = View.GONE
            binding.cardMargin.visibility = View.GONE
        }
        // Alignment and style buttons act on whichever field has focus at the moment of the click.
        binding.left.setOnFastClickListener {
            switchText(1)
        }
        binding.center.setOnFastClickListener {
            switchText(2)
        }
        binding.right.setOnFastClickListener {
            switchText(3)
        }
        binding.normal.setOnFastClickListener {
            switchTextStyle(1)
        }
        binding.bold.setOnFastClickListener {
            switchTextStyle(2)
        }
        binding.italic.setOnFastClickListener {
            switchTextStyle(3)
        }
        // A quick preset for black text; other colours come from the colour wheel below.
        binding.textBlack.setOnFastClickListener {
            if (binding.content.isFocused) {
                binding.content.setTextColor(getColor(R.color.black))
            } else {
                binding.title.setTextColor(getColor(R.color.black))
            }
        }
        // Returning true consumes any touch the card's children do not handle, so it stops at the
        // card and never reaches its parent.
        binding.cardWordStyle.setOnTouchListener { v, event ->
            true
        }
        binding.cardWordLayout.setOnTouchListener { v, event ->
            true
        }
        binding.cardWordColor.setOnTouchListener { v, event ->
            true
        }
        binding.cardWordSize.setOnTouchListener { v, event ->
            true
        }
        binding.cardBackground.setOnTouchListener { v, event ->
            true
        }
        binding.cardMargin.setOnTouchListener { v, event ->
            true
        }
        // The local action is the motion event's action and hides the intent-derived action
        // property within this lambda.
        binding.colorWheel.colorPickerView.setOnTouchListener { v: View?, event: MotionEvent? ->
            val action = event?.action
            if (action == MotionEvent.ACTION_MOVE) {
            //如果是触屏滑动
            } else if (action == MotionEvent.ACTION_DOWN) {
            //如果是刚进行触屏
            } else if (action == MotionEvent.ACTION_UP) {
            //手指离开屏幕
                if (binding.content.isFocused) {
                    // The listener runs before the picker's own touch handling, so at ACTION_UP it
                    // reads the colour the picker took from the earlier move events.
                    binding.content.setTextColor(binding.colorWheel.colorPickerView.color)
                } else {
                    binding.title.setTextColor(binding.colorWheel.colorPickerView.color)
                }
            }
            // Returning false lets the picker handle every event itself, which is what moves its
            // selector and updates its colour.
            false
        }
        binding.background.setOnFastClickListener {
            switchView(1)
        }
        binding.wordSize.setOnFastClickListener {
            switchView(2)

        }
        binding.wordColor.setOnFastClickListener {
            switchView(3)

        }
        binding.wordLayout.setOnFastClickListener {
            switchView(4)
        }
        binding.wordStyle.setOnFastClickListener {
            switchView(5)
        }
        binding.wordMargin.setOnFastClickListener {
            switchView(6)
        }
        binding.leftBack.setOnFastClickListener {
            // Asks whether to save before leaving: the OK button updates a saved memo or inserts a
            // new one, matching the action flag, and the cancel button finishes without writing
            // anything.
            MessageDialog.build()
                .setStyle(MaterialStyle.style())
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle("返回")
                .setMessage("是否保存?")
                .setOkButton("保存")
                .setCancelButton("取消")
                .setCancelTextInfo(TextInfo().setFontColor(getColor(R.color.black30)))
                .show()
                .setOkButton(object : OnDialogButtonClickListener<MessageDialog> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        // Same branch as the finish button, so both exits treat saved and new
                        // memos alike.
                        if (action == "continue") {
                            dataUpdate()
                        } else {
                            dataSave()
                        }
                        return true
                    }
                })
                .setCancelButton(object : OnDialogButtonClickListener<MessageDialog> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        // Finishing here drops all unsaved edits.
                        finish()
                        return true
                    }
                })


        }
        binding.rightFinish.setOnFastClickListener {
            // "continue" means an existing row, updated by dataId; any other action value inserts
            // a new row.
            if (action == "continue") {
                dataUpdate()
            } else {
                dataSave()
            }
        }
        binding.rightDelete.setOnFastClickListener {
            // Asks for confirmation, then dataDelete removes the row and closes the editor.
            MessageDialog.build()
                .setStyle(MaterialStyle.style())
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle("删除")
                .setTitleTextInfo(TextInfo().setFontColor(Color.RED))
                .setMessage("确定删除？")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setCancelTextInfo(TextInfo().setFontColor(getColor(R.color.black30)))
                .show()
                .setOkButton(object : OnDialogButtonClickListener<MessageDialog> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        dataDelete()
                        return true
                    }
                })
        }
    }

    /**
     * 保存备忘录至room数据库
     */
    fun dataSave() {
        // The wait dialog is shown on the calling thread; the Room insert then runs on a new
        // thread, since Room by default rejects database access on the main thread.
        com.kongzue.dialogx.dialogs.WaitDialog.show("保存中...")
        Thread {
            val entity = MemoEntity()
            // Mirrors the page title: the "全部" category is filed under "备忘录".
            if(memoTag == "全部"){
                entity.tag = "备忘录"
            }else{
                entity.tag = memoTag.toString()
            }
            // A new memo gets its creation time and its notify time from the same clock reading
            // format, "yyyy-MM-dd HH:mm:ss".
            entity.startTime  = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
            entity.notifyTime  = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
            entity.background  = imageId.toString()
            entity.title = binding.title.text.toString()
            // textSize is in pixels, which is why actionByContinue divides it by the scaled
            // density when restoring.
            entity.titleSize = binding.title.textSize
            // Stored as the decimal text of the ARGB int, the form actionByContinue parses with
            // toInt.
            entity.titleColor = binding.title.currentTextColor.toString()
            // Maps TOP or LEFT, CENTER_HORIZONTAL and RIGHT to "1", "2" and "3"; any other gravity
            // leaves titleGravity at the entity's default.
            when (binding.title.gravity) {
                Gravity.TOP or Gravity.LEFT -> {
                    entity.titleGravity = "1"
                }
                Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                    entity.titleGravity = "2"
                }
                Gravity.TOP or Gravity.RIGHT -> {
                    entity.titleGravity = "3"
                }
            }
            when (titleStyle) {
                1 -> {
                    entity.titleStyle = "1"
                }
                2 -> {
                    entity.titleStyle = "2"
                }
                3 -> {
                    entity.titleStyle = "3"
                }
            }
            // The spacer's current pixel height, which actionByContinue sets back as its layout
            // height.
            entity.titleMargin = binding.titleMarin.height
            entity.content = binding.content.text.toString()
            entity.contentSize = binding.content.textSize
            entity.contentColor = binding.content.currentTextColor.toString()
            when (binding.content.gravity) {
                Gravity.TOP or Gravity.LEFT -> {
                    entity.contentGravity = "1"
                }
                Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                    entity.contentGravity = "2"
                }
                Gravity.TOP or Gravity.RIGHT -> {
                    entity.contentGravity = "3"
                }
            }
            when (contentStyle) {
                1 -> {
                    entity.contentStyle = "1"
                }
                2 -> {
                    entity.contentStyle = "2"
                }
                3 -> {
                    entity.contentStyle = "3"
                }
            }
            entity.contentMargin = binding.contentMarin.height
            // Both save paths mark the row with status 1.
            entity.status = 1
            TextRepo.textRepo.insert(entity)
            com.kongzue.dialogx.dialogs.WaitDialog.dismiss()
            this@MemoShowActivity.finish()
            ToastUtils.showLong("保存成功")
        }.start()

    }

    /**
     * 根据传入的id更新已保存的备忘录，修改时间取当前系统时间
     */
    fun dataUpdate(){
        com.kongzue.dialogx.dialogs.WaitDialog.show("保存中...")
        Thread {
            // Builds a full replacement entity rather than changing the loaded one; only the id
            // and startTime are carried over from the original.
            val entity = MemoEntity()
            if(dataId == -1){
                MyException("读取错误")
            }else{
                entity.id  = dataId
            }
            if(memoTag == "全部"){
                entity.tag = "备忘录"
            }else{
                entity.tag = memoTag.toString()
            }
            // The original creation time is kept, while notifyTime becomes the time of this
            // update.
            entity.startTime  = data.startTime
            entity.notifyTime  = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
            entity.background  = imageId.toString()
            entity.title = binding.title.text.toString()
            entity.titleSize = binding.title.textSize
            entity.titleColor = binding.title.currentTextColor.toString()
            when (binding.title.gravity) {
                Gravity.TOP or Gravity.LEFT -> {
                    entity.titleGravity = "1"
                }
                Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                    entity.titleGravity = "2"
                }
                Gravity.TOP or Gravity.RIGHT -> {
                    entity.titleGravity = "3"
                }
            }
            when (titleStyle) {
                1 -> {
                    entity.titleStyle = "1"
                }
                2 -> {
                    entity.titleStyle = "2"
                }
                3 -> {
                    entity.titleStyle = "3"
                }
            }
            entity.titleMargin = binding.titleMarin.height
            entity.content = binding.content.text.toString()
            entity.contentSize = binding.content.textSize
            entity.contentColor = binding.content.currentTextColor.toString()
            when (binding.content.gravity) {
                Gravity.TOP or Gravity.LEFT -> {
                    entity.contentGravity = "1"
                }
                Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                    entity.contentGravity = "2"
                }
                Gravity.TOP or Gravity.RIGHT -> {
                    entity.contentGravity = "3"
                }
            }
            when (contentStyle) {
                1 -> {
                    entity.contentStyle = "1"
                }
                2 -> {
                    entity.contentStyle = "2"
                }
                3 -> {
                    entity.contentStyle = "3"
                }
            }
            entity.contentMargin = binding.contentMarin.height
            entity.status = 1
            // Rewrites the row whose id equals entity.id with every field gathered above.
            TextRepo.textRepo.updateById(entity)
            com.kongzue.dialogx.dialogs.WaitDialog.dismiss()
            this@MemoShowActivity.finish()
            ToastUtils.showLong("保存成功")
        }.start()
    }



    fun dataDelete(){
        Thread {
            // Removes the row with this id, then closes the editor and shows a toast.
            TextRepo.textRepo.trueDeleteById(dataId)
            this@MemoShowActivity.finish()
            ToastUtils.showLong("删除成功")
        }.start()

    }
    /**
     * 设置输入字数和备忘录日期
     */
    fun setLengthAndTime() {
        // Sets the counter once for text already present, such as restored content, because the
        // watcher only fires on later edits.
        binding.memoLength.text = binding.content.text.length.toString()
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts characters in the content field only; the title is not included.
                binding.memoLength.text = s?.length.toString()
            }
        })
        //如果是接着上次的，需要从数据实体中拿最早创建与提醒的时间
        if(action == "continue"){
            // Only a saved memo has times to show, so the toggle button that reveals them is made
            // visible only on this path.
            binding.addTime.text = data.startTime
            binding.notifyTime.text = data.notifyTime
            binding.timeShowBtn.visibility = View.VISIBLE
        }

        // Toggles the time panel; the arrow sits at 0 degrees while the panel is shown and turns
        // to -90 degrees when it is hidden.
        binding.timeShowBtn.setOnFastClickListener {
            if (binding.memoTime.visibility == View.GONE) {
                binding.timeShowBtn.rotation = 0f
                binding.memoTime.visibility = View.VISIBLE
            } else {
                binding.timeShowBtn.rotation = -90f
                binding.memoTime.visibility = View.GONE
            }
        }
    }
}
