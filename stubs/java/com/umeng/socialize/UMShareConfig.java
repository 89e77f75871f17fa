package com.umeng.socialize;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): share settings; this host has nothing to apply them to. */
public class UMShareConfig {

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        return this;
    }

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
