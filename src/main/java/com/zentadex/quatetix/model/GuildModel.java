/*
 * Wraps the guild endpoints of GuildService so that each public method starts one request and
 * reports back through a caller-supplied OnHttpResultListener. Every method follows the same
 * chain: buildService from BaseModel yields the service, its call is mapped through
 * HttpResultFunc, and the request is subscribed on the RxJava IO scheduler. Results and errors are
 * then delivered on the Android main thread. The methods share no state beyond what BaseModel
 * holds, so they can be called in any order and concurrently; each call subscribes independently
 * and answers only its own listener.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.GuildDetailBean;
import com.zentadex.quatetix.model.bean.GuildBean;
import com.zentadex.quatetix.model.bean.MyGuildBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.GuildService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stateless facade for guild requests: listing, detail, joining, name creation, cover upload,
 * creation and the user's own guilds; all callbacks go through the listener passed to each method.
 */
public class GuildModel extends BaseModel {
    /**
     * The context is only handed to BaseModel, which buildService relies on.
     */
    public GuildModel(Context context) {
        super(context);
    }


    /**
     * Searches guilds; searchKey and page are forwarded to the service unchanged as strings, and a
     * successful call yields a List of GuildBean.
     */
    public void getGuildList(String searchKey, String page, OnHttpResultListener onHttpResultListener) {
        // The map step runs before any thread switch, so an exception thrown inside HttpResultFunc
        // reaches the error consumer rather than crashing the caller; subscribeOn puts the request
        // itself on the IO pool.
        buildService(GuildService.class)
                .getGuildList(searchKey, page)
                .map(new HttpResultFunc<List<GuildBean>>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<List<GuildBean>>() {
                    @Override
                    public void accept(List<GuildBean> bean) {
                        // The value here has already passed through HttpResultFunc; since it
                        // arrives on the main thread, the listener may update views directly.
                        onHttpResultListener.onResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network failures, service errors and anything HttpResultFunc throws all
                        // end here instead of in onResult.
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Fetches one guild by groupId; success yields a GuildDetailBean.
     */
    public void getGuildDetail(String groupId, OnHttpResultListener onHttpResultListener) {
        buildService(GuildService.class)
                .getGuildDetail(groupId)
                .map(new HttpResultFunc<GuildDetailBean>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<GuildDetailBean>() {
                    @Override
                    public void accept(GuildDetailBean bean) {
                        onHttpResultListener.onResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Joins the guild identified by groupId; HttpResultFunc's type is inferred as Object, so the
     * listener receives an untyped result and must not assume a bean type.
     */
    public void doJoinGuild(String groupId, OnHttpResultListener onHttpResultListener) {
        buildService(GuildService.class)
                .doJoinGuild(groupId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        onHttpResultListener.onResult(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Sends groupName and the isCreate flag string as given; like the join call, success is
     * reported as a plain Object.
     */
    public void createGuildName(String groupName, String isCreate, OnHttpResultListener onHttpResultListener) {
        buildService(GuildService.class)
                .createGuildName(groupName, isCreate)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        onHttpResultListener.onResult(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Both multipart pieces are passed through untouched, so the caller must build the file part
     * and the accompanying request body before calling.
     */
    public void uploadGuildCover(MultipartBody.Part part, RequestBody mBody, OnHttpResultListener onHttpResultListener) {
        buildService(GuildService.class)
                .uploadGuildCover(part, mBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        onHttpResultListener.onResult(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Creates a guild from name, cover, isCreate flag and description strings; groupCover is
     * forwarded as given, and the result again reaches onResult as an Object.
     */
    public void createGuild(String groupName, String groupCover, String isCreate, String description, OnHttpResultListener onHttpResultListener) {
        buildService(GuildService.class)
                .createGuild(groupName, groupCover, isCreate, description)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        onHttpResultListener.onResult(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * The user's own guilds, as the MyGuildBean list the service returns; it takes no search key
     * or page.
     */
    public void getMyGuilds(OnHttpResultListener onHttpResultListener) {
        // Same IO-then-main-thread chain as the search call, but the mapped value is a List of
        // MyGuildBean.
        buildService(GuildService.class)
                .getMyGuilds()
                .map(new HttpResultFunc<List<MyGuildBean>>())
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<List<MyGuildBean>>() {
                    @Override
                    public void accept(List<MyGuildBean> bean) {
                        onHttpResultListener.onResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }
}
