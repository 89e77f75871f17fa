/*
 * Sends a date to DailySignRepository through payRetroactiveSign and keeps the subscription with
 * addDisposable. On failure, the throwable's message is shown as a toast.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.PlainMvpView
import com.zentadex.quatetix.model.DailySignRepository
import com.zentadex.quatetix.utils.ToastUtils

class CheckSignPresenter(context: Context) : BasePresenter<PlainMvpView>(context) {
    private val signModel: DailySignRepository = DailySignRepository()

    fun checkSign(date: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        // This is the same repository call that RetroactiveSignPresenter uses for a paid
        // retroactive sign. apply hands the Disposable returned by subscribe to addDisposable.
        signModel.payRetroactiveSign(date)
            .subscribe({ forwardCheckSign(it) }, { forwardCheckSignError(fail, it) })
            .apply { addDisposable(this) }
    }

    private fun forwardCheckSign(result: Any){
        invokeView { view ->
        }
    }

    private fun forwardCheckSignError(onFail: (Throwable) -> Unit, result: Any){
        onFail(result as Throwable)
    }

}
