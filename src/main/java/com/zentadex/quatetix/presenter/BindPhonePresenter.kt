/*
 * Drives rebinding the account's phone number. It requests an SMS code and, only once that
 * succeeds, starts a 60-second countdown that reports the remaining seconds to the view. It then
 * submits the new number with its code and branches on the result code in the response header. The
 * presenter's destroy cancels the countdown.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import android.os.CountDownTimer
import app.contract.BindPhoneView
import com.zentadex.quatetix.model.LoginRepository
import com.zentadex.quatetix.utils.ToastUtils

class BindPhonePresenter(context: Context?) : BasePresenter<BindPhoneView>(context) {

    private var repository: LoginRepository = LoginRepository()

    /**
     * Created lazily on first use; destroy() reads it too, so the timer may be built there just to
     * be cancelled.
     */
    private val countDownTimer: SmsCountDownTimer by lazy { SmsCountDownTimer() }

    override fun destroy() {
        super.destroy()
        // Cancelling stops further ticks and onFinish from reaching the view after teardown.
        countDownTimer.cancel()
    }

    fun cancelAccount() {
        // Both the result and any error of the cancellation request are discarded.
        addDisposable(repository.cancelAccount()
            .subscribe(EmptyObjectConsumer(), EmptyThrowableConsumer()))
    }

    fun cancelCountDown() {
        countDownTimer.cancel()
    }

    fun bindNewPhone(phoneNumber: String, authCode: String) {
        addDisposable(repository.changePhone(phoneNumber, authCode)
            .subscribe({
                // 0 reports success, -2 passes the body to bindPhoneConflict, and any other code
                // toasts the header message.
                when (it.header.result) {
                    0 -> {
                        withView { view -> view.bindNewPhoneNumberSuccess() }
                    }
                    -2 -> {
                        // 手机号已被占用
                        val info = it.body
                        withView { view -> view.bindPhoneConflict(info) }
                    }
                    else -> {
                        ToastUtils.show(it.header.message)
                    }
                }
            }, BindPhoneErrorHandler))
    }

    fun requestSmsCode(phoneNumber: String) {
        // A failed request shows a toast and never starts the timer.
        addDisposable(repository.sendAuthSms(phoneNumber).subscribe(
            { startCountDown() }, SmsAuthErrorHandler
        ))
    }

    fun startCountDown() {
        countDownTimer.start()
    }

    // Counts down 60 seconds in steps of one second and reports each step to the view.
    private inner class SmsCountDownTimer : CountDownTimer(60000, 1000) {

        override fun onFinish() {
            withView { it.onCountTimeFinish() }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 59,400 ms left shows as 59 seconds.
            withView { it.onCountTimeChange((millisUntilFinished / 1000).toInt()) }
        }

    }

}
