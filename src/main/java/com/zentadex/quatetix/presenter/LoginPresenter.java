/*
 * Signs the user in through two parallel paths. The doLogin overloads use LoginModel callbacks and
 * record the user in LoginManager. The other methods subscribe to LoginRepository Singles through
 * addDisposable, record the user in UserSession, and reach the view only through withView. SMS
 * login needs sendSmsCode before loginWithCode. A successful send also starts the shared 60-second
 * timer, which destroy cancels.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import app.contract.LoginView;
import app.session.UserSession;

import com.zentadex.quatetix.model.LoginModel;
import com.zentadex.quatetix.model.LoginRepository;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * Handles account and password login as well as third-party platform login, SMS code login and
 * the carrier one-key login.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Relative request paths chosen by platform type in both third-party login methods.
     */
    private static final String QQ_METHOD = "qq/login";
    private static final String WEICHAT_METHOD = "weixin/login";
    private static final String WEIBO_METHOD = "weibo/login";
    private static final String BAIDU_METHOD = "baidu/login";

    private LoginModel mLoginModel;
    private final LoginRepository mRepository = new LoginRepository();
    private CountDownTimer mTimer;

    public LoginPresenter(Context context) {
        super(context);
        mLoginModel = new LoginModel(context);
    }

    /**
     * Callback path: on success the user and the login flag go into LoginManager, not UserSession.
     */
    public void doLogin(String user, String password) {
        mLoginModel.doLogin(user, password, new OnHttpResultListener<UserBean>() {
            @Override
            public void onResult(UserBean result) {
                LoginManager.sharedInstance().setCurrentUser(result);
                LoginManager.sharedInstance().setLogin(true);

                // Passes an empty login type, whereas the repository paths pass a label.
                getView().onLoginSuccess("");
            }

            @Override
            public void onError(Throwable ex) {
                getView().onLoginFailure(ex.getMessage());
            }
        });
    }

    public void doLogin(SHARE_MEDIA type, Map<String, String> paraMap) {
        // QQ, WEIXIN and SINA map to their own paths; every other SHARE_MEDIA value falls through
        // to BAIDU_METHOD, so SINA gives "weibo/login" and any unlisted platform gives
        // "baidu/login".
        String method = type == SHARE_MEDIA.QQ ? QQ_METHOD :
                type == SHARE_MEDIA.WEIXIN ? WEICHAT_METHOD :
                        type == SHARE_MEDIA.SINA ? WEIBO_METHOD : BAIDU_METHOD;

        mLoginModel.doLogin(method, paraMap, new OnHttpResultListener<UserBean>() {
            @Override
            public void onResult(UserBean result) {
                LoginManager.sharedInstance().setCurrentUser(result);
                LoginManager.sharedInstance().setLogin(true);

                getView().onLoginSuccess("");
            }

            @Override
            public void onError(Throwable ex) {
                getView().onLoginFailure(ex.getMessage());
            }
        });
    }

    public void loginWithPassword(String account, String password) {
        // The second argument is a fixed label handed to onLoginSuccess to tell the view which way
        // the user signed in.
        subscribeLogin(mRepository.doLogin(account, password), "原账号");
    }

    /** 发送短信验证码; the 60-second countdown starts once the server has sent it. */
    public void sendSmsCode(String phoneNumber) {
        // The disposable is tracked so the request can be dropped with the presenter; the
        // countdown starts only after the view hears of the send.
        addDisposable(mRepository.sendAuthSms(phoneNumber).subscribe(bean -> {
            withView(LoginView::onSendSMSSuccess);
            startCountDown();
        }, throwable -> withView(view -> view.onLoginFailure(throwable.getMessage()))));
    }

    public void loginWithCode(String phoneNumber, String code) {
        subscribeLogin(mRepository.codeLogin(phoneNumber, code), "手机号");
    }

    /** The token of the carrier one-key login page. */
    public void oneKeyLogin(String accessToken) {
        subscribeLogin(mRepository.phoneLogin(accessToken), "一键登录");
    }

    /** The token of the one-key bind page: binds the carrier's number to the signed-in account. */
    public void loginWithAccessToken(String accessToken) {
        addDisposable(mRepository.oneKeyBindPhone(accessToken).subscribe(result -> {
            // A header result of 0 means the bind worked; any other code is reported as a failure
            // with the server's message, even though the request itself completed.
            if (result.header.result == 0) {
                withView(view -> view.onLoginSuccess("一键绑定"));
            } else {
                withView(view -> view.onLoginFailure(result.header.message));
            }
        }, throwable -> withView(view -> view.onLoginFailure(throwable.getMessage()))));
    }

    public void loginWithThirdParty(SHARE_MEDIA type, HashMap<String, String> paraMap) {
        String method = type == SHARE_MEDIA.QQ ? QQ_METHOD :
                type == SHARE_MEDIA.WEIXIN ? WEICHAT_METHOD :
                        type == SHARE_MEDIA.SINA ? WEIBO_METHOD : BAIDU_METHOD;
        // Same platform mapping as the callback overload; the platform's toString becomes the
        // login type label.
        subscribeLogin(mRepository.doLoginByMethod(method, paraMap), type.toString());
    }

    /**
     * The repository has stored the auth code; the user is stored and marked as signed in (no
     * longer a visitor) before the view is told.
     */
    private void subscribeLogin(Single<UserBean> login, String loginType) {
        addDisposable(login.subscribe(user -> {
            // Order matters: the user is stored first, then the logged-in flag is set and the
            // visitor flag cleared, so the view sees a complete session when told of success.
            UserSession.getInstance().setUser(user);
            UserSession.getInstance().setLoggedIn(true);
            UserSession.getInstance().setVisitorLogin(false);
            withView(view -> view.onLoginSuccess(loginType));
        }, throwable -> withView(view -> view.onLoginFailure(throwable.getMessage()))));
    }

    public void startCountDown() {
        // The timer is built once on first use and reused by later calls.
        if (mTimer == null) {
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59,700 ms left shows 59.
                    withView(view -> view.onCountTimeChange((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    withView(LoginView::onCountTimeFinish);
                }
            };
        }
        mTimer.start();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling stops further ticks and the finish callback once the presenter is torn down;
        // the check covers a presenter that never sent a code.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
