/*
 * Phone-number and SMS-code login screen. The code button and the login button check the input and
 * call LoginPresenter. The presenter answers through the LoginView callbacks, which drive the
 * countdown text, the progress view and the toasts. Social login first gets the platform's
 * authorization and then hands its data to the same presenter. A successful login posts
 * LoginSuccessEvent, and this screen listens for that event itself in order to close.
 */
package com.zentadex.quatetix.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.api.Baidu;
import com.baidu.api.BaiduDialogError;
import com.baidu.api.BaiduException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.LoginPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.PhoneUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import app.contract.LoginView;
import app.event.LoginSuccessEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 手机号验证码登录: the screen the app falls back to when carrier one-key login is not available.
 * Its views are bound by LoginActivity_ViewBinding; from here the user can also switch to the
 * account/password login or sign in with QQ, WeChat, Weibo or Baidu.
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    View progressBar;
    TextView tvProtocol;
    TextView tvVerifyCode;
    TextView ivLogin;
    EditText etPhoneNumber;
    EditText etPwd;
    ImageView loginPrivacyIv;

    /**
     * True from the first countdown tick until the countdown finishes; while it is true, taps on
     * the code button send nothing.
     */
    private boolean counting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getPageName() {
        return "登录";
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initNavigation() {
    }

    @Override
    public void initContentView() {
        showProgress(false);
        tvVerifyCode.setText("获取验证码");
        tvProtocol.setText("我已阅读并同意《用户协议》和《隐私政策》");
        // Requesting a code needs only a valid number; the privacy agreement is checked at login,
        // not here.
        tvVerifyCode.setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone != null && !counting) {
                getPresenter().sendSmsCode(phone);
            }
        });
        ivLogin.setOnClickListener(v -> doLogin());
        // Whichever way the user signs in (here or on the account login screen), this screen closes.
        addDisposable(RxBus.getInstance().observe(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> finish()));
    }

    /** The trimmed number when it is a valid phone number; otherwise null, after telling the user. */
    private String checkedPhone() {
        // Spaces typed around the number are trimmed before both checks, so they do not fail
        // validation.
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return null;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private boolean checkPrivacy() {
        // The agreement is the selected state of loginPrivacyIv, which onPrivacyViewClicked flips
        // when it is passed that view.
        if (!loginPrivacyIv.isSelected()) {
            ToastUtils.show("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order phone, code, agreement, and each one stops with its own toast. The
     * progress view shows only once all three pass, and onLoginSuccess or onLoginFailure hides it
     * again.
     */
    private void doLogin() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (!checkPrivacy()) {
            return;
        }
        showProgress(true);
        getPresenter().loginWithCode(phone, code);
    }

    private void showProgress(boolean show) {
        // The loading view is optional in the layout.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void onPrivacyViewClicked(View view) {
        view.setSelected(!view.isSelected());
    }

    void jumpToAccountLogin() {
        ActivityNavigator.startActivityByClass(AccountLoginActivity.class);
    }

    void onViewClicked(View view) {
        int id = view.getId();
        // Back works without the agreement; every other button routed here requires it first.
        if (id == R.ViewIds.iv_back) {
            finish();
            return;
        }
        if (!checkPrivacy()) {
            return;
        }
        if (id == R.ViewIds.iv_qq) {
            authorize(SHARE_MEDIA.QQ);
        } else if (id == R.ViewIds.iv_wechat) {
            authorize(SHARE_MEDIA.WEIXIN);
        } else if (id == R.ViewIds.iv_sina) {
            authorize(SHARE_MEDIA.SINA);
        } else if (id == R.ViewIds.iv_baidu) {
            // Baidu login goes through the Baidu SDK rather than UMShareAPI. The callback's Bundle
            // handler logs in with baidu.f() under "access_token", using SHARE_MEDIA.MORE as the
            // platform. The BaiduException and BaiduDialogError handlers report through
            // onLoginFailure, and cancel does nothing.
            Baidu baidu = new Baidu("YOUR_BAIDU_CLIENT_ID", this);
            baidu.a(this, true, true, new com.baidu.api.b_2.b_3() {
                @Override
                public void a(BaiduException e) {
                    onLoginFailure(e.getMessage());
                }

                @Override
                public void b(Bundle values) {
                    HashMap<String, String> result = new HashMap<>(1);
                    result.put("access_token", baidu.f());
                    getPresenter().loginWithThirdParty(SHARE_MEDIA.MORE, result);
                }

                @Override
                public void c(BaiduDialogError e) {
                    onLoginFailure(e.getMessage());
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /** Asks the platform's app for the user's authorization; the server login follows it. */
    private void authorize(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The platform's data map is copied into a HashMap and passed with the platform
                // that answered.
                getPresenter().loginWithThirdParty(media, new HashMap<>(data));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                onLoginFailure(throwable.getMessage());
            }

            // Cancelling leaves the screen as it was: no toast, and the progress view was not
            // shown for this flow.
            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }

    @Override
    public void onSendSMSSuccess() {
        ToastUtils.show("验证码已发送");
    }

    @Override
    public void onCountTimeChange(int seconds) {
        counting = true;
        // Each tick rewrites the label: 42 gives "剩余42秒".
        tvVerifyCode.setText("剩余" + seconds + "秒");
    }

    @Override
    public void onCountTimeFinish() {
        counting = false;
        tvVerifyCode.setText("获取验证码");
    }

    @Override
    public void onLoginSuccess(String loginType) {
        showProgress(false);
        ToastUtils.show(getString(R.string.toast_login_success));
        // Every screen that shows the account reloads it; this screen closes on the event too.
        RxBus.getInstance().post(new LoginSuccessEvent());
    }

    @Override
    public void onLoginFailure(String msg) {
        showProgress(false);
        // A null or empty message falls back to the generic "登录失败".
        ToastUtils.show(TextUtils.isEmpty(msg) ? "登录失败" : msg);
    }
}
