package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt): binds a layout the app adds to the sign-in page. */
public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** A view of the added layout; the sign-in page never opens here, so there is none. */
    public View findViewById(int id) {
        return null;
    }
}
