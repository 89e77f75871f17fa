/*
 * Loads the message list for an auth code into a DataView. showLoading(false) is called first,
 * then the request runs. On success the list is bound and the content shown; on failure the error
 * is converted by RetrofitException.handleException and passed to showError.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.model.MessageModel;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

import app.mvp.DataView;

/**
 * 获取消息记录
 */
public class MyMessagePresenter extends BasePresenter<DataView<List<MyMessageBean>>> {

    private MessageModel messageRepository = new MessageModel();

    public MyMessagePresenter(Context context) {
        super(context);
    }

    public void loadMyMessages(String authCode) {
        // Called before the request starts, not after the result arrives.
        withView(MyMessagePresenter::hideLoading);
        addDisposable(messageRepository.getMessageList(authCode)
                .subscribe(this::dispatchMessages, this::dispatchError));
    }

    private void dispatchMessages(List<MyMessageBean> data) throws Exception {
        withView(view -> showMessages(data, view));
    }

    private static void showMessages(List<MyMessageBean> data, DataView<List<MyMessageBean>> view) {
        view.bindData(data);
        view.showContent();
    }

    private void dispatchError(Throwable throwable) throws Exception {
        withView(view -> showMessageError(throwable, view));
    }

    private static void showMessageError(Throwable throwable, DataView<List<MyMessageBean>> view) {
        // The converted error is shown with false as the second argument.
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private static void hideLoading(DataView<List<MyMessageBean>> view) {
        view.showLoading(false);
    }
}
