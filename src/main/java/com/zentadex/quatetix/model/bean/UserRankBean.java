/*
 * Read-only ranking entry holding values for several list kinds. Most are strings, even
 * numeric-looking ones such as user_score, amount and continue_sign_days; only level is an int.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A user on a book's ranking lists (contribution, activity, sign).
 */
public class UserRankBean {
    private String user_name;
    private String v_user;
    /**
     * user_avatar and img_url are two separate image strings; nothing here says which one holds a
     * value.
     */
    private String user_avatar;
    private String img_url;
    private String user_score;
    private String amount;
    /**
     * An int that reads 0 when unfilled, while activity_level is text, so the two cannot be
     * compared directly.
     */
    private int level;
    private String activity;
    private String activity_level;
    private String continue_sign_days;

    public String getUser_name() {
        return user_name;
    }

    public String getV_user() {
        return v_user;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUser_score() {
        return user_score;
    }

    public String getAmount() {
        return amount;
    }

    public int getLevel() {
        return level;
    }

    public String getActivity() {
        return activity;
    }

    public String getActivity_level() {
        return activity_level;
    }

    public String getContinue_sign_days() {
        return continue_sign_days;
    }
}
