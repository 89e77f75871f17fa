/*
 * Loads pages of a special book list, sorted and ranked by the given flags, into a data view, with
 * errors shown through RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.SpecialModel;
import com.zentadex.quatetix.model.bean.SpecialListBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.quatetix.mvp.MvpPresenter;

public class SpecialListPresenter extends BasePresenter<DataView<SpecialListBean>> implements MvpPresenter<DataView<SpecialListBean>> {
    private SpecialModel specialModel = new SpecialModel();

    public SpecialListPresenter(Context context) {
        super(context);
    }

    public void loadSpecialList(String sortFlag, String rankFlag, int page){
        // Only the first page puts the view into a loading state. Later pages load while the
        // existing list stays on screen, and every result is bound the same way.
        if (page == 1) {
            runOnView(view -> view.showLoading(false));
        }
        addDisposable(specialModel.getSpecialBookList(sortFlag, rankFlag, page)
        .subscribe(listBean -> {
            runOnView(view -> {
                view.bindData(listBean);
                view.showContent();
            });

        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

}
