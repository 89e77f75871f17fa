/*
 * Holds seven strings, each kept as given by a plain getter and setter, with no parsing or
 * validation. ReplyBody, Review and TanmuBean hold lists of it.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Reply implements Serializable {
    private String reply;
    private String reply_user;
    private String v_reply_user;
    private String v_by_reply_user;
    private String content;
    private String v_by_reply_user_true;
    /**
     * create_time is plain text. Nothing here parses it, so sorting or formatting by time is left
     * to the code that reads this object.
     */
    private String create_time;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReply_user() {
        return reply_user;
    }

    public void setReply_user(String reply_user) {
        this.reply_user = reply_user;
    }

    public String getV_reply_user() {
        return v_reply_user;
    }

    public void setV_reply_user(String v_reply_user) {
        this.v_reply_user = v_reply_user;
    }

    public String getV_by_reply_user() {
        return v_by_reply_user;
    }

    public void setV_by_reply_user(String v_by_reply_user) {
        this.v_by_reply_user = v_by_reply_user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor names keep the underscores of the fields, so under JavaBeans naming the
     * property is exactly v_by_reply_user_true.
     */
    public String getV_by_reply_user_true() {
        return v_by_reply_user_true;
    }

    public void setV_by_reply_user_true(String v_by_reply_user_true) {
        this.v_by_reply_user_true = v_by_reply_user_true;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
