/*
 * Signs a user in with two chained network calls and hands the resulting user profile to a
 * listener. Each doLogin overload first requests an auth code and stores it in LoginManager. It
 * then uses that code to fetch the user info, and each response passes through HttpResultFunc to
 * pull out its payload. Both requests run on the RxJava io scheduler, and the listener is called
 * once on the Android main thread, with either onResult or onError.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import app.session.UserSession;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.LoginService;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {

    public LoginModel(Context context) {
        super(context);
    }

    /**
     * Sends the login JSON and device string to getAuthCode. It also sends the sub-channel and
     * sub-channel type read from UserSession at call time, plus an empty extra-parameter map.
     */
    public void doLogin(String loginJSON, String deviceString, final OnHttpResultListener listener) {
        buildService(LoginService.class)
                .getAuthCode(loginJSON, deviceString, UserSession.getInstance().getSubChannel(),
                        UserSession.getInstance().getSubChannelType(), new HashMap<>())
                .map(new HttpResultFunc<String>())
                .flatMap(new Function<String, SingleSource<HttpResult<UserBean>>>() {
                    @Override
                    public SingleSource<HttpResult<UserBean>> apply(@NonNull String authCode) throws Exception {
                        // The code is stored before the user-info request is sent, so it stays set
                        // even if that second call fails. It is set on an io thread, not on the
                        // main thread.
                        LoginManager.sharedInstance().setAuthCode(authCode);
                        return buildService(LoginService.class).getUserInfo(authCode);
                    }
                })
                .map(new HttpResultFunc<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(@NonNull UserBean userBean) throws Exception {
                        // Runs on the main thread because of observeOn, so the listener can update
                        // views directly.
                        listener.onResult(userBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Receives a failure from either request, from either HttpResultFunc step
                        // or from setAuthCode. If getting the auth code fails, getUserInfo is
                        // never called.
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * Runs the same two-step chain as the other overload. Here the caller supplies every auth-code
     * parameter in params, and no UserSession values are added.
     */
    public void doLogin(String deviceString, Map<String, String> params, final OnHttpResultListener listener) {
        buildService(LoginService.class)
                .getAuthCode(deviceString, params)
                .map(new HttpResultFunc<String>())
                .flatMap(new Function<String, SingleSource<HttpResult<UserBean>>>() {
                    @Override
                    public SingleSource<HttpResult<UserBean>> apply(@NonNull String authCode) throws Exception {
                        LoginManager.sharedInstance().setAuthCode(authCode);
                        return buildService(LoginService.class).getUserInfo(authCode);
                    }
                })
                .map(new HttpResultFunc<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(@NonNull UserBean userBean) throws Exception {
                        listener.onResult(userBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        listener.onError(throwable);
                    }
                });
    }
}
