/*
 * Loads the home data of the listening channel and shows it in a DataView. loadListenChannel asks
 * ListenBookModel for a fixed channel key and registers the subscription with addDisposable. A
 * bean result is bound and content shown through runOnDataView. An error is converted by
 * RetrofitException.handleException and passed to showError with false through runOnView.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.bean.ListenBookChannelBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class  ListenBookChannelPresenter  extends WeakContextPresenter<DataView<ListenBookChannelBean>> {

    private ListenBookModel channelModel = new ListenBookModel();

    public ListenBookChannelPresenter(Context context) {
        super(context);
    }




    private static void showListenChannelError(Throwable throwable, DataView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onListenChannelResult(ListenBookChannelBean bean) throws Exception {
        runOnDataView(view -> showListenChannel(bean, view));
    }

    private static void showListenChannel(ListenBookChannelBean bean, DataView view) {
        view.bindData(bean);
        view.showContent();
    }

    private void onListenChannelError(Throwable tr) throws Exception {
        runOnView(view -> showListenChannelError(tr,view));
    }

    public void loadListenChannel() {
        // The channel key is a fixed literal, so each call requests the same list and takes no
        // parameters.
        addDisposable(channelModel.getBookList("ting_home")
                .subscribe(this::onListenChannelResult, this::onListenChannelError));
    }


}
