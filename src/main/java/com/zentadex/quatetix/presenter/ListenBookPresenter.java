package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class ListenBookPresenter extends WeakContextPresenter<DataView<List<ListenBookBean>>>{
    private ListenBookModel listenModel = new ListenBookModel();

    public ListenBookPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the whole list in one request, with no paging.
     */
    public void loadListenBooks() {
        addDisposable(listenModel.getFreeBookList2()
        .subscribe(listenBookBeans -> {
            // Success uses whenViewAttached, while the error path uses ifViewAttached.
            whenViewAttached(view -> {
                view.bindData(listenBookBeans);
                view.showContent();
            });
        }, throwable -> {
            ifViewAttached(view -> {
                // Failures become the view's error state via RetrofitException.handleException.
                view.showError(RetrofitException.handleException(throwable),false);
            });
        }));
    }
}
