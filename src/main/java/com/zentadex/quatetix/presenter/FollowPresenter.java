/*
 * Drives the followed-books screen. It loads recommended and followed books, refreshes home data,
 * signs in one book or all books, removes books, fetches a floating image and reports ad clicks.
 * Each network call hands a model call to the base class request helper with a listener, and on
 * success it updates FollowView. The four actions that change account state first check
 * LoginManager; with no user logged in they open LoginActivity and send nothing, and their errors
 * become toasts. Three of the four load calls leave the view untouched on failure.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.FollowModel;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.FollowBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.view.FollowView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class FollowPresenter extends BasePresenter<FollowView> {

    private FollowModel mFollowModel;
    private BookDetailModel mBookDetailModel;

    public FollowPresenter(Context context) {
        super(context);
        mFollowModel = new FollowModel();
        mBookDetailModel =new BookDetailModel();
    }

    public void getRecomendBooks() {
        // The recommendation request is scoped by the subsuite value from ConfigureManager. The
        // result is cast to a list of BookBean and bound before the content state is shown.
        request(mFollowModel.getFollowRecommendBooks(ConfigureManager.getInstance().getSubsuite()), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                List<BookBean> followBookBeans = (List<BookBean>) object;
                getView().bindData(followBookBeans);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void loadFollowBooks() {
        request(mFollowModel.getFollowBooks(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The result is cast to a list of CollectBookBean and passed to showBooks, and
                // then the content state is shown.
                List<CollectBookBean> followBookBeans = (List<CollectBookBean>) object;
                getView().showBooks(followBookBeans);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void refresh() {
        // Always asks for page 1. It is the only load here that reports failure, passing true as
        // the second argument to showError.
        request(mFollowModel.getFollowHomeData(1), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                FollowBean followBean = (FollowBean) object;
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {
                getView().showError(error, true);
            }
        });
    }

    /**
     * 单本书签到
     *
     * @param followBookBean
     */
    public void signBook(final CollectBookBean followBookBean) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // The request carries the book id, the current auth code and the literal source value
        // collection. The caller's bean is handed back to showSignResult together with the result.
        request(mBookDetailModel.signBook(followBookBean.getBook(), LoginManager.sharedInstance().getAuthCode(), "collection"), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                BookSignBean bookSignBean = (BookSignBean) object;
                getView().showSignResult(bookSignBean, followBookBean);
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
    public void sign() {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        request(mFollowModel.signAllBook(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // A fixed success toast is shown first, and then onSignSuccess notifies the view.
                ToastUtils.showToast("签到成功！");

                getView().onSignSuccess();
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
    public void removeBook(final CollectBookBean followBookBean) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // A single removal sends the book id with the flag N and the auth code, while deleteBooks
        // uses the same model call with Y.
        request(mFollowModel.deleteBooks(followBookBean.getBook(), "N", LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The caller's bean is passed back to onBookDeleted.
                getView().onBookDeleted(followBookBean);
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
    public void deleteBooks(List<CollectBookBean> followBookBeans) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // Book ids are joined with commas in list order, so ids 12, 34 and 56 give "12,34,56". An
        // empty list leaves the string empty, and the request is still sent.
        String books = "";
        for (CollectBookBean bookBean : followBookBeans) {
            if (StringUtils.isEmpty(books)){
                books = bookBean.getBook();
            }else {
                books = books + "," + bookBean.getBook();
            }
        }

        request(mFollowModel.deleteBooks(books, "Y", LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // Unlike removeBook, batch success carries no beans, so the view gets only
                // onBatchDeleted.
                getView().onBatchDeleted();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * The floating picture of the followed-books tab.
     */
    public void requestAd() {
        request(mFollowModel.getFloatingInfo(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The result reaches the view through an unchecked map cast, and failures are
                // ignored.
                getView().handleFloatingInfo((Map<String, Object>) object);
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Each followed book carries its sign status, so the list is loaded again.
     */
    public void loadSignStatus() {
        loadFollowBooks();
    }

    public void reportAdClick(String adId) {
        // The ad record uses a fixed platform value and the given id, and it is tracked under a
        // fixed label. No request goes through the model.
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(adId);
        SensorsUtils.trackAdClick(adBean, "追书banner广告");
    }
}
