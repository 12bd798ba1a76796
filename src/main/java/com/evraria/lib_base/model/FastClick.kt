/*
 * Wraps click listeners so that taps within FAST_CLICK_INTERVAL ms of the last accepted tap are
 * dropped.
 */
package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.View

/**
 * Taps closer together than this are ignored.
 */
const val FAST_CLICK_INTERVAL = 500L

fun View.setOnFastClickListener(onClick: (View) -> Unit) {
    // Each call gets its own lastClick; starting at minus the interval lets the first tap always
    // pass.
    var lastClick = -FAST_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= FAST_CLICK_INTERVAL) {
            // Only accepted taps move the window: taps at 1000, 1300 and 1500 ms fire at 1000 and
            // 1500.
            lastClick = now
            onClick(it)
        }
    }
}
