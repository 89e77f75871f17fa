package app.contract

import com.quatetix.mvp.MvpView2

interface UnbindPhoneView : MvpView2 {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    /**
     * Same countdown pair as LoginView; unbinding reports success only.
     */
    fun onUnBindPhoneSuccess()
}
