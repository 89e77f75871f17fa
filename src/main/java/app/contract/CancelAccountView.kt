/*
 * Account cancellation callbacks: success, failure, a countdown's remaining seconds and its end.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface CancelAccountView : MvpView {

    fun cancelAccountSuccess()

    fun cancelAccountFail()

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()
}
