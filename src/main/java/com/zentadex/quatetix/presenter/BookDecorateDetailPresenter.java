/*
 * Wraps BookDecorateModel's callback requests for a book decoration screen: the max-guard book,
 * one book's decoration detail, the book list for a decoration id, and applying a decoration to a
 * book. Three of the four requests send the login auth code, and dressBook sends none. The
 * max-guard and detail results go straight to the IBookDecorateDetailView. The book list is only
 * stored in mBookBeanList, for getBookBeanList to read later.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookDecorateModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IBookDecorateDetailView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class BookDecorateDetailPresenter extends BasePresenter<IBookDecorateDetailView>{
    private BookDecorateModel mBookDecorateModel;
    /**
     * Null until the first getDressBooks success. Each later success replaces the whole list.
     */
    private List<BookBean> mBookBeanList;

    public BookDecorateDetailPresenter(Context context) {
        super(context);
        mBookDecorateModel = new BookDecorateModel(context);
    }

    /**
     * Returns the list from the last successful getDressBooks callback, so it is still null if
     * that request has not yet answered.
     */
    public List<BookBean> getBookBeanList() {
        return mBookBeanList;
    }

    public void getMaxGuardBook()
    {
        mBookDecorateModel.getMaxGuardBook(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The callback hands back a plain Object, which is cast to BookMaxGuardBean before
                // binding.
                getView().bindData((BookMaxGuardBean) o);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getBookDecorateDetail(String bookId) {
        mBookDecorateModel.getBookDecorateDetail(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The detail result is passed to a view method of its own, separate from bindData.
                getView().bindDecorateDetailData((BookDecorateDetailBean) o);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getDressBooks(String decorateId) {
        mBookDecorateModel.getDressBooks(decorateId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // Nothing is bound to the view here. Callers pick the list up later through
                // getBookBeanList.
                mBookBeanList = (List<BookBean>) o;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The result object is never read. Success shows a fixed toast, and a failure shows the
     * throwable's message as a toast.
     */
    public void dressBook(String bookId, String decorateId)
    {
        mBookDecorateModel.dressBook(bookId, decorateId, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("装扮成功");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }
}
