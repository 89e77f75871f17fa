/*
 * Loads more replies under one comment of a community post and reports them to an
 * OnHttpResultListener. The request runs on the io scheduler, and its response is mapped through
 * HttpResultFunc into a CommunityDetailBean.ReplyBodyBean. The result or error is then delivered
 * on the Android main thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.CommuntiyService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommunityReplyMoreModel extends BaseModel {
    public CommunityReplyMoreModel(Context context) {
        super(context);
    }

    /**
     * page is forwarded as given to select which batch of replies to fetch for commentId within
     * communityId. The anonymous Consumer classes below do the same job as the lambdas in the
     * other models.
     */
    public void getCommunityReplyMore(String commentId, String communityId, String type, int page,final OnHttpResultListener listener) {
        CommuntiyService communtiyService= buildService(CommuntiyService.class);
        communtiyService.getCommunityReplyMore(commentId,communityId,type,page)
                .map(new HttpResultFunc<CommunityDetailBean.ReplyBodyBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommunityDetailBean.ReplyBodyBean>() {
                    @Override
                    public void accept(CommunityDetailBean.ReplyBodyBean bean) throws Exception {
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
