/*
 * Holds a second-level reply's user and v_user, a replyone string, by_reply_user, content, time
 * and a management flag. ShequReply embeds lists of these objects. All values are kept as given,
 * and time is left unparsed.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ShequtwoReply implements Serializable {
    private String user;
    private String replyone;
    private String v_user;
    /**
     * by_reply_user is a separate string from user. Nothing here requires either one to be set, so
     * both can be null.
     */
    private String by_reply_user;
    private String content;
    private String time;
    /**
     * This is a primitive boolean, false unless set. Its bean property is is_can_manage_reply_two,
     * through isIs_can_manage_reply_two.
     */
    private boolean is_can_manage_reply_two;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getReplyone() {
        return replyone;
    }

    public void setReplyone(String replyone) {
        this.replyone = replyone;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getBy_reply_user() {
        return by_reply_user;
    }

    public void setBy_reply_user(String by_reply_user) {
        this.by_reply_user = by_reply_user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIs_can_manage_reply_two() {
        return is_can_manage_reply_two;
    }

    public void setIs_can_manage_reply_two(boolean is_can_manage_reply_two) {
        this.is_can_manage_reply_two = is_can_manage_reply_two;
    }
}
