/*
 * Starts up the app process: the Application stores itself in a static slot that getApplication
 * reads, then initialises utilcode and DialogX with itself.
 */
package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

/**
 * The app's Application: keeps itself for the Room databases and sets up utilcode and DialogX.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        DialogX.init(this)
    }

    companion object {
        /**
         * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
         */
        private lateinit var application: Application

        @JvmStatic
        fun getApplication(): Application = application
    }
}
