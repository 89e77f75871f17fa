/*
 * Fetches the signed-in user's profile, the time of the latest official message and the unread
 * message count for the IMineView. Each method returns at once without a request when LoginManager
 * reports no login, and otherwise sends the current auth code. Failures are swallowed, so the view
 * gets only successful results. Only getUserInfo writes shared state, refreshing the user cached
 * in LoginManager.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IMineView;

public class MinePresenter extends BasePresenter<IMineView> {

    private MineModel mMineModel;

    public MinePresenter(Context context) {
        super(context);
        mMineModel = new MineModel(context);
    }

    public void getUserInfo() {
        // A guest triggers no request and no view callback, so the view must handle receiving
        // nothing.
        if (!LoginManager.sharedInstance().isLogin()) {
            return;
        }
        String authCode = LoginManager.sharedInstance().getAuthCode();
        mMineModel.getUserInfo(authCode, new OnHttpResultListener<UserBean>() {
            @Override
            public void onResult(UserBean result) {
                // Only a non-null user replaces the cached one, so a null response keeps the
                // previous LoginManager user.
                if(result != null){
                    LoginManager.sharedInstance().setCurrentUser(result);
                }
                // Called even when result is null, so the view must accept a null user.
                getView().onGetUserInfoSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    //获取最后一条官方信息的时间
    public void getOfficialMessageTime() {
        if (!LoginManager.sharedInstance().isLogin()) {
            return;
        }
        String authCode = LoginManager.sharedInstance().getAuthCode();
        mMineModel.getOfficialMessageTime(authCode, new OnHttpResultListener<Long>() {
            @Override
            public void onResult(Long result) {
                // The time arrives as a boxed Long, passed on unchanged.
                getView().onGetOfficialMessageTimeSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    //获取未读消息数
    public void getUnreadMessageCount() {
        if (!LoginManager.sharedInstance().isLogin()) {
            return;
        }
        String authCode = LoginManager.sharedInstance().getAuthCode();
        mMineModel.getUnreadMessageCount(authCode, new OnHttpResultListener<Integer>() {
            @Override
            public void onResult(Integer result) {
                // The count is a boxed Integer passed straight through.
                getView().onGetUnreadMessageCountSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }
}
