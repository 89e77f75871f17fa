/*
 * Serializable data holder for one chapter's reading payload: the text itself, links to
 * neighbouring chapters, a list of replies with their total, price and timing values, and nested
 * unseal details. It holds no logic; each field is reached only through its own getter and setter
 * pair. Every scalar value, including numeric-looking ones such as price, left_seconds and
 * rc_count, is stored as a String, so callers must parse before doing arithmetic.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes res_reply and unseal_info, so it succeeds only
 * if ResReply and UnSeal instances (and the list holding them) are serializable too.
 */
public class ReadContent implements Serializable {
    private String prev_chapter;//上一章

    private String next_chapter;//下一章

    private String content;//内容

    private String ps;

    private String link;//	当前实体链接

    private String chapter;

    private String v_chapter;//title

    /**
     * Holds whatever list reference the setter received; the setter does not copy it, so later
     * changes to that list show up here.
     */
    private List<ResReply> res_reply;

    private String reply_sum;//阅评统计

    private String left_seconds;

    private String price;

    private UnSeal unseal_info;

    private String rc_count;

    public String getRc_count() {
        return rc_count;
    }

    public void setRc_count(String rc_count) {
        this.rc_count = rc_count;
    }

    public UnSeal getUnseal_info() {
        return unseal_info;
    }

    public void setUnseal_info(UnSeal unseal_info) {
        this.unseal_info = unseal_info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLeft_seconds() {
        return left_seconds;
    }

    public void setLeft_seconds(String left_seconds) {
        this.left_seconds = left_seconds;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public String getReply_sum() {
        return reply_sum;
    }

    public void setReply_sum(String reply_sum) {
        this.reply_sum = reply_sum;
    }

    public List<ResReply> getRes_reply() {
        return res_reply;
    }

    /**
     * Stores the caller's list directly; passing null leaves getRes_reply returning null.
     */
    public void setRes_reply(List<ResReply> res_reply) {
        this.res_reply = res_reply;
    }

    public String getPrev_chapter() {
        return prev_chapter;
    }

    public void setPrev_chapter(String prev_chapter) {
        this.prev_chapter = prev_chapter;
    }

    public String getNext_chapter() {
        return next_chapter;
    }

    public void setNext_chapter(String next_chapter) {
        this.next_chapter = next_chapter;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
