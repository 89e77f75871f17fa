/*
 * Holds the data for one chapter as a mutable object with no logic of its own. It carries the
 * chapter number and title, body text, reply count, and the prev_chapter and next_chapter values.
 * It also has subscription and membership flags, a set of price figures, and the link and unseal
 * data, kept both as raw strings and as objects. Callers fill it through the long constructor or
 * through setters, and every getter returns the stored field as is. Nothing here computes, parses
 * or checks values, so keeping related fields consistent is the job of the code that fills the
 * bean.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class ChapterBean {
    /**
     * 章节号
     */
    private Long chapter;
    /**
     * chapter_order is not a constructor parameter, so it stays 0 unless setChapter_order is
     * called.
     */
    private int chapter_order;//章节序列
    /**
     * 章节名
     */
    private String v_chapter;
    /**
     * 章节内容
     */
    private String content;
    //评论数
    private String reply_sum;
    /**
     * 是否VIP
     */
    private int is_vip;
    /**
     * ps, like content, is reachable only through its setter, and both constructors leave it null.
     */
    private String ps;
    /**
     * directTrainString sits beside the parsed directTrain object declared at the end of the
     * class. No method converts one into the other, so a caller that changes one must update the
     * other itself.
     */
    private String directTrainString;
    /**
     * unsealBeanString likewise stands apart from unsealBean and unsealBeanList; the three are set
     * independently and can disagree.
     */
    private String unsealBeanString;
    private String chatLinesString;
    private String chatRolesString;
    /**
     * unsealsInfoString comes after is_zhongchou in the constructor's parameters rather than next
     * to the other strings, so positional calls must follow the parameter list, not the field
     * order.
     */
    private String unsealsInfoString;
    /**
     * prev_chapter and next_chapter are primitive long, so an unset value reads as 0 rather than
     * null, unlike the boxed chapter field.
     */
    private long prev_chapter;
    private long next_chapter;
    private String left_seconds;
    private boolean is_zhongchou;
    private String short_content;
    /**
     * isSubscribe is exposed as getIsSubscribe and setIsSubscribe rather than through an
     * is-prefixed boolean getter.
     */
    private boolean isSubscribe;
    private int subscribeType;
    private int is_auto_buy;
    private boolean is_member;
    private int my_account;
    /**
     * The ints from here on come in three groups of plain, old and member values: chapter_price,
     * price and left_total_price. The class does no arithmetic between them, and each one defaults
     * to 0 when not given.
     */
    private int chapter_price;
    private int old_chapter_price;
    private int member_chapter_price;
    private int old_price;
    private int price;
    private int member_price;
    private int left_total_price;
    private int left_old_total_price;
    private int member_left_total_price;
    /**
     * unsealBeanList is not a constructor parameter and is null until setUnsealBeanList stores the
     * caller's list. The getter returns that same reference, so changes made through it are seen
     * by every holder of the bean.
     */
    private List<UnsealBean> unsealBeanList;

    /**
     * Leaves every field at its Java default: null objects, 0 numbers and false flags.
     */
    public ChapterBean() {
    }

    /**
     * Copies each argument into the field of the same name; chapter_order, content, ps,
     * unsealBeanList, directTrain and unsealBean are not covered and keep their defaults. Many
     * neighbouring parameters share type int or String, so swapped arguments still compile, for
     * example passing price where old_price is expected.
     */
    public ChapterBean(Long chapter, String v_chapter, String reply_sum, int is_vip, String directTrainString, String unsealBeanString, String chatLinesString, String chatRolesString, long prev_chapter, long next_chapter, String left_seconds, boolean is_zhongchou, String unsealsInfoString, String short_content, boolean isSubscribe, int subscribeType, int is_auto_buy, boolean is_member, int my_account, int chapter_price, int old_chapter_price, int member_chapter_price, int old_price, int price, int member_price, int left_total_price, int left_old_total_price, int member_left_total_price) {
        this.chapter = chapter;
        this.v_chapter = v_chapter;
        this.reply_sum = reply_sum;
        this.is_vip = is_vip;
        this.directTrainString = directTrainString;
        this.unsealBeanString = unsealBeanString;
        this.chatLinesString = chatLinesString;
        this.chatRolesString = chatRolesString;
        this.prev_chapter = prev_chapter;
        this.next_chapter = next_chapter;
        this.left_seconds = left_seconds;
        this.is_zhongchou = is_zhongchou;
        this.unsealsInfoString = unsealsInfoString;
        this.short_content = short_content;
        this.isSubscribe = isSubscribe;
        this.subscribeType = subscribeType;
        this.is_auto_buy = is_auto_buy;
        this.is_member = is_member;
        this.my_account = my_account;
        this.chapter_price = chapter_price;
        this.old_chapter_price = old_chapter_price;
        this.member_chapter_price = member_chapter_price;
        this.old_price = old_price;
        this.price = price;
        this.member_price = member_price;
        this.left_total_price = left_total_price;
        this.left_old_total_price = left_old_total_price;
        this.member_left_total_price = member_left_total_price;
    }

    /**
     * Returns the boxed Long, which is null when never set; unboxing it into a long at the call
     * site would then throw NullPointerException.
     */
    public Long getChapter() {
        return chapter;
    }

    public int getChapter_order() {
        return chapter_order;
    }

    public int getChapter_price() {
        return chapter_price;
    }

    public String getChatLinesString() {
        return chatLinesString;
    }

    public String getChatRolesString() {
        return chatRolesString;
    }

    public String getContent() {
        return content;
    }

    /**
     * directTrain is declared at the bottom of the class and is filled only by setDirectTrain. The
     * constructor never sets it, so this returns null until that setter runs.
     */
    public ChapterLinkBean getDirectTrain() {
        return directTrain;
    }

    public String getDirectTrainString() {
        return directTrainString;
    }

    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    public int getIs_auto_buy() {
        return is_auto_buy;
    }

    public boolean getIs_member() {
        return is_member;
    }

    public int getIs_vip() {
        return is_vip;
    }

    /**
     * getIs_zhongchou and isIs_zhongchou further down both return the same field, so either name
     * gives the same answer.
     */
    public boolean getIs_zhongchou() {
        return is_zhongchou;
    }

    public int getLeft_old_total_price() {
        return left_old_total_price;
    }

    public String getLeft_seconds() {
        return left_seconds;
    }

    public int getLeft_total_price() {
        return left_total_price;
    }

    public int getMember_chapter_price() {
        return member_chapter_price;
    }

    public int getMember_left_total_price() {
        return member_left_total_price;
    }

    public int getMember_price() {
        return member_price;
    }

    public int getMy_account() {
        return my_account;
    }

    public long getNext_chapter() {
        return next_chapter;
    }

    public int getOld_chapter_price() {
        return old_chapter_price;
    }

    public int getOld_price() {
        return old_price;
    }

    public long getPrev_chapter() {
        return prev_chapter;
    }

    public int getPrice() {
        return price;
    }

    public String getPs() {
        return ps;
    }

    public String getReply_sum() {
        return reply_sum;
    }

    public String getShort_content() {
        return short_content;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public UnsealBean getUnsealBean() {
        return unsealBean;
    }

    public List<UnsealBean> getUnsealBeanList() {
        return unsealBeanList;
    }

    public String getUnsealBeanString() {
        return unsealBeanString;
    }

    public String getUnsealsInfoString() {
        return unsealsInfoString;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public boolean isIs_zhongchou() {
        return is_zhongchou;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }

    public void setChapter_order(int chapter_order) {
        this.chapter_order = chapter_order;
    }

    public void setChapter_price(int chapter_price) {
        this.chapter_price = chapter_price;
    }

    public void setChatLinesString(String chatLinesString) {
        this.chatLinesString = chatLinesString;
    }

    public void setChatRolesString(String chatRolesString) {
        this.chatRolesString = chatRolesString;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirectTrain(ChapterLinkBean directTrain) {
        this.directTrain = directTrain;
    }

    public void setDirectTrainString(String directTrainString) {
        this.directTrainString = directTrainString;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIs_auto_buy(int is_auto_buy) {
        this.is_auto_buy = is_auto_buy;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_zhongchou(boolean is_zhongchou) {
        this.is_zhongchou = is_zhongchou;
    }

    public void setLeft_old_total_price(int left_old_total_price) {
        this.left_old_total_price = left_old_total_price;
    }

    public void setLeft_seconds(String left_seconds) {
        this.left_seconds = left_seconds;
    }

    public void setLeft_total_price(int left_total_price) {
        this.left_total_price = left_total_price;
    }

    public void setMember_chapter_price(int member_chapter_price) {
        this.member_chapter_price = member_chapter_price;
    }

    public void setMember_left_total_price(int member_left_total_price) {
        this.member_left_total_price = member_left_total_price;
    }

    public void setMember_price(int member_price) {
        this.member_price = member_price;
    }

    public void setMy_account(int my_account) {
        this.my_account = my_account;
    }

    /**
     * setNext_chapter is overloaded for int and long, and both store into the long field. A call
     * with an int argument picks this version and widens the value, so setNext_chapter(12) stores
     * 12L.
     */
    public void setNext_chapter(int next_chapter) {
        this.next_chapter = next_chapter;
    }

    public void setOld_chapter_price(int old_chapter_price) {
        this.old_chapter_price = old_chapter_price;
    }

    public void setOld_price(int old_price) {
        this.old_price = old_price;
    }

    /**
     * Like setNext_chapter, this int overload widens into the long prev_chapter field, matching
     * the long overload below.
     */
    public void setPrev_chapter(int prev_chapter) {
        this.prev_chapter = prev_chapter;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setReply_sum(String reply_sum) {
        this.reply_sum = reply_sum;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setUnsealBean(UnsealBean unsealBean) {
        this.unsealBean = unsealBean;
    }

    public void setUnsealBeanList(List<UnsealBean> unsealBeanList) {
        this.unsealBeanList = unsealBeanList;
    }

    public void setUnsealBeanString(String unsealBeanString) {
        this.unsealBeanString = unsealBeanString;
    }

    public void setUnsealsInfoString(String unsealsInfoString) {
        this.unsealsInfoString = unsealsInfoString;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public void setNext_chapter(long next_chapter) {
        this.next_chapter = next_chapter;
    }

    public void setPrev_chapter(long prev_chapter) {
        this.prev_chapter = prev_chapter;
    }

    /**
     * 直通车
     */
    private ChapterLinkBean directTrain;
    /**
     * 解封
     */
    private UnsealBean unsealBean;


}
