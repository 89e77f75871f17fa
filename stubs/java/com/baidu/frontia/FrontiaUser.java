package com.baidu.frontia;

/** Stand-in for Baidu Frontia (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): a signed-in Baidu user. */
public class FrontiaUser {
    private final String id;
    private final String accessToken;

    public FrontiaUser(String id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
