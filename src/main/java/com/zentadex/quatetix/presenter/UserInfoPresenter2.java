/*
 * Backs a MessageCenterView with three independent requests for the logged-in user: user info,
 * unread message count and official message time. Each returns without a request when no one is
 * logged in, reads the auth code from UserSession, and passes failures to an empty handler, so the
 * view sees only successes.
 */
package com.zentadex.quatetix.presenter;

import app.contract.MessageCenterView;

import android.content.Context;

import app.session.UserSession;

import com.zentadex.quatetix.model.MineModel;

public class UserInfoPresenter2 extends BasePresenter<MessageCenterView> {

    private final MineModel userRepository = new MineModel();

    public UserInfoPresenter2(Context context) {
        super(context);
    }

    public void loadUserInfo() {
        // Returns before reading the auth code, so a logged-out call leaves both the view and the
        // session untouched.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(userRepository.getUserInfo(authCode)
                .subscribe(userInfo -> ifViewAttached(view -> {
                    // A null user is still passed to onGetUserInfoSuccess, but only a non-null one
                    // replaces the user stored in UserSession.
                    if (userInfo != null) {
                        UserSession.getInstance().setUser(userInfo);
                    }
                    view.onGetUserInfoSuccess(userInfo);
                }), throwable -> {}));
    }

    public void loadUnreadMessageCount() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(userRepository.getUnreadMessageCount(authCode)
                .subscribe(unreadMessageCount -> ifViewAttached(view -> view.onGetUnreadMessageCountSuccess(unreadMessageCount)),
                        throwable -> {}));
    }

    public void loadOfficialMessageTime() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(userRepository.getOfficialMessageTime(authCode)
                .subscribe(officialMessageTime -> ifViewAttached(view -> view.onGetOfficialMessageTimeSuccess(officialMessageTime)),
                        throwable -> {}));
    }

}
