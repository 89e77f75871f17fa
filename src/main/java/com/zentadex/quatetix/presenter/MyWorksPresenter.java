/*
 * Loads the current user's works through WorkModel and shows them in an LCE view: on success the
 * result is cast to a WorkBean list and shown as content, and on failure the error state is shown.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

public class MyWorksPresenter extends BasePresenter<MvpLceView<List<WorkBean>>> {
    private WorkModel mWorkModel;

    public MyWorksPresenter(Context context) {
        super(context);
        mWorkModel = new WorkModel(context);
    }

    public void getMyWorks() {
        mWorkModel.getMyWorks(new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // The list is bound before showContent, so the content state never appears empty
                // while data is on its way.
                getView().bindData((List<WorkBean>) result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }
}
