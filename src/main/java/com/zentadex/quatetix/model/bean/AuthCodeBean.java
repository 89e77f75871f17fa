/*
 * Carries one stored auth code with its database key. The no-argument constructor and setters let
 * it be filled field by field as well as built whole.
 */
package com.zentadex.quatetix.model.bean;

/**
 * The signed-in auth code, stored in the database (one row, id 1).
 */
public class AuthCodeBean {

    /**
     * A boxed Long, so it can hold null before a key is assigned.
     */
    private Long id;
    private String authCode;

    public AuthCodeBean(Long id, String authCode) {
        this.id = id;
        this.authCode = authCode;
    }

    public AuthCodeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
