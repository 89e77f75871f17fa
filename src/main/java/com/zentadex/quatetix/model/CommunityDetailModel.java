/*
 * Exposes operations on a single community post as asynchronous calls on CommuntiyService: loading
 * its detail page, liking, deleting reviews, replies and the post, blocking a user, and pinning.
 * Every method follows one pattern. It builds the service with buildService, maps the response
 * through HttpResultFunc and subscribes on the io scheduler. It then reports to the listener's
 * onResult or onError on the Android main thread. Only getCommunityDetail asks for a specific bean
 * type, CommunityDetailBean; addReply leaves its type to inference, and the rest map to Object. No
 * fields are kept, so each call stands alone.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.CommuntiyService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommunityDetailModel extends BaseModel {
    public CommunityDetailModel(Context context) {
        super(context);
    }

    /**
     * Loads a page of a post's details as a CommunityDetailBean. The order, sortType and type
     * strings are forwarded unchanged, and page is the only numeric argument.
     */
    public void getCommunityDetail(String communityId, String order, String sortType , String type, int page, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.getCommunityDetail(communityId, order, type, sortType,page)
                .map(new HttpResultFunc<CommunityDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> listener.onResult(bean),
                        e -> listener.onError(e));
    }

    /**
     * Sends a like for the post with type forwarded untouched. The Object result reaches onResult
     * without any inspection here.
     */
    public void addlike(String type, String userId, String communityId, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.addlike(type, userId, communityId)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Deletes a review on behalf of userId. Any failure, including one raised while HttpResultFunc
     * maps the response, arrives at onError on the main thread.
     */
    public void deleteReview(String userId, String reviewId, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.deleteReview(userId, reviewId)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Posts a reply built from a map the caller supplies, so the caller decides which fields are
     * sent. The result type is inferred from the service rather than fixed here.
     */
    public void addReply(Map<String, String> params, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.addReply(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Deletes a reply using a parameter map the caller builds, in the same way as addReply. The
     * listener receives the mapped Object result.
     */
    public void deleteReply(Map<String, String> params, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.deleteReply(params)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Sends a block request made of userId and replyId. The listener gets the mapped Object result
     * unchanged.
     */
    public void blockUser(String userId, String replyId, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.blockUser(userId, replyId)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Deletes the post communityId for userId. Success and failure are both reported only through
     * the listener.
     */
    public void deleteCommunity(String communityId, String userId, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.deleteCommunity(communityId, userId)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

    /**
     * Sends the stick-top request with oprType forwarded as a plain string. The values it accepts
     * are set by the service, not checked here.
     */
    public void stickTopCommunity(String communityId, String userId,String oprType, final OnHttpResultListener listener) {
        CommuntiyService communtiyService = buildService(CommuntiyService.class);
        communtiyService.stickTopCommunity(communityId, userId,oprType)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        e -> listener.onError(e));
    }

}
