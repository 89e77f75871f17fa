/*
 * Loads the official messages into a DataView. showLoading(false) is called first, then the
 * request runs. On success the result is bound and the content shown; on failure the error is
 * converted by RetrofitException.handleException and passed to showError.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.bean.OfficialMessageBean;
import com.zentadex.quatetix.model.OfficialMessageModel;
import com.zentadex.quatetix.network.error.RetrofitException;

import app.mvp.DataView;

/**
 * 获取官方消息
 */
public class OfficialMessagePresenter extends BasePresenter<DataView<OfficialMessageBean>> {

    private OfficialMessageModel repository = new OfficialMessageModel();

    public OfficialMessagePresenter(Context context) {
        super(context);
    }

    public void loadOfficialMessage() {
        // Called before the request starts, not when the result arrives.
        withView(OfficialMessagePresenter::hideLoading);
        addDisposable(repository.getOfficialMessages()
                .subscribe(this::dispatchOfficialMessage, this::dispatchError));
    }

    private void dispatchOfficialMessage(OfficialMessageBean data) throws Exception {
        withView(view -> showOfficialMessage(data, view));
    }

    private static void showOfficialMessage(OfficialMessageBean data, DataView<OfficialMessageBean> view) {
        view.bindData(data);
        view.showContent();
    }

    private void dispatchError(Throwable throwable) throws Exception {
        withView(view -> showErrorView(throwable, view));
    }

    private static void showErrorView(Throwable throwable, DataView<OfficialMessageBean> view) {
        // The converted error is shown with false as the second argument, as in the message list.
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private static void hideLoading(DataView<OfficialMessageBean> view) {
        view.showLoading(false);
    }
}
