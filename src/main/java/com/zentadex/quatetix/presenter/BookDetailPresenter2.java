/*
 * Runs the book detail screen by starting RxJava requests through three models (book detail,
 * comments, ads) and passing each result to a BookDetailView through withView. Every subscription
 * is handed to addDisposable, so the base class owns its lifetime. loadBookDetail starts three
 * requests at once: the main detail, guards and user info. None of them waits on another. Praise,
 * recommend and sign check the login first; without a login they open one-click login and send
 * nothing. Failures end in one of three ways, picked per request: an error state on the view, a
 * toast of the exception message, or an empty handler that drops the error.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookDetailView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.session.AppConfigManager;
import app.session.UserSession;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.AdModel;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.ui.adapter.BookVerticalAdapter;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookDetailPresenter2 extends BasePresenter<BookDetailView> {

    /**
     * Each presenter instance builds its own models, so nothing request-related is shared between
     * presenters.
     */
    private BookDetailModel bookModel = new BookDetailModel();
    private BookCommentModel commentModel = new BookCommentModel();
    private AdModel adModel = new AdModel();

    public BookDetailPresenter2(Context context) {
        super(context);
    }

    /**
     * The image and text views come from the caller's review row; on success updatePraiseView
     * changes both them and the review bean in place.
     */
    public void praise(String bookId,
                       BookCommentBean.ReviewsBean data,
                       ImageView imageView,
                       TextView textView) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        Disposable disposable = commentModel.addLike(bookId,
                data.getReview(),
                UserSession.getInstance().getAuthCode())
                .subscribe(o -> onPraiseResponse(data, imageView, textView, o),
                        BookDetailPresenter2::showPraiseError);
        addDisposable(disposable);
    }

    /**
     * No login check here, unlike praise; the current auth code and the fixed tag "cover" are sent
     * as they are.
     */
    public void collect(String bookId) {
        Disposable disposable = bookModel.collectBook(bookId,
                UserSession.getInstance().getAuthCode(),
                "cover").subscribe(this::onCollectResponse, BookDetailPresenter2::showCollectError);
        addDisposable(disposable);
    }

    /**
     * The loading indicator is hidden before the request goes out, and the detail result then
     * switches the view to content or to an error.
     */
    public void loadBookDetail(String bookId, String fromSite) {
        withView(BookDetailPresenter2::hideLoading);

        // The book and subsite keys are put after parsing, so they overwrite same-named keys in
        // fromSite; for fromSite "book=9&x=1" and bookId "42", the request carries book=42 and
        // x=1.
        Map<String, String> params = StringUtils.parseQueryParams(fromSite);
        params.put("book", bookId);
        params.put("subsite", AppConfigManager.getInstance().getSubSuite());
        Disposable disposable = bookModel.getBookDetailInfo(params)
                .subscribe(this::onBookDetailResponse, this::onDetailError);
        addDisposable(disposable);

        // Guards and user info start at once, in parallel with the detail request, not after it.
        loadBookGuards(bookId);
        loadUserInfo(bookId);
    }

    /**
     * Errors are dropped, so a failed user-info call leaves the rest of the screen unchanged.
     */
    public void loadUserInfo(String bookId) {
        Disposable disposable = bookModel.getBookUserInfo(bookId,
                UserSession.getInstance().getAuthCode())
                .subscribe(this::onUserInfoResponse, BookDetailPresenter2::ignoreUserInfoError);
        addDisposable(disposable);
    }

    /**
     * Two early exits: members skip ads entirely, and a disabled show-ad flag in the app config
     * also stops the request.
     */
    public void loadCoverAds() {
        if (UserSession.getInstance().isMember()) {
            // 会员免广告
            return;
        }
        if (!AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            return;
        }
        Disposable disposable = adModel.getCoverAd()
                .subscribe(this::onCoverAdsResponse, BookDetailPresenter2::ignoreCoverAdsError);
        addDisposable(disposable);
    }

    /**
     * Requests getSameBooks for the book and appends the returned list to the given adapter; a
     * failure only shows a toast.
     */
    public void loadReviews(String bookId, BookVerticalAdapter adapter) {
        Disposable disposable = bookModel.getSameBooks(bookId)
                .subscribe(list -> onReviewsResponse(adapter, list), BookDetailPresenter2::showReviewsError);
        addDisposable(disposable);
    }

    public void loadBookGuards(String bookId) {
        Disposable disposable = bookModel.getBookGuards(bookId)
                .subscribe(this::onGuardInfoResponse, BookDetailPresenter2::ignoreGuardInfoError);
        addDisposable(disposable);
    }

    /**
     * Needs a login; the server's header message is toasted whatever the result code, and the view
     * is told of success only for code 0.
     */
    public void recommendBook(String bookId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        Disposable disposable = bookModel.recommendBook(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(this::onRecommendResponse, BookDetailPresenter2::showRecommendError);
        addDisposable(disposable);
    }

    /**
     * Needs a login; sends the auth code with the fixed tag "cover" and passes the returned
     * BookSignBean to the view.
     */
    public void signBook(String bookId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        Disposable disposable = bookModel.signBook(bookId, UserSession.getInstance().getAuthCode(), "cover")
                .subscribe(this::onSignResponse, BookDetailPresenter2::showSignError);
        addDisposable(disposable);
    }

    private static void hideLoading(BookDetailView view) {
        view.showLoading(false);
    }

    private static void showBookDetail(BookDetailBean bean, BookDetailView view) {
        view.bindData(bean);
        view.showContent();
    }

    private void onBookDetailResponse(BookDetailBean bean) throws Exception {
        withView(view -> showBookDetail(bean, view));
    }

    private static void showDetailError(Throwable e, BookDetailView view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    private void onDetailError(Throwable e) throws Exception {
        withView(view -> showDetailError(e, view));
    }

    private static void ignoreUserInfoError(Throwable e) throws Exception {
    }

    private static void showUserInfo(BookUserBean bean, BookDetailView view) {
        view.showUserInfo(bean);
    }

    private void onUserInfoResponse(BookUserBean bean) throws Exception {
        withView(view -> showUserInfo(bean, view));
    }

    private static void showCoverAds(List list, BookDetailView view) {
        view.showCoverAd(list);
    }

    private void onCoverAdsResponse(List list) throws Exception {
        withView(view -> showCoverAds(list, view));
    }

    private static void ignoreCoverAdsError(Throwable e) throws Exception {
    }

    private static void appendReviews(List list, BookVerticalAdapter adapter, BookDetailView view) {
        // The instanceof test is true for any non-null list, so together with the adapter check
        // this skips a null adapter or a null list.
        if (adapter != null && list instanceof List) {
            adapter.addAll(list);
        }
    }

    private void onReviewsResponse(BookVerticalAdapter adapter, List list) throws Exception {
        withView(view -> appendReviews(list, adapter, view));
    }

    private static void showReviewsError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private static void showGuardInfo(BookGuardInfoBean bean, BookDetailView view) {
        view.showGuardInfo(bean);
    }

    private void onGuardInfoResponse(BookGuardInfoBean bean) throws Exception {
        withView(view -> showGuardInfo(bean, view));
    }

    private static void ignoreGuardInfoError(Throwable e) throws Exception {
    }

    private static void notifyRecommendSuccess(HttpResult<Object> result, BookDetailView view) {
        // A header result of 0 counts as success; any other code has already been toasted by
        // onRecommendResponse but does not notify the view.
        if (result.getHeader().getResult() == 0) {
            view.recommendBookSuccess();
        }
    }

    private void onRecommendResponse(HttpResult<Object> result) throws Exception {
        // The toast runs before withView, so the message shows even when no view receives the
        // callback.
        ToastUtils.show(result.getHeader().getMessage());
        withView(view -> notifyRecommendSuccess(result, view));
    }

    private static void showRecommendError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private static void notifySignSuccess(BookSignBean bean, BookDetailView view) {
        view.signBookSuccess(bean);
    }

    private void onSignResponse(BookSignBean bean) throws Exception {
        withView(view -> notifySignSuccess(bean, view));
    }

    private static void showSignError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private void onPraiseResponse(
            BookCommentBean.ReviewsBean data,
            ImageView imageView,
            TextView textView,
            Object o) throws Exception {
        withView(view -> updatePraiseView(data, imageView, textView, view));
    }

    private static void showPraiseError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private static void notifyCollectSuccess(BookDetailView view) {
        view.collectBookSuccess();
    }

    private void onCollectResponse(Object o) throws Exception {
        withView(BookDetailPresenter2::notifyCollectSuccess);
    }

    private static void showCollectError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private void updatePraiseView(
            BookCommentBean.ReviewsBean data,
            ImageView imageView,
            TextView textView,
            BookDetailView view) {
        ToastUtils.show("点赞成功");
        // The count is kept as a string, so it is parsed, incremented and written back: "12"
        // becomes "13". A non-numeric count makes parseInt throw here, before the image or text
        // change.
        data.setZan_count(Integer.parseInt(data.getZan_count()) + 1 + "");
        imageView.setSelected(true);
        // Marked selected and disabled so the same row cannot send a second like.
        imageView.setEnabled(false);
        data.setIs_zan(true);

        // Shows the count written just above, so the text and the bean stay equal.
        textView.setText(data.getZan_count());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
}
