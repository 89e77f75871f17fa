package com.zentadex.quatetix.model.bean;

/**
 * One guard of a book: who, the guard code (GP01..GP03), since when and for how many months.
 */
public class BookGuardUserBean {
    private String user_name;
    private String user_avatar;
    private String code;
    private String guard_time;
    private int month;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCode() {
        return code;
    }

    public String getGuard_time() {
        return guard_time;
    }

    public int getMonth() {
        return month;
    }
}
