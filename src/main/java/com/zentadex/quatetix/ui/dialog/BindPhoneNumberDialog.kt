/*
 * A dialog for binding a phone number: it checks the number and SMS code typed by the user, then
 * hands them to BindPhonePresenter2. The presenter answers through the BindPhoneView callbacks in
 * this class. Those callbacks drive the countdown label and report success or a conflict. On
 * success a LoginSuccessEvent is posted on RxBus before the dialog closes. On a conflict,
 * BindPhoneNumberFailDialog is opened on top of this dialog. The view binding lives only between
 * initContentView and onDestroyView. Every use goes through safe calls, so presenter callbacks
 * that arrive after the view is gone change nothing.
 */
package com.zentadex.quatetix.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.contract.BindPhoneView
import app.event.LoginSuccessEvent
import com.zentadex.quatetix.R
import com.zentadex.quatetix.databinding.LayoutBindPhoneNumberBinding
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.presenter.BindPhonePresenter2
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment
import com.zentadex.quatetix.utils.PhoneUtils
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.StatusBarUtils
import com.zentadex.quatetix.utils.ToastUtils

/**
 * 手机号绑定
 */
class BindPhoneNumberDialog : BaseMvpDialogFragment<BindPhoneView, BindPhonePresenter2>(), BindPhoneView {
    /**
     * Set in initContentView and cleared in onDestroyView; null outside the view's lifetime.
     */
    private var binding: LayoutBindPhoneNumberBinding? = null

    companion object {
        fun newInstance(bundle: Bundle): BindPhoneNumberDialog {
            val fragment = BindPhoneNumberDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Announces the login on RxBus first, then shows the toast, and only then closes the dialog.
     */
    override fun bindNewPhoneNumberSuccess() {
        RxBus.getInstance().post(LoginSuccessEvent())
        ToastUtils.show("绑定手机号成功")
        dismiss()
    }

    /**
     * 绑定失败
     */
    override fun bindPhoneConflict(user: BindPhoneResultBean.ConflictUserInfo) {
        // Shown with childFragmentManager, so the fail dialog is owned by this dialog's fragment
        // manager; the tag is empty.
        BindPhoneNumberFailDialog.newInstance(user).show(childFragmentManager, "")
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_bind_phone_number
    }

    override fun initContentView(contentView: View) {
        binding = LayoutBindPhoneNumberBinding.bind(contentView)
        binding?.ivClose?.setOnClickListener { dismiss() }

        //点击获取验证码
        binding?.tvVerificationCode?.setOnClickListener {
            // The empty check comes first so blank input gets its own message; the format check
            // below never sees it.
            if (TextUtils.isEmpty(binding?.etPhoneNumber?.text)) {
                ToastUtils.show("手机号不能为空")
                return@setOnClickListener
            }
            // The check uses the untrimmed text, while the value sent below is trimmed.
            if (!PhoneUtils.isValidPhone(binding?.etPhoneNumber?.text)) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }

            presenter.sendSmsCode(binding?.etPhoneNumber?.text?.trim().toString())
        }

        //提交绑定手机号
        binding?.btVerification?.setOnClickListener {
            if (TextUtils.isEmpty(binding?.etPhoneNumber?.text)) {
                ToastUtils.show("手机号不能为空")
                return@setOnClickListener
            }
            if (!PhoneUtils.isValidPhone(binding?.etPhoneNumber?.text)) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }

            // The code is only checked for being non-empty and is passed untrimmed, unlike the
            // phone number.
            if (TextUtils.isEmpty(binding?.etInputVerificationCode?.text.toString())) {
                ToastUtils.show("验证码不能为空")
                return@setOnClickListener
            }

            // Repeats the phone checks from the SMS button, because this button can be pressed
            // without requesting a code first.
            presenter.bindPhone(binding?.etPhoneNumber?.text?.trim().toString(), binding?.etInputVerificationCode?.text.toString())
        }
    }

    /**
     * Called as the presenter's countdown ticks; for example, time = 60 shows "剩余60秒" on the code
     * button.
     */
    override fun onCountTimeChange(time: Int) {
        binding?.tvVerificationCode?.text = "剩余${time}秒"
    }

    /**
     * Restores the button label once the countdown ends.
     */
    override fun onCountTimeFinish() {
        binding?.tvVerificationCode?.text = "获取验证码"
    }

    /**
     * The binding is dropped before super, so later callbacks find it null.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Fixes the dialog at screen width minus 32dp on each side; for example, 1080px wide at 3x
     * density gives 1080 - 96*2 = 888px, centred, with bottom padding equal to the navigation bar
     * height.
     */
    override fun setUpWindow() {
        super.setUpWindow()
        val window = getDialog()!!.window
        StatusBarUtils.setDefaultTranslucentStatusBar(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
        val params = window.attributes
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32) * 2
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * The presenter is built with the hosting activity.
     */
    override fun createPresenter(): BindPhonePresenter2 {
        return BindPhonePresenter2(activity)
    }
}
