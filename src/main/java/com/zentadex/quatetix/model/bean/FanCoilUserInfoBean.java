/*
 * Holds ten values about one user entry and parcels them. FanCoilDetailBean and
 * FanCoilRankDetailBean use it both as a single entry and as list elements. With no
 * @SerializedName, Gson's default naming matches keys to the underscored field names. The Parcel
 * constructor and writeToParcel share one fixed order, and FanCoilDetailBean's typed list depends
 * on that order through CREATOR.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FanCoilUserInfoBean implements Parcelable {


    private int user_id;
    private String user_name;
    private String user_avatar;
    /**
     * up_value and need_up_value are Strings, while user_level, rank and user_next_level are ints,
     * so code comparing them must parse the strings first.
     */
    private String up_value;
    /**
     * Kept as a raw String; no date parsing happens here.
     */
    private String end_date;
    private int user_level;
    private int rank;
    private boolean is_expired;
    private String need_up_value;
    private int user_next_level;

    /**
     * Reads back exactly what writeToParcel writes. is_expired travels as a byte, so a written 1
     * reads back as true and 0 as false.
     */
    protected FanCoilUserInfoBean(Parcel in) {
        user_id = in.readInt();
        user_name = in.readString();
        user_avatar = in.readString();
        up_value = in.readString();
        end_date = in.readString();
        user_level = in.readInt();
        rank = in.readInt();
        is_expired = in.readByte() != 0;
        need_up_value = in.readString();
        user_next_level = in.readInt();
    }

    /**
     * Used by createTypedArrayList in FanCoilDetailBean to rebuild each fans_rank element, so it
     * must stay public static final and keep the name CREATOR.
     */
    public static final Creator<FanCoilUserInfoBean> CREATOR = new Creator<FanCoilUserInfoBean>() {
        @Override
        public FanCoilUserInfoBean createFromParcel(Parcel in) {
            return new FanCoilUserInfoBean(in);
        }

        @Override
        public FanCoilUserInfoBean[] newArray(int size) {
            return new FanCoilUserInfoBean[size];
        }
    };

    public String getEnd_date() {
        return end_date;
    }

    public String getNeed_up_value() {
        return need_up_value;
    }

    public int getRank() {
        return rank;
    }

    public String getUp_value() {
        return up_value;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_next_level() {
        return user_next_level;
    }

    /**
     * Named isIs_expired to follow the field is_expired. Gson uses the field rather than
     * accessors, so renaming this method does not change the JSON key.
     */
    public boolean isIs_expired() {
        return is_expired;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public void setNeed_up_value(String need_up_value) {
        this.need_up_value = need_up_value;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUp_value(String up_value) {
        this.up_value = up_value;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_next_level(int user_next_level) {
        this.user_next_level = user_next_level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(user_id);
        parcel.writeString(user_name);
        parcel.writeString(user_avatar);
        parcel.writeString(up_value);
        parcel.writeString(end_date);
        parcel.writeInt(user_level);
        parcel.writeInt(rank);
        parcel.writeByte((byte) (is_expired ? 1 : 0));
        parcel.writeString(need_up_value);
        parcel.writeInt(user_next_level);
    }
}
