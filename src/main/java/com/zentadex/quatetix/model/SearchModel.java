/*
 * Requests recommended search keywords and search results from SearchService. Each runs on the io
 * scheduler, and the HttpResultFunc-unwrapped body or the error goes to the listener on the main
 * thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.SearchService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchModel extends BaseModel {

    public SearchModel(Context context) {
        super(context);
    }

    /**
     * type is passed through unchanged; no filtering of the result happens here.
     */
    public void getRecommendKeywords(String type, OnHttpResultListener listener) {
        buildService(SearchService.class)
                .getRecommendKeywords(type)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendBeans -> listener.onResult(recommendBeans),
                        throwable -> listener.onError(throwable));
    }

    /**
     * The query goes to the service as it is, with no trimming or empty check here, so an empty
     * query is still sent.
     */
    public void getSearchResult(String str, OnHttpResultListener listener) {
        buildService(SearchService.class)
                .getSearchResult(str)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchBeans -> listener.onResult(searchBeans),
                        throwable -> listener.onError(throwable));
    }
}
