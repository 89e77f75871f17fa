/*
 * Drives a phone-verification screen. sendSmsCode asks LoginRepository to send a code and, once
 * that succeeds, starts a 60-second countdown whose ticks and finish are pushed to the view.
 * submitVerify sends the entered details through AuthorModel and tells the view when it succeeds.
 * A failure from either request shows only a toast with the error message. Each subscription is
 * registered with addDisposable.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import android.os.CountDownTimer

import app.contract.VerifyCodeView

import com.zentadex.quatetix.model.AuthorModel
import com.zentadex.quatetix.model.LoginRepository
import com.zentadex.quatetix.utils.ToastUtils

class AuthPresenter(context: Context?) : BasePresenter<VerifyCodeView>(context) {
    private val authModel = LoginRepository()
    private val registerModel = AuthorModel()
    /**
     * The timer is built on first access, so a presenter whose countdown never starts creates no
     * CountDownTimer. Every later start reuses this same instance.
     */
    private val countDownLazy = lazy { VerifyCodeTimer() }
    private val countDownTimer by countDownLazy

    private inline fun dispatchToView(
        action: com.quatetix.mvp.base.ViewAction<VerifyCodeView>
    ) {
        dispatch(action)
    }

    fun submitVerify(name: String, qq: String, phone: String, verifyCode: String) {
        addDisposable(
            registerModel.newCreateAuthor(name, qq, phone, verifyCode).subscribe(
                { dispatchToView { view -> view.onVerifySuccess() } },
                { error -> ToastUtils.showToast(error.message) }
            )
        )
    }

    fun sendSmsCode(phoneNumber: String) {
        addDisposable(
            authModel.sendAuthSms(phoneNumber).subscribe(
                {
                    ToastUtils.showToast("验证码发送成功")
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the view's timer untouched.
                    startCountDown()
                },
                { throwable -> ToastUtils.showToast(throwable.message) }
            )
        )
    }

    fun startCountDown() {
        countDownTimer.start()
    }

    // 60 second countdown ticking every second
    private inner class VerifyCodeTimer : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds come from truncating division, so 59,400 ms left gives 59.
            dispatchToView { it.onCountTimeChange((millisUntilFinished / 1000).toInt()) }
        }

        override fun onFinish() {
            dispatchToView { it.onCountTimeFinish() }
        }
    }
}
