/*
 * Gives activities a fixed start-up order around a binding and a view model that subclasses
 * create.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Sets the binding's root as the content view, then calls initView. getString and getInt read the
 * starting intent's extras.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB
    abstract fun createViewModel(): VM
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are built before setContentView and initView, so initView can use binding and
        // viewModel; touching either before onCreate throws UninitializedPropertyAccessException.
        binding = createViewBinding()
        viewModel = createViewModel()
        setContentView(binding.root)
        initView()
    }

    fun getString(key: String): String? = intent.getStringExtra(key)

    /**
     * An absent key yields 0, which cannot be told apart from a stored 0.
     */
    fun getInt(key: String): Int = intent.getIntExtra(key, 0)
}
