/*
 * Loads the book's total contribution ranking as a list of user ranks. It moves the LCE view from
 * loading to content on success, or to the error state on failure.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookContriModel;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

/**
 * 作品投票总贡献榜
 */

public class BookAllContriPresenter extends BasePresenter<MvpLceView<List<UserRankBean>>> {

    private BookContriModel mBookContrisModel;

    public BookAllContriPresenter(Context context) {
        super(context);
        mBookContrisModel = new BookContriModel();
    }

    public void getAllContris() {
        getView().showLoading(false);
        // The subscription goes to the base presenter through addDisposable, which keeps it with
        // the presenter's other subscriptions.
        addDisposable(mBookContrisModel.getAllContris().subscribe(entity -> {
            getView().bindData(entity);
            getView().showContent();
        }, throwable -> getView().showError()));
    }

}
