/*
 * Loads one page of books for a category listing into an LCE view. It also fetches filter options
 * when built and caches them for the UI to read through getmBookFilterList(). getBookClassDetail
 * adds the page number and the configured subsuite as "class" to the caller's map before the
 * request. The filter fetch is asynchronous, so the getter returns null until it succeeds, and for
 * good if it fails.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.RankingAndClassModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;
import java.util.Map;

public class BookClassDetailPresenter extends BasePresenter<MvpLceView<List<BookBean>>> {

    private RankingAndClassModel mRankingAndClassModel;
    /**
     * Set only by a successful getBookFilters response; an error leaves the earlier value, null at
     * first.
     */
    private List<BookFilterBean> mBookFilterList;

    public List<BookFilterBean> getmBookFilterList() {
        return mBookFilterList;
    }

    public BookClassDetailPresenter(Context context) {
        super(context);
        mRankingAndClassModel = new RankingAndClassModel(context);
        // The filter request starts inside the constructor, before any view is attached.
        getBookFilters();
    }

    public void getBookClassDetail(Map<String, String> params, int page) {
        String mSuiteId = ConfigureManager.getInstance().getSubsuite();
        // This writes into the caller's map and overwrites existing keys: page 2 is stored as "2".
        params.put("page", "" + page);
        params.put("class", mSuiteId);
        mRankingAndClassModel.getBookClassDetail(params, new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                // An unchecked cast from the raw listener's Object entity.
                getView().bindData((List<BookBean>) entity);
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }

    public void getBookFilters() {
        mRankingAndClassModel.getBookFilters(new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                mBookFilterList = (List<BookFilterBean>) entity;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

}
