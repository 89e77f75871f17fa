/*
 * Fetches the class names available for a book from WorkModel and feeds them to an LCE view as a
 * List<String>. On success the view shows content; on failure it shows its error state.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

public class WorkClassPresenter extends BasePresenter<MvpLceView<List<String>>> {

    private WorkModel mWorkModel;

    public WorkClassPresenter(Context context) {
        super(context);
        mWorkModel = new WorkModel(context);
    }

    public void getBookClasses(String bookId) {
        mWorkModel.getBookClasses(bookId, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // The data is bound before showContent switches the view's state.
                getView().bindData((List<String>) result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }
}
