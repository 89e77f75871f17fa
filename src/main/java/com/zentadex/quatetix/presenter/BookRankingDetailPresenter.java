/*
 * Loads book lists for a ranking screen from RankingAndClassModel. It fetches either a ranking's
 * detail by class and ranking id, or the getRankingEmg list by class and date. Both requests carry
 * the subsuite read from ConfigureManager. Either result is cast to List<BookBean>, bound to the
 * LCE view and switched to content, and any failure switches the view to its error state.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.RankingAndClassModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

public class BookRankingDetailPresenter extends BasePresenter<MvpLceView<List<BookBean>>> {
    private RankingAndClassModel mRankingAndClassModel;

    public BookRankingDetailPresenter(Context context) {
        super(context);
        mRankingAndClassModel = new RankingAndClassModel(context);
    }

    public void getRankingDetail(String classId, String rankingId) {
        // The subsuite is read again on every call, so a configuration change applies to the next
        // request.
        String subsuite = ConfigureManager.getInstance().getSubsuite();
        mRankingAndClassModel.getRankingDetail(classId, rankingId, subsuite, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                getView().bindData((List<BookBean>) o);
                // Data is bound before showContent, so the content state appears with the list
                // already in place.
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();

            }
        });
    }

    /**
     * The date string is passed to the model unchanged, with no parsing or checking here.
     */
    public void getRankingEmg(String classId, String date) {
        String subsuite = ConfigureManager.getInstance().getSubsuite();
        mRankingAndClassModel.getRankingEmg(classId, date, subsuite, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                getView().bindData((List<BookBean>) o);
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }
}
