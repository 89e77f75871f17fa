package app.contract

import com.quatetix.mvp.MvpView2

interface VerifyCodeView : MvpView2 {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    /**
     * Only success is reported; this contract has no verification failure callback.
     */
    fun onVerifySuccess()
}
