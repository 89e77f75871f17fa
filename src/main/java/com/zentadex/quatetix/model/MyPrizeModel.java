/*
 * Requests the prize list, which takes no arguments, pulls out the payload with HttpResultFunc on
 * the io scheduler, and reports the payload or any error to the listener on the Android main
 * thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.MyPrizeService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPrizeModel extends BaseModel {
    public MyPrizeModel(Context context) {
        super(context);
    }

    public void getMyPrizes(final OnHttpResultListener listener) {
        buildService(MyPrizeService.class)
                .getMyPrizes()
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

}
