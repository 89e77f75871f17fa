/*
 * Loads the daily sign-in data for the view: the ad list, the user's sign result, video-ad awards,
 * the sign page and retroactive-sign info. Each call starts its own subscription, registered
 * through addDisposable, with its own success path and error handler. All but the page load report
 * errors by toasting the message.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.DailySignView
import com.zentadex.quatetix.model.DailySignRepository
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean
import com.zentadex.quatetix.network.error.RetrofitException

class DailySignPresenter(context: Context) : BasePresenter<DailySignView>(context) {

    private val repository = DailySignRepository()

    fun loadVideoAds() {
        addDisposable(repository.getDailySignAds()
            .subscribe(
                { result -> withView { view -> view.bindVideoAd(result) } }, AdListErrorHandler
            ))
    }

    fun loadUserSignResult() {
        addDisposable(repository.getUserDailySign()
            .subscribe(
                { result -> withView { view -> view.showUserSignResult(result) } }, UserSignErrorHandler
            ))
    }

    /**
     * The award result goes to showVideoAward; a failure toasts its message.
     */
    fun claimVideoAward(adId: String) {
        addDisposable(repository.addVideoAward(adId)
            .subscribe(
                { result -> withView { view -> view.showVideoAward(result) } }, VideoAwardErrorHandler
            ))
    }

    /**
     * This is the only load that reports failure to the view, passing the converted error to
     * showError with false.
     */
    fun loadDailySign() {
        addDisposable(repository.getDailySignInfo()
            .subscribe(
                { result ->
                    withView { view ->
                        view.bindData(result)
                        // Data is bound before the content is shown, so the page never appears
                        // empty.
                        view.showContent()
                    }
                }, { throwable ->
                    withView { view ->
                        view.showError(RetrofitException.handleException(throwable), false)
                    }
                }))
    }

    /**
     * The result goes to the caller's block instead of a view method; withView wraps the call, but
     * the block ignores the view.
     */
    fun loadRetroactiveInfo(infoBlock: (DailySignRetroactiveInfoBean) -> Unit) {
        addDisposable(repository.getRetroactiveInfo()
            .subscribe(
                { result -> withView { infoBlock(result) } }, RetroactiveInfoErrorHandler
            ))
    }
}
