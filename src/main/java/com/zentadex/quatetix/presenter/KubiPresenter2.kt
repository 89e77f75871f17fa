/*
 * Loads the user's Kubi value from MineModel using the session's auth code. The String result goes
 * to the view, and errors are shown as a toast of their message.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.KubiView
import app.session.UserSession
import com.zentadex.quatetix.model.MineModel
import com.zentadex.quatetix.utils.ToastUtils

class KubiPresenter2(context: Context) : BasePresenter<KubiView>(context) {
    private val kubiModel = MineModel()

    fun fetchKubi() {
        // The auth code is read from the session at every call, so a changed session is picked up
        // without recreating the presenter.
        val token = UserSession.getInstance().authCode
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        addDisposable(kubiModel.getMyKubi(token).subscribe({ forwardKubi(it) }, { forwardKubiError(fail, it) }))
    }

    private fun forwardKubi(result: Any) {
        // Assumes the stream emits a String; any other type throws ClassCastException at this
        // cast.
        val resultString = result as String
        invokeView { view -> view.onGetKubiSuccess(resultString) }
    }

    private fun forwardKubiError(onFail: (Throwable) -> Unit, result: Any) {
        onFail(result as Throwable)
    }
}
