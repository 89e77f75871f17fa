/*
 * Maps a phone-binding response envelope: a header with a result code, message, method and
 * version, and a body describing a user account. All fields are public with Integer and Boolean
 * wrappers, so any key absent from the JSON leaves null rather than zero or false, and readers
 * must null-check before unboxing.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindPhoneResultBean implements Serializable {

    @SerializedName("header")
    public HeaderDTO header;
    @SerializedName("body")
    public ConflictUserInfo body;


    public static class ConflictUserInfo implements Serializable {
        /**
         * The JSON key super is a Java keyword, so the field takes another name and the annotation
         * restores the key.
         */
        @SerializedName("super")
        public Integer superX;
        @SerializedName("user")
        public String user;
        @SerializedName("penname")
        public String penname;
        @SerializedName("phone")
        public String phone;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("im")
        public String im;
        @SerializedName("group")
        public Integer group;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("bean")
        public Integer bean;
        @SerializedName("amount")
        public Integer amount;
        @SerializedName("avatar_status")
        public String avatarStatus;
        @SerializedName("name_status")
        public String nameStatus;
        @SerializedName("time")
        public String time;
        @SerializedName("is_member")
        public Integer isMember;
        @SerializedName("member_type")
        public Integer memberType;
        @SerializedName("member_end_date")
        public String memberEndDate;
        @SerializedName("pay_level")
        public Integer payLevel;
        @SerializedName("status")
        public String status;
        @SerializedName("v_user")
        public String vUser;
        @SerializedName("auth_code")
        public String authCode;
        @SerializedName("is_show_receive_member_reminder")
        public Boolean isShowReceiveMemberReminder;
        @SerializedName("guild_count")
        public Integer guildCount;
        /**
         * Typed as Object, so Gson builds a generic structure such as a map, list, string or
         * number from whatever the JSON holds here.
         */
        @SerializedName("avatar_dress")
        public Object avatarDress;
        @SerializedName("receiver_address")
        public String receiverAddress;
        @SerializedName("receiver_mobile")
        public String receiverMobile;
        @SerializedName("receiver_name")
        public String receiverName;
    }
    /**
     * Nested static so Gson can create it without an outer instance; it is Serializable like the
     * enclosing class.
     */
    public static class HeaderDTO implements Serializable{
        @SerializedName("result")
        public Integer result;
        @SerializedName("message")
        public String message;
        @SerializedName("method")
        public String method;
        @SerializedName("version")
        public Integer version;
   }

}
