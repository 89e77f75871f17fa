package com.zentadex.quatetix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentadex.quatetix.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows one indefinite, fading Snackbar that carries an inflated custom layout instead of text,
 * placed by default at the top of the activity's content view. A single snackbar reference is
 * shared across calls: show does nothing while that snackbar is visible, and dismiss hides the
 * last one created.
 */
object SnackbarHelper {
    var callback: DismissCallback? = null 
    private var snackbar: Snackbar? = null 

    fun dismiss() {
        snackbar?.dismiss()
    }

    @SuppressLint("RestrictedApi")
    fun show(activity: Activity, gravity: Int = Gravity.TOP) {
        val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
        // A snackbar still on screen is left alone; otherwise a new one is built for the given
        // activity, so a hidden one from an earlier call is never reused.
        if (snackbar == null) {
            snackbar = Snackbar.make(contentView, "", Snackbar.LENGTH_INDEFINITE)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
        } else {
            // 正在显示,直接返回
            if (snackbar!!.isShown) {
                return
            }
            snackbar = null 
            snackbar = Snackbar.make(contentView, "", Snackbar.LENGTH_INDEFINITE)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
        }
        snackbar?.apply {
            // The view is cast to SnackbarLayout so the custom layout can be added, and its
            // background and elevation are cleared so that only the layout shows.
            val layoutView = view as Snackbar.SnackbarLayout

            // 设置背景透明
            view.setBackgroundColor(Color.TRANSPARENT)
            view.elevation = 0f

            // 设置layout内容
            val inflate =
                LayoutInflater.from(activity)
                    .inflate(R.layout.common_dialog_permission_use_show_layout, null)

            // The padding and the top margin below are raw pixel values, not dp, so their size on
            // screen changes with density.
            view.setPadding(42, 50, 42, 0)

            val marginLayoutParams =
                view.layoutParams
            // The new FrameLayout params keep the original width and height but set the given
            // gravity, so the bar can sit at the top instead of the bottom.
            val layoutParams =
                FrameLayout.LayoutParams(marginLayoutParams.width, marginLayoutParams.height)
            layoutParams.topMargin = 60
            layoutParams.gravity = gravity

            view.layoutParams = layoutParams

            layoutView.addView(inflate)
            // 显示SnackBar
            show()
        }
    }

    interface DismissCallback {
        fun onDismiss()
    }
}
