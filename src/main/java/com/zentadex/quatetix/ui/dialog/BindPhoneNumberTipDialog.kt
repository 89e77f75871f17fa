/*
 * A prompt asking the user to bind a phone number. Confirming starts one-click login through
 * OneClickLoginHelper and then closes the dialog. Cancel only closes it. The arguments bundle it
 * is created with is empty. The window is centred, with a 48dp margin on each side.
 */
package com.zentadex.quatetix.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.session.UserSession
import com.zentadex.quatetix.R
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment
import com.zentadex.quatetix.utils.OneClickLoginHelper
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.StatusBarUtils

class BindPhoneNumberTipDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): BindPhoneNumberTipDialog {
            val dialog = BindPhoneNumberTipDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bind_phone_num_tip

    override fun initContentView(contentView: View?) {
        val tvDetail = contentView!!.findViewById<TextView>(R.id.tv_detail)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)

        tvDetail.setOnClickListener {
            // The helper is started before dismiss, and the session's current login flag is its
            // only input.
            OneClickLoginHelper.getInstance().oneClickLogin(UserSession.getInstance().isLoggedIn())
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setUpWindow() {
        super.setUpWindow()
        val window = getDialog()!!.window
        StatusBarUtils.setDefaultTranslucentStatusBar(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
        val params = window.attributes
        // For example, a 1080px screen at 3x density gives 1080 - 144*2 = 792px.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(48) * 2
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }
}
