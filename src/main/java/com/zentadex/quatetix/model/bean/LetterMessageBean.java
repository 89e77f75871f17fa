/*
 * Stores eight strings for one message record: sender and receiver with their image URLs, the
 * reply content, a create_on time, and the v_sender and v_receiver values. It has only plain
 * getters and setters.
 */
package com.zentadex.quatetix.model.bean;

/**
 * 私信实体类
 */

public class LetterMessageBean {

    private String reply_content;
    private String sender_img_url;
    private String sender;
    private String receiver;
    private String receiver_img_url;
    /**
     * Kept as an unparsed String; any formatting or comparison of times is left to the caller.
     */
    private String create_on;
    private String v_receiver;
    private String v_sender;

    public String getCreate_on() {
        return create_on;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_img_url() {
        return receiver_img_url;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getSender() {
        return sender;
    }

    public String getSender_img_url() {
        return sender_img_url;
    }

    public String getV_receiver() {
        return v_receiver;
    }

    public String getV_sender() {
        return v_sender;
    }

    public void setCreate_on(String create_on) {
        this.create_on = create_on;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_img_url(String receiver_img_url) {
        this.receiver_img_url = receiver_img_url;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_img_url(String sender_img_url) {
        this.sender_img_url = sender_img_url;
    }

    public void setV_receiver(String v_receiver) {
        this.v_receiver = v_receiver;
    }

    public void setV_sender(String v_sender) {
        this.v_sender = v_sender;
    }
}
