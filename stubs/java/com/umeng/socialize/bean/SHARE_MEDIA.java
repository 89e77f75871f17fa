package com.umeng.socialize.bean;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): the platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, QQ, QZONE, MORE
}
