/*
 * Holds four strings: sender, reply_content, create_on and sender_img_url. Each is set and read as
 * given with no checks, so any of them can be null. create_on is text, so ordering by it needs
 * parsing first, since the text order of timestamps depends on their format.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class SiXin implements Serializable {
    private String sender;
    private String reply_content;
    private String create_on;
    private String sender_img_url;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getCreate_on() {
        return create_on;
    }

    public void setCreate_on(String create_on) {
        this.create_on = create_on;
    }

    public String getSender_img_url() {
        return sender_img_url;
    }

    public void setSender_img_url(String sender_img_url) {
        this.sender_img_url = sender_img_url;
    }
}
