package app.contract

import com.quatetix.mvp.MvpView2

interface CancelAccountView : MvpView2 {

    fun cancelAccountSuccess()

    /**
     * Takes no reason, so the view must choose its own failure message.
     */
    fun cancelAccountFail()

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()
}
