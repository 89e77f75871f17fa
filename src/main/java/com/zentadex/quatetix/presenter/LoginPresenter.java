package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.LoginModel;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ILoginView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Handles account and password login as well as third-party platform login.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    private static final String QQ_METHOD = "qq/login";
    private static final String WEICHAT_METHOD = "weixin/login";
    private static final String WEIBO_METHOD = "weibo/login";
    private static final String BAIDU_METHOD = "baidu/login";

    private LoginModel mLoginModel;

    public LoginPresenter(Context context) {
        super(context);
        mLoginModel = new LoginModel(context);
    }

    /**
     * On success the user is stored and marked as logged in before the view is told. That way
     * onLoginSuccess can already read LoginManager state.
     */
    public void doLogin(String user, String password) {
        mLoginModel.doLogin(user, password, new OnHttpResultListener<UserBean>() {
            @Override
            public void onResult(UserBean result) {
                LoginManager.sharedInstance().setCurrentUser(result);
                LoginManager.sharedInstance().setLogin(true);

                getView().onLoginSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                getView().onLoginFailure(ex.getMessage());
            }
        });
    }

    /**
     * Maps the platform to a login endpoint path. Any platform other than QQ, WEIXIN or SINA falls
     * through to the Baidu path.
     */
    public void doLogin(SHARE_MEDIA type, Map<String, String> paraMap) {
        String method = type == SHARE_MEDIA.QQ ? QQ_METHOD :
                type == SHARE_MEDIA.WEIXIN ? WEICHAT_METHOD :
                        type == SHARE_MEDIA.SINA ? WEIBO_METHOD : BAIDU_METHOD;

        // Uses the same success and failure handling as password login.
        mLoginModel.doLogin(method, paraMap, new OnHttpResultListener<UserBean>() {
            @Override
            public void onResult(UserBean result) {
                LoginManager.sharedInstance().setCurrentUser(result);
                LoginManager.sharedInstance().setLogin(true);

                getView().onLoginSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                getView().onLoginFailure(ex.getMessage());
            }
        });
    }
}
