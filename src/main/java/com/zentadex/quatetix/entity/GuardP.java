/*
 * Holds one guard row as five Strings: user name, guard time, month, avatar and code.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class GuardP implements Serializable {
    private String user_name;
    private String guard_time;
    /**
     * Text, so a month value must be parsed before it is added or compared; as strings, "12"
     * orders before "3".
     */
    private String month;
    private String user_avatar;
    private String code;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGuard_time() {
        return guard_time;
    }

    public void setGuard_time(String guard_time) {
        this.guard_time = guard_time;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
