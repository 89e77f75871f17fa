/*
 * Wraps the MessageService endpoints for message lists, paged detail lists, replies, a guild
 * operation and letters. Each method builds the service and pulls out the payload with
 * HttpResultFunc. The request and that extraction run on the io scheduler. The payload, or any
 * error from the request or the extraction, reaches the listener on the Android main thread.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.MessageService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyMessageModel extends BaseModel {
    public MyMessageModel(Context context) {
        super(context);
    }

    /**
     * Fetches the message list for userId; the listener gets the payload as extracted, with no
     * further shaping.
     */
    public void getMyMessageList(String userId, final OnHttpResultListener listener) {
        buildService(MessageService.class)
                .getMessageList(userId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> listener.onResult(beans), throwable -> listener.onError(throwable));
    }

    /**
     * Passes page, kind and type to the service unchanged, so paging and filtering are decided by
     * the server. Each page needs its own call.
     */
    public void getMyMessageDetailList(String userId, int page, String kind, String type, final OnHttpResultListener listener) {
        buildService(MessageService.class)
                .getMyMessageDetailList(userId, page, kind, type)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> listener.onResult(beans), throwable -> listener.onError(throwable));

    }

    /**
     * Posts params to addReply for the given id; the listener gets the extracted result or the
     * error.
     */
    public void addReply(String id, Map<String, String> params, final OnHttpResultListener listener) {
        buildService(MessageService.class)
                .addReply(id, params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onResult(result), throwable -> listener.onError(throwable));

    }

    /**
     * Sends params unchanged to the guildOperation endpoint and reports its extracted result to
     * the listener.
     */
    public void guildOperation(Map<String,String>params,final OnHttpResultListener listener){
        buildService(MessageService.class)
                .guildOperation(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onResult(result), throwable -> listener.onError(throwable));

    }

    //私信
    public void getLetterMessageList(String userId, int page, String otherId, final OnHttpResultListener listener) {
        // Requests page number page of letters for userId and otherId; each page needs its own
        // call.
        buildService(MessageService.class)
                .getLetterMessageList(userId, page, otherId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(letterList -> listener.onResult(letterList), throwable -> listener.onError(throwable));

    }

    /**
     * Passes user_id, other_id and content straight to addLetterMessage; a failure reaches onError
     * instead of onResult.
     */
    public void addLetterMessage(String user_id, String other_id, String content, final OnHttpResultListener listener) {
        buildService(MessageService.class)
                .addLetterMessage(user_id, other_id, content)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onResult(result), throwable -> listener.onError(throwable));

    }

}
