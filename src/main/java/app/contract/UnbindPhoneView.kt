/*
 * Unbind-phone callbacks: countdown seconds, countdown end, and unbind success.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface UnbindPhoneView : MvpView {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    fun onUnBindPhoneSuccess()
}
