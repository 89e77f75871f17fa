/*
 * Makes up a missed daily sign for a given date in one of two ways: a paid retroactive sign, or a
 * sign unlocked by an ad video. Both paths report the same retroactiveSignSuccess to the view, and
 * both show failures as a toast of the error message.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.RetroactiveSignView
import com.zentadex.quatetix.model.DailySignRepository
import com.zentadex.quatetix.utils.ToastUtils

class RetroactiveSignPresenter(context: Context) : BasePresenter<RetroactiveSignView>(context) {
    private val signModel = DailySignRepository()

    fun retroactiveSign(date: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        // The date string is passed unchanged to payRetroactiveSign, and the emitted value is not
        // inspected.
        addDisposable(signModel.payRetroactiveSign(date).subscribe({ forwardRetroactiveSign(it) }, { forwardRetroactiveError(fail, it) }))
    }

    private fun forwardRetroactiveSign(result: Any) {
        invokeView { view -> view.retroactiveSignSuccess() }
    }

    private fun forwardRetroactiveError(onFail: (Throwable) -> Unit, result: Any) {
        onFail(result as Throwable)
    }

    /**
     * 通过广告补签
     */
    fun retroactiveSignAd(adId: String, date: String) {
        val fail: (Throwable) -> Unit = { t -> ToastUtils.show(t.message) }
        // The ad id and the date go to retroactiveSignByVideo in that order.
        addDisposable(signModel.retroactiveSignByVideo(adId, date).subscribe({ forwardRetroactiveAd(it) }, { forwardRetroactiveAdError(fail, it) }))
    }

    private fun forwardRetroactiveAd(result: Any) {
        // Success looks the same to the view as the paid path, so the view cannot tell which route
        // completed the sign.
        invokeView { view -> view.retroactiveSignSuccess() }
    }

    private fun forwardRetroactiveAdError(onFail: (Throwable) -> Unit, result: Any) {
        onFail(result as Throwable)
    }
}
