/*
 * Holds the thirteen values that FanCoilDetailBean nests under group_info and parcels them field
 * by field. There is no @SerializedName, so under Gson's default naming each JSON key must match a
 * field name exactly, underscores included, and renaming a field means the value is no longer
 * filled. Nine fields are Strings and four are ints.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FanCoilInfoBean implements Parcelable {

    private String group_id;
    private String group_name;
    /**
     * A String here, unlike the int book_id in FanCoilDetailBean.BookInfoBean.
     */
    private String book_id;
    /**
     * Counts and amounts such as question_count, fans_count and amount are Strings, so callers
     * must parse them and cope with null.
     */
    private String question_count;
    private String intro;
    private String fans_count;
    private String group_avatar;
    private String join_fans_value;
    private int join_days;
    private String amount;
    private int question_price;
    /**
     * An int here but a String in FanCoilUserInfoBean, so values from the two beans cannot be
     * compared directly.
     */
    private int up_value;
    private int user_value;

    /**
     * Reads the thirteen values in the exact order writeToParcel writes them, with the ints in
     * positions 9, 11, 12 and 13. Swapping a readInt with a readString would shift every later
     * field.
     */
    protected FanCoilInfoBean(Parcel in) {
        group_id = in.readString();
        group_name = in.readString();
        book_id = in.readString();
        question_count = in.readString();
        intro = in.readString();
        fans_count = in.readString();
        group_avatar = in.readString();
        join_fans_value = in.readString();
        join_days = in.readInt();
        amount = in.readString();
        question_price = in.readInt();
        up_value = in.readInt();
        user_value = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Parcel.readParcelable in FanCoilDetailBean looks it up
     * by this exact name.
     */
    public static final Creator<FanCoilInfoBean> CREATOR = new Creator<FanCoilInfoBean>() {
        @Override
        public FanCoilInfoBean createFromParcel(Parcel in) {
            return new FanCoilInfoBean(in);
        }

        @Override
        public FanCoilInfoBean[] newArray(int size) {
            return new FanCoilInfoBean[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getIntro() {
        return intro;
    }

    public int getJoin_days() {
        return join_days;
    }

    public String getJoin_fans_value() {
        return join_fans_value;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public int getQuestion_price() {
        return question_price;
    }

    public int getUp_value() {
        return up_value;
    }

    public int getUser_value() {
        return user_value;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJoin_days(int join_days) {
        this.join_days = join_days;
    }

    public void setJoin_fans_value(String join_fans_value) {
        this.join_fans_value = join_fans_value;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public void setQuestion_price(int question_price) {
        this.question_price = question_price;
    }

    public void setUp_value(int up_value) {
        this.up_value = up_value;
    }

    public void setUser_value(int user_value) {
        this.user_value = user_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings and ints in declaration order. A null String is written as a null marker and
     * read back as null, but the int fields have no way to carry null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(group_id);
        parcel.writeString(group_name);
        parcel.writeString(book_id);
        parcel.writeString(question_count);
        parcel.writeString(intro);
        parcel.writeString(fans_count);
        parcel.writeString(group_avatar);
        parcel.writeString(join_fans_value);
        parcel.writeInt(join_days);
        parcel.writeString(amount);
        parcel.writeInt(question_price);
        parcel.writeInt(up_value);
        parcel.writeInt(user_value);
    }
}
