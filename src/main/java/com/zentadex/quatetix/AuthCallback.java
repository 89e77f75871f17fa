/*
 * Receives the platform's sign-in result and passes its user data to
 * LoginActivity.collectUserInfo, with null as the second argument. On error or cancel, and when
 * collectUserInfo throws, it hides the progress and shows a toast.
 */
package com.zentadex.quatetix;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** The platform's sign-in answer: its profile goes to the server's platform sign-in. */
class AuthCallback implements UMAuthListener {
    private final LoginActivity activity;

    AuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Any exception thrown here, for example over a missing field in the data map, is shown as
        // incomplete sign-in data instead of leaving the callback.
        try {
            activity.collectUserInfo(data, null);
        } catch (Exception e) {
            activity.hideProgress();
            activity.showToast("授权信息不完整", activity);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        activity.hideProgress();
        activity.showToast("授权失败", activity);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        activity.hideProgress();
        activity.showToast("授权取消", activity);
    }
}
