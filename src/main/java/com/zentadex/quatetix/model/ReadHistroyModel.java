/*
 * Fetches the reading history and removes a book from it through ReadHistroyService. Each request
 * runs on the io scheduler, and the HttpResultFunc-unwrapped result or the error goes to the
 * listener on the main thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.ReadHistroyService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadHistroyModel extends BaseModel {

    public ReadHistroyModel(Context context) {
        super(context);
    }

    /**
     * Anonymous Consumer classes take the place of lambdas; the success Consumer is typed
     * List<BookHistroyBean>, so the unwrapped body must be that list.
     */
    public void getReadHistroy(String sort, final OnHttpResultListener listener) {
        buildService(ReadHistroyService.class)
                .getReadHistroy(sort)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BookHistroyBean>>() {
                    @Override
                    public void accept(List<BookHistroyBean> bookHistroyBeanList) {
                        listener.onResult(bookHistroyBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * The listener gets whatever HttpResultFunc yields for the delete call; its content is not
     * checked here.
     */
    public void deleteBook(String bookId, OnHttpResultListener listener) {
        buildService(ReadHistroyService.class)
                .deleteBook(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }
}
