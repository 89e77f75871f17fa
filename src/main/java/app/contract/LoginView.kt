/*
 * Login callbacks: countdown seconds and end, SMS sent, success with a String, and failure with a
 * nullable message.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface LoginView : MvpView {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    fun onLoginSuccess(processLoginInfo: String)

    fun onLoginFailure(msg: String?)

    /** 发送短信成功 */
    fun onSendSMSSuccess()
}
