/*
 * Author verification form: it collects a pen name, phone number, QQ and SMS code, and hands them
 * to AuthPresenter. Tapping the code button checks the phone and asks the presenter to send an
 * SMS. The presenter then reports countdown ticks and the end of the countdown through the view
 * callbacks, which rewrite the button caption. That caption doubles as state: taps are ignored
 * while it does not contain "验证码". A successful verification closes this screen and opens
 * AuthorIndexActivity.
 */
package com.zentadex.quatetix.ui.activity.author

import app.contract.VerifyCodeView

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.AuthPresenter
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.PhoneUtils
import com.zentadex.quatetix.utils.ToastUtils

import com.zentadex.quatetix.widget.titlebar.TitleBar

/**
 * 作者验证
 */
class AuthorVerifyActivity : BaseMvpActivity<VerifyCodeView, AuthPresenter>(), VerifyCodeView {
    @BindView(R.id.et_penname)
    lateinit var mPennameEt: EditText
    @BindView(R.id.et_phone_number)
    lateinit var mPhoneNumberEt: EditText
    @BindView(R.id.et_qq)
    lateinit var mQQEt: EditText
    @BindView(R.id.et_input_verification_code)
    lateinit var mInputVerificationCodeEt: EditText
    @BindView(R.id.tv_verification_code)
    lateinit var mVerificationCodeTv: TextView
    @BindView(R.id.tv_confirm)
    lateinit var mConfirmTv: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_author_verify
    }

    override fun getPageName(): String {
        return "作者验证"
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(View.OnClickListener { ActivityNavigator.finishCurrentActivity() })
                .setTitle("作者验证")
                .setShowDivider(false)
                .build()
    }

    override fun initContentView() {

    }

    override fun createPresenter(): AuthPresenter {
        return AuthPresenter(this)
    }

    /**
     * The "剩余N秒" caption lacks the key word, so further code requests are blocked until
     * onCountTimeFinish restores "获取验证码". Each tick also enables the confirm button.
     */
    override fun onCountTimeChange(countTime: Int) {
        mVerificationCodeTv.setText("剩余" + countTime + "秒")
        mConfirmTv.isEnabled = true
    }

    override fun onCountTimeFinish() {
        mVerificationCodeTv.setText("获取验证码")
    }

    override fun onVerifySuccess() {
        ToastUtils.showToast(getString(R.string.create_success))
        // This screen is finished first, and then the author index is opened in its place.
        ActivityNavigator.finishCurrentActivity()
        ActivityNavigator.startActivityByClass(AuthorIndexActivity::class.java)
    }

    @OnClick(R.id.tv_verification_code, R.id.tv_confirm)
    fun onViewClick(view: View) {
        when (view.getId()) {
            // 完成
            R.id.tv_confirm -> confirm()

            // 获取验证码
            R.id.tv_verification_code -> {
                // The current caption tells an idle button apart from one in the middle of a
                // countdown.
                val captionCurrent = mVerificationCodeTv.getText()
                // 验证码获取中或重新获取中，无法点击
                if (!captionCurrent.contains("验证码")) {
                    return
                }
                // The text is trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(mPhoneNumberEt.getText()?.trim().toString())) {
                    ToastUtils.showToastRes(R.string.toast_phone_cannot_be_empty)
                    return
                }
                // The trimmed number is what goes to the presenter. confirm() reads the field
                // without trimming.
                val phone = mPhoneNumberEt.getText()?.trim()?.toString()
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast("请输入正确的手机号")
                    return
                }
                presenter.sendSmsCode(phone!!)
            }
        }
    }

    /**
     * The fields are checked in a fixed order: pen name, phone empty, phone format, QQ, then code.
     * Only the first failure shows a toast, and nothing is submitted.
     */
    private fun confirm() {
        val penname = mPennameEt.getText()?.toString()
        if (TextUtils.isEmpty(penname)) {
            ToastUtils.showToast(getString(R.string.toast_name_cannot_be_empty))
            return
        }
        val phone = mPhoneNumberEt.getText()?.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(R.string.toast_phone_cannot_be_empty)
            return
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号")
            return
        }
        val qq = mQQEt.getText()?.toString()
        if (TextUtils.isEmpty(qq)) {
            ToastUtils.showToast(getString(R.string.toast_qq_cannot_be_empty))
            return
        }
        val verificationCode = mInputVerificationCodeEt.getText()?.toString()
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        // Arguments go in the order pen name, QQ, phone, code, which is not the order the form
        // checks them. The non-null assertions rely on TextUtils.isEmpty having returned false for
        // each value.
        presenter.submitVerify(penname!!, qq!!, phone!!, verificationCode!!)
    }


}
