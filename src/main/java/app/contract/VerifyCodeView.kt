/*
 * Verification-code callbacks: countdown seconds, countdown end, and a successful verification.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface VerifyCodeView : MvpView {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    fun onVerifySuccess()
}
