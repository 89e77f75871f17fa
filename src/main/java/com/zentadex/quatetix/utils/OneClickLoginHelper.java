/*
 * Drives one-tap phone-number login through the gateway auth SDK, offers WeChat, QQ, Weibo and
 * Baidu sign-in from the same auth page, and hands each resulting token to a LoginPresenter. One
 * shared instance comes from getInstance, and init must run first: it sets up the share SDK,
 * creates authHelper and starts the environment check whose result sets oneKeyAvailable.
 * oneClickLogin then opens the auth page or falls back to LoginActivity or the bind-phone dialog.
 * A token from the gateway is handled on a background runner, while third-party results become
 * per-platform parameter maps for the presenter. bindMode, stored on each oneClickLogin call,
 * picks both the presenter method and the fallback screen.
 */
package com.zentadex.quatetix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.baidu.api.Baidu;
import com.baidu.api.BaiduDialogError;
import com.baidu.api.BaiduException;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.config.onekeylogin.BaseOneKeyLogin;
import com.zentadex.quatetix.config.onekeylogin.BindPhoneAuthConfig;
import com.zentadex.quatetix.config.onekeylogin.BackgroundRunner;
import com.zentadex.quatetix.config.onekeylogin.OneKeyLoginAuthConfig;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.LoginPresenter;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.setting.SettingActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberDialog;
import com.libra.TextUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class OneClickLoginHelper {

    private static final String TAG = "aaa";
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    private TokenResultListener envCheckListener;
    private AppCompatActivity activity;
    /**
     * Holds only the most recently shown dialog, so dismissLoadingDialog closes that one alone.
     */
    private ProgressDialog loadingDialog;
    private String token;
    private UMShareAPI shareApi;
    /**
     * Set when a login button is tapped and read in onComplete to log how long third-party auth
     * took to start.
     */
    private long loginStartTime;
    private BaseOneKeyLogin loginConfig;
    private Baidu baiduApi;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OneClickLoginHelper instance;
    /**
     * Starts true, so a call made before the environment check reports still tries one-tap login.
     * It becomes false when the check fails or init throws.
     */
    private boolean oneKeyAvailable = true;
    private LoginPresenter presenter;
    private boolean bindMode = false;

    private OneClickLoginHelper() {
    }

    private void initShareSdk(Context context) {
        shareApi = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        // Makes the share SDK run the platform's authorization step when getPlatformInfo fetches
        // user info.
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        baiduApi = new Baidu("YOUR_BAIDU_CLIENT_ID", context);
    }

    /**
     * Routes a tap on one of the extra buttons on the auth page by view id. The three share-SDK
     * platforms show a loading dialog and share shareAuthListener, while Baidu uses its own flow.
     */
    private void onLoginButtonClick(AppCompatActivity activity, View view) {
        loginStartTime = System.currentTimeMillis();
        String strLoginType = "";
        if (view.getId() == R.ViewIds.iv_wx) {
            showLoadingDialog("正在唤起授权页");
            shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, shareAuthListener);
            strLoginType = "微信";
        } else if (view.getId() == R.ViewIds.iv_qq) {
            showLoadingDialog("正在唤起授权页");
            shareApi.getPlatformInfo(activity, SHARE_MEDIA.QQ, shareAuthListener);
            strLoginType = "QQ";
        } else if (view.getId() == R.ViewIds.iv_wb) {
            showLoadingDialog("正在唤起授权页");
            shareApi.getPlatformInfo(activity, SHARE_MEDIA.SINA, shareAuthListener);
            strLoginType = "微博";
        } else if (view.getId() == R.ViewIds.iv_bd) {
            startBaiduLogin();
            strLoginType = "百度";
        } else if (view.getId() == R.ViewIds.iv_others) {
            navigateToLoginOrBind();
        }

        // The "others" button leaves strLoginType empty, so it opens the fallback screen without
        // an analytics event.
        if (!TextUtils.isEmpty(strLoginType)) {
            //友盟点击登录方法统计
            trackLoginType(view.getContext(), strLoginType);
        }

    }

    private static void showOneKeyError() {
        ToastUtils.show("一键登录功能异常，请您使用手机号验证码登录");
    }

    /**
     * Runs on the background runner. The presenter is called first and the auth page is closed
     * afterwards, so the page stays visible while the request is sent.
     */
    private void loginWithToken(String token) {
        handleToken(token);
        authHelper.quitLoginPage();
    }

    /**
     * Fetches the number ahead of time so a later auth page opens faster. The result is only
     * logged, so failure here does not block login.
     */
    private void preloadPhoneNumber(int timeout) {
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils.error(TAG, "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String msg) {
                LogUtils.error(TAG, "预取号失败：, " + msg);
            }
        });

    }

    /**
     * Clears the click listener and the activity reference so the config no longer holds the
     * activity. The null check makes a second call harmless, since both token callbacks may reach
     * this.
     */
    private void releaseLoginConfig() {
        if (loginConfig != null) {
            loginConfig.release();
            loginConfig.setClickListener(null);
            loginConfig.activity = null;
            loginConfig = null;
        }
    }

    /**
     * Falls back to the regular screen when there is no live top activity or init never created
     * authHelper. Normal mode wires the page's third-party buttons to onLoginButtonClick; bind
     * mode sets no click listener.
     */
    private void startOneKeyLogin(int timeout, boolean bindPhoneNumberMode) {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
        LogUtils.error(TAG, "getLoginToken: " + activity);
        if (activity == null || activity.isFinishing() || authHelper == null) {
            navigateToLoginOrBind();
            return;
        }

        if (!bindPhoneNumberMode) {
            loginConfig = new OneKeyLoginAuthConfig(activity, authHelper);
            loginConfig.configure();
            loginConfig.setClickListener(view -> onLoginButtonClick(activity, view));
        } else {
            loginConfig = new BindPhoneAuthConfig(activity, authHelper);
            loginConfig.configure();
        }

        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The dialog is dismissed for every success code, including the one that only
                // reports that the page opened.
                dismissLoadingDialog();
                try {
                    TokenRet tokenRet = JsonUtils.fromJson(s, TokenRet.class);
                    LogUtils.error(TAG, "onTokenSuccess: " + tokenRet);
                    // 600001 is only logged; the token arrives in a later callback with 600000.
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtils.info(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtils.info(TAG, "获取token成功：" + s);
                        token = tokenRet.getToken();
                        // The token is handed off to a background thread, so the presenter call is
                        // not made on the SDK callback thread.
                        loginWithTokenAsync(token);
                        releaseLoginConfig();
                    }
                } catch (Exception e) {
                    LogUtils.error(TAG, "onTokenSuccess:---> " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.error(TAG, "获取token失败：" + s);
                dismissLoadingDialog();
                try {
                    TokenRet tokenRet = JsonUtils.fromJson(s, TokenRet.class);
                    // Any failure code other than 700000 opens the fallback screen; 700000 only
                    // closes the page.
                    if (!"700000".equals(tokenRet.getCode())) {
                        navigateToLoginOrBind();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing the failure JSON throws, so the auth page is always
                // closed on failure.
                authHelper.quitLoginPage();
                releaseLoginConfig();
            }
        };

        // The listener is set before requesting the token so the result reaches the callbacks
        // defined above.
        authHelper.setAuthListener(tokenListener);
        authHelper.getLoginToken(activity, timeout);
        LogUtils.error(TAG, "getLoginToken: ");

        //友盟一键登录方法统计
        showLoadingDialog("正在唤起授权页");
        trackLoginType(activity, "一键登录");
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * No dialog is created when there is no live top activity, which is why dismissLoadingDialog
     * checks for null.
     */
    private void showLoadingDialog(String message) {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(message);
        // Cancelable so the user can back out if the auth page never appears.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void init(AppCompatActivity activity) {
        // The activity is stored as a strong reference and is later used for the presenter and the
        // bind-dialog fallback.
        this.activity = new WeakReference<>(activity).get();
        if (this.activity == null) {
            return;
        }
        try {
            initShareSdk(activity);
            envCheckListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    try {
                        oneKeyAvailable = true;
                        TokenRet tokenRet = JsonUtils.fromJson(s, TokenRet.class);
                        // Only 600024 starts the number preload; other success codes just leave
                        // one-tap login available.
                        if ("600024".equals(tokenRet.getCode())) {
                            preloadPhoneNumber(5000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error(TAG, "onTokenSuccess:---> " + e);
                    }
                }

                @Override
                public void onTokenFailed(String s) {
                    oneKeyAvailable = false;
                    LogUtils.error(TAG, "checkEnvAvailable：-->" + s);
                }
            };
            authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), envCheckListener);
            authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
            authHelper.getReporter().setLoggerEnable(false);
            authHelper.checkEnvAvailable(2);
        } catch (Exception e) {
            // If SDK setup throws, later oneClickLogin calls go straight to the fallback screen.
            oneKeyAvailable = false;
            e.printStackTrace();
        }
    }

    public void oneClickLogin(boolean bindMode) {
        LogUtils.error(TAG, "oneClickLogin: " + bindMode);
        // Stored before anything else, because the token callbacks and fallbacks read this field
        // later.
        this.bindMode = bindMode;
        if (oneKeyAvailable) {
            startOneKeyLogin(5000, bindMode);
        } else {
            navigateToLoginOrBind();
        }

    }

    private void loginWithTokenAsync(String token) {
        BackgroundRunner.execute(() -> loginWithToken(token));
    }

    /**
     * Called off the UI thread, so on failure the error toast is posted back to the activity's UI
     * thread. The fallback screen and closing the page run in the same catch block.
     */
    private String handleToken(String token) {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
        try {
            dispatchLoginResult(token);
        } catch (Exception e) {
            e.printStackTrace();
            if (authHelper != null) {
                authHelper.quitLoginPage();
            }
            navigateToLoginOrBind();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(OneClickLoginHelper::showOneKeyError);
            }
        }
        return "";
    }

    private void dispatchLoginResult(String s) {
        // getPresenter returns null until init has stored an activity; the token is then not sent
        // anywhere.
        if (getPresenter() == null) {
            return;
        }

        // Normal mode signs in with the token, while bind mode passes it to loginWithAccessToken.
        if (!bindMode) {
            getPresenter().oneKeyLogin(s);
        } else {
            getPresenter().loginWithAccessToken(s);
        }
    }

    private void navigateToLoginOrBind() {
        if (!bindMode) {
            ActivityNavigator.startActivityByClass(LoginActivity.class);
        } else {
            // Bind mode shows the dialog over the top activity, except that SettingActivity or a
            // missing top activity is replaced by the activity given to init.
            FragmentActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
            if (activity == null || activity instanceof SettingActivity) {
                activity = this.activity;
            }
            if (activity == null) {
                return;
            }
            BindPhoneNumberDialog.Companion.newInstance(new Bundle()).showDialog(activity.getSupportFragmentManager(), "绑定手机号");
        }
    }

    /**
     * Created once on first use for the activity given to init, then reused by every later call.
     */
    private LoginPresenter getPresenter() {
        if (activity == null) {
            return null;
        }
        if (presenter == null) {
            presenter = new LoginPresenter(activity);
        }
        return presenter;
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check stops two threads that both saw null from creating two instances.
     */
    public static OneClickLoginHelper getInstance() {
        if (instance == null) {
            synchronized (OneClickLoginHelper.class) {
                if (instance == null) {
                    instance = new OneClickLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 友盟统计具体登录方式点击事件
     */
    public void trackLoginType(Context context, String loginType) {
        Map<String, String> params = new HashMap<>();
        params.put("login_type", loginType);
        MobclickAgent.onEvent(context, "Event_Login", params);
    }

    /**
     * 友盟统计登录失败
     */
    public void trackLoginFailed(Context context, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("reason", reason);

        // The same reason is sent to two analytics services: to the Umeng event here and to
        // Sensors as SignFailed below.
        MobclickAgent.onEvent(context, "Event_LoginFailed", params);

        SensorsUtils.trackEvent("SignFailed",
                PropertyBuilder.newInstance().append("reasons", reason));
    }

    /**
     * One listener serves WeChat, QQ and Weibo. Each of onStart, onError and onCancel closes the
     * one-tap auth page, so that page does not stay behind the third-party flow.
     */
    private final UMAuthListener shareAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            dismissLoadingDialog();
            authHelper.quitLoginPage();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Elapsed milliseconds divided by 1000f gives seconds, for example 1500 ms logs 1.5.
            LogUtils.error("登录拉起授权耗时：" + (System.currentTimeMillis() - loginStartTime) / 1000f);
            final HashMap<String, String> result = new HashMap<>();
            try {
                // Renames each platform's keys to the names the presenter expects; for example,
                // QQ's profile_image_url is sent as figureurl_qq_2.
                if (platform == SHARE_MEDIA.QQ) {
                    result.put("access_token", data.get("access_token"));
                    result.put("openid", data.get("openid"));
                    // A missing or empty nickname is sent as an empty string rather than null.
                    result.put("nickname", TextUtils.isEmpty(data.get("nickname")) ? "" : data.get("nickname"));
                    result.put("figureurl_qq_2", data.get("profile_image_url"));
                    result.put("gender", data.get("gender"));
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    result.put("access_token", data.get("access_token"));
                    result.put("union_id", data.get("unionid"));
                    result.put("open_id", data.get("openid"));
                } else if (platform == SHARE_MEDIA.SINA) {
                    result.put("access_token", data.get("access_token"));
                    result.put("weibo_uid", data.get("uid"));
                    result.put("screen_name", data.get("screen_name"));
                    result.put("location", data.get("location"));
                    result.put("description", data.get("description"));
                    result.put("profile_image_url", data.get("profile_image_url"));
                    // Weibo gender "1" maps to "m", and any other value, including a missing one,
                    // maps to "f".
                    result.put("gender", "1".equals(data.get("gender")) ? "m" : "f");
                }
                // The map is sent only once init has provided an activity; exceptions are logged
                // and no further action is taken.
                if (getPresenter() != null)
                    getPresenter().loginWithThirdParty(platform, result);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug(TAG, "onComplete() returned: " + e.getMessage());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            // The top activity is used only for failure tracking; the toast is posted through the
            // activity given to init.
            AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
            trackLoginFailed(activity, throwable.getMessage());
            dismissLoadingDialog();
            authHelper.quitLoginPage();
            OneClickLoginHelper.this.activity.runOnUiThread(() -> showToast(throwable));
        }


        private static void showToast(Throwable e) {
            ToastUtils.show(e.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            authHelper.quitLoginPage();
        }
    };


    /**
     * Does nothing when there is no top activity. In the callback, a and c record the failure and
     * close the page, onCancel only closes it, and b takes the token from the Baidu client's f.
     */
    private void startBaiduLogin() {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
        if (activity == null) {
            return;
        }
        baiduApi.a(activity, true, true, new com.baidu.api.b_2.b_3() {
            @Override
            public void a(BaiduException e) {
                AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
                trackLoginFailed(activity, e.getMessage());
                authHelper.quitLoginPage();
            }

            @Override
            public void b(Bundle values) {
                final HashMap<String, String> result = new HashMap<>(1);
                result.put("access_token", baiduApi.f());
                authHelper.quitLoginPage();
                // The presenter call is posted to the UI thread of the activity captured at the
                // start of this method.
                activity.runOnUiThread(() -> postResult(result));
            }

            @Override
            public void c(BaiduDialogError e) {
                AppCompatActivity activity = (AppCompatActivity) ActivityStack.getTopActivity();
                trackLoginFailed(activity, e.getMessage());
                authHelper.quitLoginPage();
            }

            @Override
            public void onCancel() {
                authHelper.quitLoginPage();
            }

            // Baidu has no SHARE_MEDIA constant of its own here, so its token map is sent under
            // SHARE_MEDIA.MORE.
            private void postResult(HashMap result) {
                if (getPresenter() != null)
                    getPresenter().loginWithThirdParty(SHARE_MEDIA.MORE, result);
            }
        });
    }

}
