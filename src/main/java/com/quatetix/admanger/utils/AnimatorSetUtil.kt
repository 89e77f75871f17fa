/*
 * Builds a looping scale animation for one view and leaves starting and cancelling it to the
 * caller.
 */
package com.quatetix.admanger.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object AnimatorSetUtil {
    /**
     * A pulsing scale on the call-to-action view; the caller starts it.
     */
    @JvmStatic
    fun createScaleAnimatorSet(view: View?): AnimatorSet {
        // Each animator goes 1, 1.1, 1, so the view grows by a tenth and shrinks back once per
        // cycle.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        // The set's duration applies to both children, so each pulse lasts one second, and it
        // repeats until cancelled.
        set.duration = 1000
        set.playTogether(scaleX, scaleY)
        return set
    }
}
