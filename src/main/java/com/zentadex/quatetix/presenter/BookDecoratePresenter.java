/*
 * Sends book-decoration requests and loads data for a decoration screen, passing the session's
 * auth code to every loader. Detail and max-guard results go to the view through ifViewAttached.
 * The book list is only stored in bookList, for the caller to read with getBookList. Failures of
 * the three loaders are dropped, so the view gets no callback when one fails.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.BookMaxGuardView;
import app.session.UserSession;
import com.zentadex.quatetix.model.BookDecorateModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class BookDecoratePresenter extends BasePresenter<BookMaxGuardView> {
    private BookDecorateModel decorateModel = new BookDecorateModel();
    /**
     * Null until loadBookList first succeeds; a later failure keeps the previous list.
     */
    private List<BookBean> bookList;

    public BookDecoratePresenter(Context context) {
        super(context);
    }

    /**
     * Shows a fixed toast on success or the error's message on failure; the view itself is never
     * called, and no auth code is sent.
     */
    public void decorateBook(String bookId, String userClassId) {
        addDisposable(decorateModel.dressBook(bookId, userClassId)
                .subscribe(result -> {
                    ToastUtils.show("装扮成功");
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                }));
    }

    public List<BookBean> getBookList() {
        return bookList;
    }

    public void loadDecorateDetail(String bookId) {
        addDisposable(decorateModel.getBookDecorateDetail(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(this::bindDecorateDetail,
                        throwable -> {
                            // errors are ignored
                        }));

    }

    private void bindDecorateDetail(BookDecorateDetailBean data) {
        ifViewAttached(mvpView -> mvpView.bindDecorateDetailData(data));
    }

    public void loadBookList(String userId) {
        addDisposable(decorateModel.getDressBooks(userId, UserSession.getInstance().getAuthCode())
                .subscribe(beans -> {
                    bookList = beans;
                }, throwable -> {
                    // errors are ignored
                }));
    }

    public void loadMaxGuard() {
        addDisposable(decorateModel.getMaxGuardBook(UserSession.getInstance().getAuthCode())
                .subscribe(this::showMaxGuard,
                        throwable -> {
                            // errors are ignored
                        }));
    }

    private void showMaxGuard(BookMaxGuardBean data) {
        ifViewAttached(mvpView -> mvpView.bindData(data));
    }
}
