package com.mobile.auth.gatewayauth;

import android.view.View;

/** Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt): a view the app adds to the sign-in page. */
public class AuthRegisterViewConfig {

    private AuthRegisterViewConfig() {
    }

    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
