/*
 * Converts dp to whole pixels and clips a view to rounded corners for the ad layouts.
 */
package com.quatetix.admanger.utils

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object DisplayUtil {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        // A null context falls back to the system resources' density.
        val density = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 设置View圆角
     */
    @JvmStatic
    fun setViewRoundCorner(view: View?, radius: Int) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline is computed from the view's size whenever it is asked for, so it
                // follows later resizes.
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        // Without this the outline would only shape the shadow, not clip the content.
        view.clipToOutline = true
    }
}
