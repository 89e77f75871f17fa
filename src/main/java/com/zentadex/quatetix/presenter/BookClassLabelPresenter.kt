/*
 * Loads category labels for a channel and tag, always passing "0" as the third argument, and hands
 * them to the view's onLoadLabelData; failures are ignored.
 */
package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.BookLabelView
import com.zentadex.quatetix.model.BookRankingModel

class BookClassLabelPresenter(context: Context?) : BasePresenter<BookLabelView>(context) {

    private var repository: BookRankingModel = BookRankingModel()

    fun loadClassLabels(channel: String, tag: String) {
        addDisposable(repository.getBookCategoriesV2(channel, tag, "0")
                .subscribe({ t -> withView { it.onLoadLabelData(t) } }, BookClassLabelErrorHandler))
    }
}
