/*
 * View extensions that animate the layout height to a target, or to zero, re-laying out the view
 * on each frame.
 */
package com.example.mylibrary.animation

import android.animation.ValueAnimator
import android.view.View

val viewHeight = 700

fun <T : View> T.showHeightAnimation(
        endValue: Int

) {
    val animator = ValueAnimator.ofInt(layoutParams.height, endValue)
    animator.duration = 200
    animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Int
        layoutParams.height = value
        // Changing layoutParams alone does not re-measure the view, so each frame needs
        // requestLayout.
        requestLayout()
    }
    animator.start()
}


fun <T : View> T.hideHeightAnimation(
) {
    val animator = ValueAnimator.ofInt(layoutParams.height, 0)
    // Collapsing takes 50 ms, faster than the 200 ms expansion.
    animator.duration = 50
    animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Int
        layoutParams.height = value
        requestLayout()
    }
    animator.start()
}
