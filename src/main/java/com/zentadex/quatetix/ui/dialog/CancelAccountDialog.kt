/*
 * A bottom-sheet dialog explaining account cancellation. Its tip text carries a blue,
 * non-underlined clickable span that opens EasyWebActivity on a protocol page. A button starts
 * ApplyCancelAccountActivity. Pressing that button does not close the dialog. It stays open until
 * RxBus delivers event code 29, and that subscription is handed to addDisposable. The window spans
 * the full width, sits at the bottom and uses the bottom dialog animation.
 */
package com.zentadex.quatetix.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.activity.EasyWebActivity
import com.zentadex.quatetix.ui.activity.setting.ApplyCancelAccountActivity
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.StatusBarUtils

class CancelAccountDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): CancelAccountDialog {
            val dialog = CancelAccountDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_cancel_account

    override fun initContentView(contentView: View?) {

        val tvTip: TextView? = contentView?.findViewById(R.id.tv_tip)
        val btApplyCancelAccount: TextView? = contentView?.findViewById(R.id.bt_apply_cancel_account)

        val tvTipText = getString(R.string.string_cancel_account_instructions4)
        val ssb = SpannableStringBuilder()
        ssb.append(tvTipText)
        // The span starts at the first "《" and covers 8 characters; for example, if "《" sits at
        // index 10, characters 10 through 17 become the link. The string resource must contain "《"
        // with at least 8 characters from it. Otherwise indexOf gives -1 or the end runs past the
        // text, and setSpan throws.
        val start = tvTipText.indexOf("《")
        ssb.setSpan(object : ClickableSpan() {
            // Opens the web activity with the page address in the "url" extra.
            override fun onClick(widget: View) {
                val intent = Intent(context!!, EasyWebActivity::class.java)
                intent.putExtra("url", "https://m.reader.example/book/protocol")
                ActivityNavigator.startActivity(context!!, intent)
            }

            // Keeps the default clickable styling but forces the link colour and removes the
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#0094ff")
                ds.isUnderlineText = false
            }
        }, start, start + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tvTip?.movementMethod = LinkMovementMethod.getInstance()
        tvTip?.text = ssb
        btApplyCancelAccount?.setOnClickListener {
            ActivityNavigator.startActivityByClass(ApplyCancelAccountActivity::class.java)
        }
        // Event 29 is the only path in this class that dismisses the dialog besides the user's own
        // back or outside actions.
        val disposable = RxBus.getInstance().toObservable(29)
                .subscribe { dismiss() }
        addDisposable(disposable)
    }

    override fun setUpWindow() {
        super.setUpWindow()
        val window = getDialog()!!.window
        StatusBarUtils.setDefaultTranslucentStatusBar(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
        val params = window.attributes
        // Full width with Gravity.BOTTOM and a bottom animation style, unlike the centred bind
        // dialogs.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
    }
}
