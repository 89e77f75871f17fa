/*
 * Read-only comment entry: strings for the ids, user, content and time, and three ints and a
 * boolean for the user's standing.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A comment on a paragraph.
 */
public class ParagraphCommentBean {
    private String id;
    private String user;
    private String v_user;
    private String img_url;
    private String avatar_dress;
    private String content;
    private String create_time;
    private int level;
    /**
     * level, pay_level and sign_level are separate int scales, each reading 0 when unfilled, so 0
     * cannot be told apart from absent.
     */
    private int pay_level;
    private int sign_level;
    private boolean is_member;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getV_user() {
        return v_user;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAvatar_dress() {
        return avatar_dress;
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

    public int getSign_level() {
        return sign_level;
    }

    public boolean isIs_member() {
        return is_member;
    }
}
