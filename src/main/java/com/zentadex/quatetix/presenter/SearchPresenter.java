/*
 * Drives the search page: category labels, pre-search suggestions, recommended keywords, a search
 * ranking, full search results, banner-ad loading and click reporting. Each load method starts one
 * request and hands it to addDisposable, and results reach the SearchView through runOnView.
 * Banner ads are also cached in adList so that nextAd can hand them out in rotation. Failures of
 * the full search and the pre-search show a toast, and a failed full search also marks the view
 * failed; the other failures are ignored.
 */
package com.zentadex.quatetix.presenter;

import app.contract.SearchView;

import android.content.Context;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.SearchRankBean;
import com.zentadex.quatetix.model.bean.SearchResultBean;
import com.zentadex.quatetix.model.BookSearchModel;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.AppConfigManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页 Presenter。
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    private BookSearchModel searchModel = new BookSearchModel();

    /**
     * Replaced as a whole by handleSearchBannerAd and read only by nextAd.
     */
    List<AdBean> adList = new ArrayList<>();
    /**
     * Position of the next ad that nextAd returns; it is not reset when adList is replaced.
     */
    int adIndex = 0;

    public SearchPresenter(Context context) {
        super(context);
    }

    /**
     * 绑定书籍分类数据。
     */
    private static void bindBookClassLabelView(List data, SearchView view) {
        view.bindBookClassLabel(data);
    }

    /**
     * 处理 getBookCategories 成功回调：绑定分类标签。
     */
    private void handleBookClassLabels(List bookClassBeans) throws Exception {
        runOnView(view -> bindBookClassLabelView(bookClassBeans, view));
    }

    /**
     * 分类标签失败回调：当前不处理。
     */
    private static void ignoreBookClassLabelError(SearchView view) {
        // no-op
    }

    /**
     * 处理 getBookCategories 失败回调：当前不处理。
     */
    private void handleBookClassLabelError(Throwable e) throws Exception {
        // The failure runs a no-op on the view, so in effect it is ignored.
        runOnView(SearchPresenter::ignoreBookClassLabelError);
    }

    /**
     * 绑定预搜索结果数据。
     */
    private static void bindPreSearchResultView(SearchResultBean data, SearchView view) {
        view.bindPreSearchResultData(data);
    }

    /**
     * 处理 getPreSearchResult 成功回调：绑定预搜索结果。
     */
    private void handlePreSearchResult(SearchResultBean searchResultBean) throws Exception {
        runOnView(view -> bindPreSearchResultView(searchResultBean, view));
    }

    /**
     * 预搜索失败提示。
     */
    private static void showPreSearchError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 绑定搜索推荐关键词。
     */
    private static void bindSearchDataView(List data, SearchView view) {
        view.bindData(data);
    }

    /**
     * 处理 getRecommendKeywords 成功回调：绑定推荐关键词。
     */
    private void handleSearchData(List categoryBeans) throws Exception {
        runOnView(view -> bindSearchDataView(categoryBeans, view));
    }

    /**
     * 搜索推荐失败回调：当前不处理。
     */
    private static void ignoreSearchDataError(Throwable e) throws Exception {
        // no-op
    }

    /**
     * 通知搜索推荐广告绑定成功。
     */
    private static void bindSearchBannerAdView(SearchView view) {
        view.bindSearchBannerAdSuccess();
    }

    /**
     * 处理 getSearchBannerAd 成功回调：缓存广告列表并通知 View。
     */
    private void handleSearchBannerAd(List<AdBean> adBeans) throws Exception {
        // The new list replaces the old one while adIndex keeps its value: if the new list is
        // shorter, the next nextAd call wraps to 0, and if it is longer, rotation continues from
        // the old position.
        adList = adBeans;
        runOnView(SearchPresenter::bindSearchBannerAdView);
    }

    /**
     * 搜索推荐广告失败回调：当前不处理。
     */
    private static void ignoreSearchBannerAdError(Throwable e) throws Exception {
        // no-op
    }

    /**
     * 绑定搜索结果数据。
     */
    private static void bindSearchResultView(SearchResultBean data, SearchView view) {
        view.bindSearchResultData(data);
    }

    /**
     * 处理 getSearchResultWithBanner 成功回调：绑定搜索结果。
     */
    private void handleSearchResult(SearchResultBean searchResultBean) throws Exception {
        runOnView(view -> bindSearchResultView(searchResultBean, view));
    }

    /**
     * 提示搜索结果失败状态。
     */
    private static void showSearchResultFailed(SearchView view) {
        view.bindSearchResultFailed();
    }

    /**
     * 搜索失败时提示并更新 View。
     */
    private void handleSearchResultError(Throwable e) throws Exception {
        // The toast is shown directly rather than through runOnView; the view is then told through
        // bindSearchResultFailed.
        ToastUtils.show(e.getMessage());
        runOnView(SearchPresenter::showSearchResultFailed);
    }

    /**
     * 关键词上报成功：当前不处理。
     */
    private static void ignoreSearchKeywordResult(String value) throws Exception {
        // no-op
    }

    /**
     * 关键词上报失败：当前不处理。
     */
    private static void ignoreSearchKeywordError(Throwable e) throws Exception {
        // no-op
    }

    public AdBean nextAd() {
        // Returns null when no ads are cached, so callers must handle null.
        if (adList == null || adList.isEmpty()) {
            return null;
        }
        // The wrap check runs before reading, so it also covers a list that has shrunk: with 3
        // ads, successive calls return the ads at indexes 0, 1 and 2, then 0 again.
        if (adIndex >= adList.size()) {
            adIndex = 0;
        }
        AdBean adBean = adList.get(adIndex);
        adIndex++;
        return adBean;
    }

    public void loadBookClassLabels() {
        addDisposable(
                searchModel.getBookCategories("m")
                        .subscribe(
                                data -> handleBookClassLabels(data),
                                e -> handleBookClassLabelError(e)
                        )
        );
    }

    public void loadPreSearchResult(String keyword) {

        // Each keyword starts a new request, and earlier ones are not cancelled here, so their
        // callbacks may arrive in any order.
        addDisposable(
                searchModel.getPreSearchResult(keyword)
                        .subscribe(
                                data -> handlePreSearchResult(data),
                                e -> showPreSearchError(e)
                        )
        );
    }

    /**
     * Loads getRecommendKeywords for the current subsite and binds the
     * result through bindData. Errors are dropped.
     */
    public void loadRecommendKeywords() {
        addDisposable(
                searchModel.getRecommendKeywords(AppConfigManager.getInstance().getSubSuite())
                        .subscribe(
                                data -> handleSearchData(data),
                                e -> ignoreSearchDataError(e)
                        )
        );
    }

    public void loadSearchBannerAd() {
        // Only a success updates adList; a failure leaves any ads cached earlier in place.
        addDisposable(
                searchModel.getSearchBannerAd()
                        .subscribe(
                                data -> handleSearchBannerAd(data),
                                e -> ignoreSearchBannerAdError(e)
                        )
        );
    }

    public void loadSearchRank() {
        // The success consumer routes the ranking to bindSearchRankData through runOnView, and the
        // error consumer does nothing.
        addDisposable(
                searchModel.getSearchRank()
                        .subscribe(
                                new Consumer<SearchRankBean>() {
                                    @Override
                                    public void accept(SearchRankBean o) throws Exception {
                                        bindSearchRankView(o);
                                    }
                                    /**
                                     * 绑定搜索排行榜。
                                     */
                                    private void bindSearchRankView(SearchRankBean data) {
                                        // Inside the anonymous class, runOnView resolves to the
                                        // presenter's own method.
                                        runOnView(view -> view.bindSearchRankData(data));
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // 空实现
                                    }
                                }
                        )
        );
    }

    public void loadSearchResult(String keyword) {

        // A failure both shows a toast and calls bindSearchResultFailed, unlike
        // loadPreSearchResult, which only shows a toast.
        addDisposable(
                searchModel.getSearchResultWithBanner(keyword)
                        .subscribe(
                                data -> handleSearchResult(data),
                                e -> handleSearchResultError(e)
                        )
        );
    }

    public void loadSearchKeyword(String keyword, String bookId) {
        // Reports a banner click for the keyword and book; nothing is loaded, and both the result
        // and any failure are ignored.
        addDisposable(
                searchModel.reportSearchBannerClick(keyword, bookId)
                        .subscribe(
                                value -> ignoreSearchKeywordResult(value),
                                e -> ignoreSearchKeywordError(e)
                        )
        );
    }
}
