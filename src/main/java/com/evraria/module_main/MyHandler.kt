/*
 * Handler for the creating thread that ignores messages once its weakly held target has been
 * garbage collected.
 */
package com.evraria.module_main

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Must be built on a thread with a Looper, because myLooper() returns null otherwise and the !!
 * throws.
 */
class MyHandler<T> constructor(var weakReference: WeakReference<T>) :
    Handler(Looper.myLooper()!!) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (weakReference.get() == null) {
            return
        } else {
            when (msg.what) {
             }
        }
    }
}
