/*
 * Presenter for the account-cancel screen. cancelAccount sends the request and tells the view
 * whether it went through. startCountDown runs a 60-second timer that reports the seconds left
 * each second and then its end. The two are independent, and the view decides when to call each.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import android.os.CountDownTimer
import app.contract.CancelAccountView
import com.zentadex.quatetix.model.LoginRepository
import com.zentadex.quatetix.utils.ToastUtils

/**
 * 注销账号: asks the server to cancel the signed-in account (v1/login/destroyed) and runs the
 * screen's 60-second countdown.
 */
class CancelAccountPresenter(context: Context?) : BasePresenter<CancelAccountView>(context) {

    private val repository = LoginRepository()

    private val timer: SmsCountDownTimer by lazy { SmsCountDownTimer() }

    override fun destroy() {
        super.destroy()
        timer.cancel()
    }

    fun cancelAccount() {
        addDisposable(repository.cancelAccount().subscribe({
            withView { it.cancelAccountSuccess() }
        }, { t ->
            ToastUtils.show(t.message)
            withView { it.cancelAccountFail() }
        }))
    }

    fun startCountDown() {
        timer.start()
    }

    inner class SmsCountDownTimer : CountDownTimer(60 * 1000, 1000) {

        override fun onFinish() {
            withView { it.onCountTimeFinish() }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Seconds left are truncated: 59,400 ms left reports 59.
            withView { it.onCountTimeChange((millisUntilFinished / 1000).toInt()) }
        }
    }
}
