package com.zentadex.quatetix;

/** Signed in through QQ, Weibo, WeChat or Baidu: as with the account (LoginCallback). */
class PlatformLoginCallback extends LoginCallback {

    PlatformLoginCallback(LoginActivity activity) {
        super(activity);
    }
}
