/*
 * Runs the phone-unbinding screen. sendSmsCode requests a verification SMS and, on success, starts
 * a lazily created 60-second timer that reports each second and its finish to the view.
 * unbindPhone sends the number, the SMS code and the auth code to LoginRepository and reports
 * success to the view. Subscriptions go to addDisposable, and errors become toasts of their
 * message.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import android.os.CountDownTimer
import app.contract.UnbindPhoneView
import com.zentadex.quatetix.model.LoginRepository
import com.zentadex.quatetix.utils.ToastUtils

class UnbindPhonePresenter(context: Context?) : BasePresenter<UnbindPhoneView>(context) {
    private var userModel = LoginRepository()
    /**
     * A single lazily built timer is shared by startCountDown and destroy, so both always act on
     * the same countdown.
     */
    private val timer: SmsCountDownTimer by lazy { SmsCountDownTimer() }

    override fun destroy() {
        super.destroy()
        // Cancelling stops the countdown from calling into the view after the presenter is
        // destroyed.
        timer.cancel()
    }

    fun sendSmsCode(phoneNumber: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        addDisposable(userModel.sendAuthSms(phoneNumber).subscribe({ forwardSendUnbind(it) }, { forwardSendUnbindError(fail, it) }))
    }

    private fun forwardSendUnbind(result: Any) {
        // The countdown begins only once the SMS request has succeeded.
        startCountDown()
    }

    private fun forwardSendUnbindError(onFail: (Throwable) -> Unit, result: Any){
        onFail(result as Throwable)
    }

    fun startCountDown() {
        countDownTimer().start()
    }

    fun unbindPhone(phoneNumber: String, SMSVerifiCode: String, authCode: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }

        // The three arguments are passed to unBindPhone in the same order they are received.
        addDisposable(userModel.unBindPhone(phoneNumber, SMSVerifiCode, authCode).subscribe({ forwardUnbindPhone(it) }, { forwardUnbindPhoneError(fail, it) }))
    }

    private fun forwardUnbindPhone(result: Any){
        invokeView { view ->
            view.onUnBindPhoneSuccess()
        }
    }

    private fun forwardUnbindPhoneError(onFail: (Throwable) -> Unit, result: Any){
        onFail(result as Throwable)
    }

    private fun countDownTimer(): SmsCountDownTimer {
        return timer
    }

    inner class SmsCountDownTimer : CountDownTimer(60 * 1000, 1000) {

        override fun onFinish() {
            invokeView { view ->
                view.onCountTimeFinish()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Remaining milliseconds are floored to whole seconds, so 1 500 ms left is shown as 1.
            invokeView { view -> view.onCountTimeChange((millisUntilFinished / 1000).toInt()) }
        }
    }
}
