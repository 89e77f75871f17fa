/*
 * Loads the list from WorkModel.getMyWorks, which takes no arguments, into a DataView. It then
 * shows content, or shows an error converted by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class WorkListPresenter extends BasePresenter<DataView<List<WorkBean>>> {

    private final WorkModel workRepository = new WorkModel();

    public WorkListPresenter(Context context) {
        super(context);
    }

    public void loadWorks() {
        // No showLoading precedes this request, unlike ChapterListPresenter2 and
        // ProfileInfoPresenter.
        addDisposable(workRepository.getMyWorks()
                .subscribe(works -> ifViewAttached(view -> {
                    view.bindData(works);
                    view.showContent();
                }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
