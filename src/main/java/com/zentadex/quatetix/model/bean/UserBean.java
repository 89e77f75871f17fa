/*
 * Holds a user's profile, membership and delivery-address data as plain fields, mostly strings,
 * with a getter and setter for each. Two derived getters read other fields: getUserLevel turns
 * pay_level into text, and getUserType combines is_member and member_type into one of three
 * Chinese membership labels. The JSON key super maps to superX through Gson's SerializedName,
 * because super is a Java keyword.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserBean {

    private String avatar_status;
    private String name_status;
    /**
     * Primitive ints and booleans default to 0 or false when the JSON omits them, and getUserType
     * reads such a default as a non-member.
     */
    private int group;
    private int is_member;
    /**
     * The getter and setter for this flag are named isSetFeature and setIsSetFeature rather than
     * after the field.
     */
    private boolean is_set_feature;
    private boolean is_show_receive_member_reminder;
    private int pay_level;
    private String member_end_date;
    private int member_type;
    private String time;
    /**
     * user is a String here, whereas UnsealBean keeps its user field as a Long.
     */
    private String user;
    private String avatar;
    private String v_user;
    /**
     * amount and bean arrive as strings, so any numeric use needs parsing.
     */
    private String amount;
    private String bean;
    private String avatar_dress;
    private String penname;
    private String phone;
    private String mobile;
    private String receiver_name;
    private String receiver_mobile;
    private String guild_count;
    private String receiver_address;
    /**
     * super is reserved in Java, so the key is bound to this differently named field.
     */
    @SerializedName("super")
    private int superX;
    private String im;

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_dress() {
        return avatar_dress;
    }

    public String getAvatar_status() {
        return avatar_status;
    }

    public String getBean() {
        return bean;
    }

    public int getGroup() {
        return group;
    }

    public String getGuild_count() {
        return guild_count;
    }

    public String getIm() {
        return im;
    }

    /**
     * Returns the raw int; getUserType is where it is interpreted, with 1 meaning member.
     */
    public int getIs_member() {
        return is_member;
    }

    /**
     * 获得会员到期时间
     */
    public String getMember_end_date() {
        return member_end_date;
    }

    public int getMember_type() {
        return member_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName_status() {
        return name_status;
    }

    public int getPay_level() {
        return pay_level;
    }

    public String getPenname() {
        return penname;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public int getSuperX() {
        return superX;
    }

    public String getTime() {
        return time;
    }

    public String getUser() {
        return user;
    }

    /**
     * Builds the level's decimal text; for example, pay_level 3 gives "3", and an unset level
     * gives "0".
     */
    public String getUserLevel() {
        return "" + getPay_level();
    }

    /**
     * Only an is_member value of 1 counts as membership; any other value, such as 0 or 2, gives
     * the non-member label. For members, a member_type of 1 gives the ordinary-member label, and
     * every other member_type, 0 included, gives the permanent-member label.
     */
    public String getUserType() {
        boolean isMember = getIs_member() == 1;
        return isMember ? (getMember_type() == 1 ? "普通会员" : "永久会员") : "非会员";
    }

    public String getV_user() {
        return v_user;
    }

    public boolean isIs_show_receive_member_reminder() {
        return is_show_receive_member_reminder;
    }

    public boolean isSetFeature() {
        return is_set_feature;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_dress(String avatar_dress) {
        this.avatar_dress = avatar_dress;
    }

    public void setAvatar_status(String avatar_status) {
        this.avatar_status = avatar_status;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setGuild_count(String guild_count) {
        this.guild_count = guild_count;
    }

    public void setIm(String im) {
        this.im = im;
    }

    /**
     * Sets the flag that isSetFeature reads back.
     */
    public void setIsSetFeature(boolean isSetFeature) {
        this.is_set_feature = isSetFeature;
    }

    /**
     * getUserType reads this value together with member_type.
     */
    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setIs_show_receive_member_reminder(boolean is_show_receive_member_reminder) {
        this.is_show_receive_member_reminder = is_show_receive_member_reminder;
    }

    /**
     * 设置会员到期时间
     */
    public void setMember_end_date(String member_end_date) {
        this.member_end_date = member_end_date;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName_status(String name_status) {
        this.name_status = name_status;
    }

    /**
     * Changing this also changes what getUserLevel returns.
     */
    public void setPay_level(int pay_level) {
        this.pay_level = pay_level;
    }

    public void setPenname(String penname) {
        this.penname = penname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setSuperX(int superX) {
        this.superX = superX;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }
}
