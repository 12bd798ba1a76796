/*
 * Gives fragments a binding and a view model that subclasses create, runs initView once the view
 * exists, and adds a short-toast helper.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils

/**
 * Returns the binding's root as the fragment's view and calls initView once it is created.
 */
abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB
    abstract fun createViewModel(): VM
    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflater and container are not passed on, so createViewBinding has to inflate by itself;
        // both fields are replaced each time the view is recreated.
        binding = createViewBinding()
        viewModel = createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun toastShort(message: String) {
        // Goes through utilcode's ToastUtils, which BaseApplication initialises with Utils.init.
        ToastUtils.showShort(message)
    }
}
