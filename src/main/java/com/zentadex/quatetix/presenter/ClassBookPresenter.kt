/*
 * Loads data for a book category screen from BookRankingModel. loadLabels fetches labels for a
 * channel and tag, and loadBookList fetches books that match a parameter map built by the caller.
 * Each result goes to the view; each failure is first mapped by RetrofitException.handleException
 * and then goes to showError. Each subscription goes through addDisposable.
 */
package com.zentadex.quatetix.presenter

import android.content.Context

import app.contract.BookClassView

import com.zentadex.quatetix.model.BookRankingModel
import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.zentadex.quatetix.model.bean.ClassBookResultBean
import com.zentadex.quatetix.network.error.RetrofitException

class ClassBookPresenter(context: Context) : BasePresenter<BookClassView>(context) {
    private val classModel = BookRankingModel()

    private inline fun dispatchToView(
        action: com.quatetix.mvp.base.ViewAction<BookClassView>
    ) {
        dispatch(action)
    }

    fun loadLabels(channel: String, tag: String) {
        addDisposable(
            classModel.getBookCategoriesV2(channel, tag, "1").subscribe(
                { data: BookClassLabelBean -> dispatchToView { it.onLoadLabelData(data) } },
                { throwable -> dispatchToView { it.showError(RetrofitException.handleException(throwable)) } }
            )
        )
    }

    /**
     * The caller's map goes straight to getShortClassResult, so the caller decides which query
     * keys are sent.
     */
    fun loadBookList(param: HashMap<String, String>) {
        addDisposable(
            classModel.getShortClassResult(param).subscribe(
                { list: List<ClassBookResultBean> -> dispatchToView { it.onLoadBookList(list) } },
                { throwable -> dispatchToView { it.showError(RetrofitException.handleException(throwable)) } }
            )
        )
    }
}
