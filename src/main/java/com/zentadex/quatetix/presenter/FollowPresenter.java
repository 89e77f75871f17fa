package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.FollowModel;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.FollowBean;
import com.zentadex.quatetix.model.bean.FollowBookBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IFollowView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

/**
 * Presenter for the followed-books shelf. It loads recommended and followed books, signs in books
 * and removes them, and the sign and remove actions require login.
 */
public class FollowPresenter extends BasePresenter<IFollowView> {

    private FollowModel mFollowModel;
    private BookDetailModel mBookDetailModel;

    public FollowPresenter(Context context) {
        super(context);
        mFollowModel = new FollowModel(context);
        mBookDetailModel =new BookDetailModel(context);
    }

    public void getRecomendBooks() {
        // Recommendations are requested for the current subsuite from ConfigureManager. Errors are
        // ignored, so the view keeps whatever state it had.
        mFollowModel.getRecomendBooks(ConfigureManager.getInstance().getSubsuite(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                List<FollowBookBean> followBookBeans = (List<FollowBookBean>) object;
                getView().bindData(followBookBeans);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void getFollowBooks(int sort) {
        // Errors are ignored here too and showError is never sent.
        mFollowModel.getFollowBooks(sort, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                List<FollowBookBean> followBookBeans = (List<FollowBookBean>) object;
                getView().bindFollowData(followBookBeans);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void refreshData(int sort) {
        // The parsed FollowBean is never bound. Success only switches the view to content, while
        // failure shows the error state.
        mFollowModel.refreshData(sort, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                FollowBean followBean = (FollowBean) object;
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }

    /**
     * 单本书签到
     *
     * @param followBookBean
     */
    public void signBook(final FollowBookBean followBookBean) {
        // When logged out, this opens the login screen and sends no request, because the call
        // below needs the auth code.
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // followBookBean is handed back with the result so the view can update that one item.
        mBookDetailModel.signBook(followBookBean.getBook(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                BookSignBean bookSignBean = (BookSignBean) object;
                getView().signBookSuccess(bookSignBean, followBookBean);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 全部书签到
     */
    public void signAllBook() {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        mFollowModel.signAllBook(new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                ToastUtils.showToast("签到成功！");

                getView().signAllBookSuccess();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 取消追书
     *
     * @param followBookBean
     */
    public void deleteBook(final FollowBookBean followBookBean) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // "N" marks a single-book removal, while deleteBooks sends "Y" for a batch.
        mFollowModel.deleteBooks(followBookBean.getBook(), "N", LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().deleteBookSuccess(followBookBean);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 批量取消追书
     *
     * @param followBookBeans
     */
    public void deleteBooks(List<FollowBookBean> followBookBeans) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // Joins the book ids with commas, e.g. ids 12, 34 and 56 give "12,34,56". An empty list
        // gives "" and the request is still sent.
        String books = "";
        for (FollowBookBean bookBean : followBookBeans) {
            if (StringUtils.isEmpty(books)){
                books = bookBean.getBook();
            }else {
                books = books + "," + bookBean.getBook();
            }
        }

        // "Y" marks a batch removal. The view is told with one deleteBooksSuccess call, not once
        // per item.
        mFollowModel.deleteBooks(books, "Y", LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().deleteBooksSuccess();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
