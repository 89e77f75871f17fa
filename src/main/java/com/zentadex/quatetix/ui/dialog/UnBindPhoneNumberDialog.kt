/*
 * Shows a conflicting user's phone number, asks the presenter to send an SMS code to it, and
 * submits the typed code with the user's authCode to unbind the phone. The presenter reports back
 * through the UnbindPhoneView callbacks: onCountTimeChange on each countdown tick,
 * onCountTimeFinish when the countdown ends, and onUnBindPhoneSuccess after a successful unbind.
 * The dialog must be built through newInstance so that the "user" argument exists before
 * initContentView reads it.
 */
package com.zentadex.quatetix.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.contract.UnbindPhoneView
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.presenter.UnbindPhonePresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.StatusBarUtils
import com.zentadex.quatetix.utils.ToastUtils

class UnBindPhoneNumberDialog : BaseMvpDialogFragment<UnbindPhoneView, UnbindPhonePresenter>(),
        UnbindPhoneView {
    @BindView(R.id.tv_msg)
    lateinit var tvMsg: TextView
    @BindView(R.id.tv_verification_code)
    lateinit var tvVerificationCode: TextView
    @BindView(R.id.et_input_verification_code)
    lateinit var etInputVerificationCode: EditText
    @BindView(R.id.bt_verification)
    lateinit var btVerification: Button
    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView
    /**
     * Set in initContentView from the "user" argument; the click handlers and the countdown
     * callbacks read it after that.
     */
    lateinit var conflictUserInfo: BindPhoneResultBean.ConflictUserInfo

    override fun getLayoutId(): Int {
        return R.layout.dialog_verificaction_code
    }

    override fun initContentView(view: View?) {
        // The non-null cast throws if the dialog was created without the "user" argument, so
        // creation must go through newInstance.
        conflictUserInfo = arguments?.get("user") as BindPhoneResultBean.ConflictUserInfo

        tvMsg.text = conflictUserInfo.phone

        tvVerificationCode.setOnClickListener {
            // The label holds this text only in its idle state, as set by onCountTimeFinish, and
            // not while it shows the countdown, so a tap during a countdown sends no second SMS.
            if (tvVerificationCode.text.contains("验证码") && !TextUtils.isEmpty(conflictUserInfo.phone)) {
                presenter.sendSmsCode(conflictUserInfo.phone)
            }
        }
        btVerification.setOnClickListener {
            if (TextUtils.isEmpty(etInputVerificationCode.text?.toString())) {
                ToastUtils.showToast("请输入验证码")
            } else {
                presenter.unbindPhone(conflictUserInfo.phone, etInputVerificationCode.text.toString(), conflictUserInfo.authCode)
            }
        }
        ivClose.setOnClickListener { dismiss() }
    }

    override fun onCountTimeChange(countTimeChange: Int) {
        // Only the first tick rewrites the message; later ticks only update the countdown label.
        if (tvMsg.visibility != View.VISIBLE) {
            tvMsg.visibility = View.VISIBLE
            tvMsg.text = "验证码已发送至" + conflictUserInfo.phone
        }
        tvVerificationCode.text = "剩余" + countTimeChange + "秒"
        btVerification.isEnabled = true
    }

    override fun onCountTimeFinish() {
        tvVerificationCode.text = "获取验证码"
    }


    override fun onUnBindPhoneSuccess() {
        ToastUtils.showToast("解绑成功")
        // Notifies subscribers on the shared bus before the listener runs and before the dialog
        // closes.
        RxBus.getDefault().post(RxEvent(26, ""))
        unBindSuccessListener?.onSuccess()
        dismiss()
    }

    /**
     * Optional; when it is null, onUnBindPhoneSuccess skips the callback.
     */
    var unBindSuccessListener: OnUnBindSuccessListener? = null


    interface OnUnBindSuccessListener {
        fun onSuccess()
    }


    fun setOnUnBindSuccessListener(listener: OnUnBindSuccessListener) {
        this.unBindSuccessListener = listener
    }

    override fun setUpWindow() {
        super.setUpWindow()
        val dialog = dialog
        val window = dialog!!.window
        StatusBarUtils.setDefaultTranslucentStatusBar(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Bottom padding keeps the content clear of the navigation bar.
        window.decorView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
        val layoutParams = window.attributes
        // Subtracts twice dpToPx(32), one margin for each side; for example, a 1080px screen where
        // dpToPx(32) returns 96 gives 1080 - 192 = 888px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16 * 2) * 2
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }

    companion object {
        fun newInstance(user: BindPhoneResultBean.ConflictUserInfo): UnBindPhoneNumberDialog {
            val unBindPhoneNumberDialog = UnBindPhoneNumberDialog()
            val bundle = Bundle()
            bundle.putSerializable("user", user)
            unBindPhoneNumberDialog.arguments = bundle
            return unBindPhoneNumberDialog
        }
    }

    override fun createPresenter(): UnbindPhonePresenter {
        return UnbindPhonePresenter(activity)

    }
}
