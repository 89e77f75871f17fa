/*
 * Loads the community index feed one page at a time and hands each CommunityBean page to an
 * OnHttpResultListener. The service call runs on the io scheduler, and HttpResultFunc maps the
 * response before onResult or onError fires on the Android main thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.CommuntiyService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommuntiyModel extends BaseModel {
    public CommuntiyModel(Context context) {
        super(context);
    }

    public void getIndexList(String userId, int page, final OnHttpResultListener listener) {
        CommuntiyService communtiyService= buildService(CommuntiyService.class);
        // The service takes page before userId, which is the reverse of this method's parameter
        // order. Reordering the arguments here would send each value to the wrong slot.
        communtiyService.getIndexList(page,userId)
                .map(new HttpResultFunc<CommunityBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommunityBean>() {
                    @Override
                    public void accept(CommunityBean bean) throws Exception {
                        listener.onResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onError(e);
                    }
                });
    }
}
