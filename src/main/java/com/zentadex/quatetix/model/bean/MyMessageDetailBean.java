/*
 * One flat holder that carries the fields of every message kind side by side. A given message may
 * fill only some of them, so for any one message many getters return null, 0 or false. Because of
 * this, null-check each kind-specific value before using it.
 */
package com.zentadex.quatetix.model.bean;

/**
 * One message of the user's message lists (reply, reward, guard, fan group, system).
 */
public class MyMessageDetailBean {
    private String msg_id;
    /**
     * A string, so any branch on the kind compares text, not ints.
     */
    private String type;
    /**
     * sender and v_sender form a pair, as do book and v_book and guild and v_guild. They are
     * separate strings, and nothing here keeps them in step.
     */
    private String sender;
    private String v_sender;
    private String receiver;
    private String user_img_url;
    private String title;
    private String content;
    private String create_on;
    private String book;
    private String v_book;
    private String review;
    private String review_content;
    private String reply;
    private String reply_content;
    private String by_reply_content;
    private String old_content;
    private String reward_content;
    private String sys_content;
    private String guild;
    private String v_guild;
    private String group_id;
    private String group_name;
    private String question;
    /**
     * question_id is an int while question is text; an unfilled id reads as 0.
     */
    private int question_id;
    /**
     * Both flags read false when a message leaves them unset, so false alone does not show that
     * the flag applied.
     */
    private boolean is_answer;
    private boolean is_reply_reward;

    public String getMsg_id() {
        return msg_id;
    }

    public String getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getV_sender() {
        return v_sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_on() {
        return create_on;
    }

    public String getBook() {
        return book;
    }

    public String getV_book() {
        return v_book;
    }

    public String getReview() {
        return review;
    }

    public String getReview_content() {
        return review_content;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getBy_reply_content() {
        return by_reply_content;
    }

    public String getOld_content() {
        return old_content;
    }

    public String getReward_content() {
        return reward_content;
    }

    public String getSys_content() {
        return sys_content;
    }

    public String getGuild() {
        return guild;
    }

    public String getV_guild() {
        return v_guild;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public boolean isIs_answer() {
        return is_answer;
    }

    public boolean isIs_reply_reward() {
        return is_reply_reward;
    }
}
