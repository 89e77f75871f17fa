/*
 * Drives a reward dialog's view by sending requests through three model kinds and handing each
 * result to the view inside postToView. Every public method takes the same path: build a model
 * call, subscribe to it, and register the subscription with addDisposable from BasePresenter.
 * Results reach the view through callbacks such as bindRankUserData or bindData. Depending on the
 * method, a failure is shown as a toast, passed to showError, or dropped silently. The auth code
 * and subSuite are read from their singletons on each call, so no request state is kept between
 * calls.
 */
package com.zentadex.quatetix.presenter.dialog

import android.content.Context
import app.contract.RewardEmgView
import app.session.AppConfigManager
import app.session.UserSession
import com.zentadex.quatetix.model.BookDetailModel
import com.zentadex.quatetix.model.ConsumeProductModel
import com.zentadex.quatetix.model.MineModel
import com.zentadex.quatetix.network.error.RetrofitException
import com.zentadex.quatetix.presenter.BasePresenter
import com.zentadex.quatetix.utils.OneClickLoginHelper
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils

class RewardDialogPresenter(context: Context) : BasePresenter<RewardEmgView>(context) {
    private val bookDetailModel = BookDetailModel()
    /**
     * These are two separate ConsumeProductModel instances. This one serves vote and
     * recommendation calls, while rewardModel serves rankings, orders, products and reward
     * submissions.
     */
    private val bookInteractionModel = ConsumeProductModel()
    private val rewardModel = ConsumeProductModel()
    private val kubiModel = MineModel()

    fun castEmgTicket(book: String, ticketCount: String) {
        addDisposable(
            bookInteractionModel.castEmg(
                book,
                ticketCount
            ).subscribe(
                { result ->
                    postToView {
                        it.showCastEmgResult(result)
                    }
                },
                { throwable ->
                    ToastUtils.showToast(throwable.message)
                }
            )
        )
    }

    /**
     * Shares bindRankUserData with loadRankUserList, so if both run, the view shows whichever
     * response is posted last. Errors are ignored, and the view keeps its previous data.
     */
    fun loadBookRankUser(book: String) {
        addDisposable(
            bookInteractionModel.getEmgRankInfo(book).subscribe(
                { result ->
                    postToView {
                        it.bindRankUserData(result)
                    }
                },
                { _ -> }
            )
        )
    }

    fun loadEmgUser(book: String) {
        addDisposable(
            bookInteractionModel.getEmgUserInfo(book).subscribe(
                { result ->
                    postToView {
                        it.bindEmgUserData(result)
                    }
                },
                { _ -> }
            )
        )
    }

    fun loadKubi() {
        // The auth code is read once, when the call is made. If the session changes later, this
        // request still carries the old code.
        val authCode = UserSession.getInstance().authCode
        addDisposable(
            kubiModel.getMyKubi(authCode).subscribe(
                { result ->
                    postToView {
                        it.bindKubiData(result)
                    }
                },
                { _ -> }
            )
        )
    }

    fun loadRankUserList(book: String) {
        addDisposable(
            rewardModel.getTopRankInfo(
                book,
                AppConfigManager.getInstance().subSuite
            ).subscribe(
                { result ->
                    postToView {
                        it.bindRankUserData(result)
                    }
                },
                { _ -> }
            )
        )
    }

    fun requestOrder(
        book: String,
        rewardType: String,
        amount: Int,
        channel: String,
        pageFrom: String
    ) {
        // On failure only the throwable message is toasted. onGetOrderSuccess is not called, and
        // the view gets no failure callback.
        addDisposable(
            rewardModel.getRewardOrder(
                book,
                rewardType,
                amount,
                channel,
                pageFrom
            ).subscribe(
                { result ->
                    postToView {
                        it.onGetOrderSuccess(result)
                    }
                },
                { throwable ->
                    ToastUtils.showToast(throwable.message)
                }
            )
        )
    }

    fun loadRewardProducts(book: String, extraParams: String) {
        val subSite = AppConfigManager.getInstance().subSuite
        // Caller-supplied query parameters are parsed into a map first, and subsite is assigned
        // afterwards, so it overrides any parsed value. For example, extraParams "subsite=a&x=1"
        // ends with subsite set to the configured subSuite and x kept as 1.
        val params = StringUtils.parseQueryParams(extraParams)
        params["subsite"] = subSite
        addDisposable(
            rewardModel.getRewardProducts(book, params)
                .subscribe(
                    { result ->
                        postToView {
                            it.bindData(result)
                        }
                    },
                    { error ->
                        postToView {
                            // Unlike the other loaders, a failure here is converted by
                            // RetrofitException.handleException and reported to the view, with
                            // false as the second argument.
                            it.showError(
                                RetrofitException.handleException(error),
                                false
                            )
                        }
                    }
                )
        )
    }

    fun loadRecommend(book: String) {
        addDisposable(
            bookInteractionModel.getUserRecommendCount(book).subscribe(
                { result ->
                    postToView {
                        it.bindReommendData(result)
                    }
                },
                { _ -> }
            )
        )
    }

    /**
     * Submits a reward with the current session auth code. A failure surfaces only as a toast.
     */
    fun goReward(book: String, rewardType: String, quantity: String) {
        addDisposable(
            rewardModel.goReward(
                book,
                rewardType,
                quantity,
                UserSession.getInstance().authCode,
                ""
            ).subscribe(
                { result ->
                    postToView {
                        it.showGoRewardResult(result)
                    }
                },
                { throwable ->
                    ToastUtils.showToast(throwable.message)
                }
            )
        )
    }

    fun rewardAndRefresh(book: String) {
        // Without a login no request is sent. A one-click login is started instead, and this
        // method does not resume after the login completes.
        if (!UserSession.getInstance().isLoggedIn) {
            OneClickLoginHelper.getInstance().oneClickLogin(false)
            return
        }
        addDisposable(
            bookDetailModel.recommendBook(
                book,
                UserSession.getInstance().authCode
            ).subscribe(
                { result ->
                    postToView { view ->
                        ToastUtils.showToast(result.header.message)
                        // The server message is toasted whether or not the call succeeded. Only a
                        // header result of 0 triggers loadRecommend, which reloads the
                        // recommendation count for the same book.
                        if (result.header.result == 0) {
                            loadRecommend(book)
                        }
                    }
                },
                { throwable ->
                    ToastUtils.showToast(throwable.message)
                }
            )
        )
    }
}
