/*
 * Read-only comment entry: five strings plus two ints and a boolean for standing, which read 0 and
 * false until filled.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A comment in a chat story.
 */
public class StoryCommentBean {
    /**
     * v_reply_user and v_by_reply_user are two separate strings; either may be null on a given
     * comment.
     */
    private String v_reply_user;
    private String v_by_reply_user;
    private String avatar;
    private String content;
    private String create_time;
    private int level;
    private int pay_level;
    private boolean is_member;

    public String getV_reply_user() {
        return v_reply_user;
    }

    public String getV_by_reply_user() {
        return v_by_reply_user;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLevel() {
        return level;
    }

    public int getPay_level() {
        return pay_level;
    }

    public boolean isIs_member() {
        return is_member;
    }
}
