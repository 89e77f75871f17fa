/*
 * Runs the phone-binding screen. sendSmsCode asks LoginRepository for a verification SMS and
 * starts a 60-second countdown only after that request succeeds. bindPhone submits the number and
 * code and passes the server's answer to the view. Each subscription goes to addDisposable, and
 * each error is shown as a toast of the throwable's message.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import android.os.CountDownTimer
import app.contract.BindPhoneView
import com.zentadex.quatetix.model.LoginRepository
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.utils.ToastUtils

/**
 * @description 绑定手机
 */
class BindPhonePresenter2(context: Context?) : BasePresenter<BindPhoneView>(context) {
    private var userModel = LoginRepository()
    /**
     * Created on first use and then reused, so every startCountDown call and the cancel in destroy
     * work on the same timer instance.
     */
    private val timer: SmsCountDownTimer by lazy { SmsCountDownTimer() }

    override fun destroy() {
        super.destroy()
        // Cancelling stops any pending onTick and onFinish callbacks, so the countdown no longer
        // reaches the view once the presenter is destroyed.
        timer.cancel()
    }

    fun bindPhone(phoneNumber: String, authCode: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        addDisposable(userModel.bindOtherPhone(phoneNumber, authCode).subscribe({ forwardBindPhone(it) }, { forwardBindPhoneError(fail, it) }))
    }

    private fun forwardBindPhone(result: Any) {
        val bean = result as BindPhoneResultBean
        // Branches on the header code. 0 means the number was bound, and -2 means it is already
        // taken, so the body goes to the view as conflict info. Any other code shows the header
        // message as a toast.
        when (bean.header.result) {
            0 -> {
                invokeView { view -> view.bindNewPhoneNumberSuccess() }
            }
            -2 -> {
                //手机号冲突
                val conflictInfo = bean.body
                invokeView { view ->
                    view.bindPhoneConflict(conflictInfo)
                }
            }
            else -> {
                ToastUtils.show(bean.header.message)
            }
        }
    }

    private fun forwardBindPhoneError(onFail: (Throwable) -> Unit, result: Any){
        // The error lambda of subscribe always receives a Throwable, so this cast cannot fail.
        onFail(result as Throwable)
    }

    fun sendSmsCode(phoneNumber: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        addDisposable(userModel.sendAuthSms(phoneNumber).subscribe({ forwardSendSmsSuccess(it) }, { forwardSendSmsError(fail, it) }))
    }

    private fun forwardSendSmsSuccess(result: Any){
        // The emitted value is ignored; only the success of the SMS request matters, and a failed
        // request leaves the timer idle.
        startCountDown()
    }

    private fun forwardSendSmsError(onFail: (Throwable) -> Unit, result: Any){
        onFail(result as Throwable)
    }

    fun startCountDown() {
        countDownTimer().start()
    }

    private fun countDownTimer(): SmsCountDownTimer {
        return timer
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps, giving roughly one tick per second before onFinish.
     */
    inner class SmsCountDownTimer : CountDownTimer(60 * 1000, 1000) {

        override fun onFinish() {
            invokeView { view ->
                view.onCountTimeFinish()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 59 400 ms left is shown to the view
            // as 59.
            invokeView { view -> view.onCountTimeChange((millisUntilFinished / 1000).toInt()) }
        }
    }
}
