/*
 * Holds a user profile: numeric and string ids, pen name, avatar fields, join date, membership and
 * payment levels, guilds and two book lists. It travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel walk the same thirteen fields in the same
 * order, ten scalars then three typed lists, because a Parcel is read back purely by position.
 * MyGuildsBean is itself Parcelable, so its list can be written with writeTypedList and rebuilt
 * through its CREATOR; BookBean likewise supplies a CREATOR for both book lists.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProfileInfoBean implements Parcelable {


    private int user;
    private String v_user;
    private String penname;
    private String face;
    private String avatar_dress;
    private String join_date;
    /**
     * Kept as an int, like member_type, pay_level and is_bronze. The class gives no meaning to
     * particular values.
     */
    private int is_vip;
    private int member_type;
    private int pay_level;
    private int is_bronze;
    /**
     * The three lists are declared as ArrayList rather than List because createTypedArrayList
     * returns an ArrayList, which lets the constructor assign its result directly.
     */
    private ArrayList<MyGuildsBean> my_guilds;
    private ArrayList<BookBean> author_book;
    private ArrayList<BookBean> zhui_book;

    /**
     * Reads the ten scalar fields in write order, then the three lists. Moving any read shifts
     * every later value into the wrong field.
     */
    protected ProfileInfoBean(Parcel in) {
        user = in.readInt();
        v_user = in.readString();
        penname = in.readString();
        face = in.readString();
        avatar_dress = in.readString();
        join_date = in.readString();
        is_vip = in.readInt();
        member_type = in.readInt();
        pay_level = in.readInt();
        is_bronze = in.readInt();
        // createTypedArrayList rebuilds each element through the given CREATOR. If the writer
        // wrote a null list, it returns null, so a null field survives the round trip as null.
        my_guilds = in.createTypedArrayList(MyGuildsBean.CREATOR);
        author_book = in.createTypedArrayList(BookBean.CREATOR);
        zhui_book = in.createTypedArrayList(BookBean.CREATOR);
    }

    /**
     * The framework calls createFromParcel to rebuild a profile. newArray only allocates and does
     * not fill the array.
     */
    public static final Creator<ProfileInfoBean> CREATOR = new Creator<ProfileInfoBean>() {
        @Override
        public ProfileInfoBean createFromParcel(Parcel in) {
            return new ProfileInfoBean(in);
        }

        @Override
        public ProfileInfoBean[] newArray(int size) {
            return new ProfileInfoBean[size];
        }
    };

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getPenname() {
        return penname;
    }

    public void setPenname(String penname) {
        this.penname = penname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAvatar_dress() {
        return avatar_dress;
    }

    public void setAvatar_dress(String avatar_dress) {
        this.avatar_dress = avatar_dress;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public int getPay_level() {
        return pay_level;
    }

    public void setPay_level(int pay_level) {
        this.pay_level = pay_level;
    }

    public int getIs_bronze() {
        return is_bronze;
    }

    public void setIs_bronze(int is_bronze) {
        this.is_bronze = is_bronze;
    }

    public ArrayList<MyGuildsBean> getMy_guilds() {
        return my_guilds;
    }

    public void setMy_guilds(ArrayList<MyGuildsBean> my_guilds) {
        this.my_guilds = my_guilds;
    }

    public ArrayList<BookBean> getAuthor_book() {
        return author_book;
    }

    public void setAuthor_book(ArrayList<BookBean> author_book) {
        this.author_book = author_book;
    }

    public ArrayList<BookBean> getZhui_book() {
        return zhui_book;
    }

    public void setZhui_book(ArrayList<BookBean> zhui_book) {
        this.zhui_book = zhui_book;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither this class nor its lists hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: ints and strings first, the lists last. Any change
        // to the fields has to be mirrored there.
        dest.writeInt(user);
        dest.writeString(v_user);
        dest.writeString(penname);
        dest.writeString(face);
        dest.writeString(avatar_dress);
        dest.writeString(join_date);
        dest.writeInt(is_vip);
        dest.writeInt(member_type);
        dest.writeInt(pay_level);
        dest.writeInt(is_bronze);
        // writeTypedList writes the size and then each element through its own writeToParcel. The
        // element types must match the CREATORs used on read: MyGuildsBean for my_guilds, and
        // BookBean for both book lists.
        dest.writeTypedList(my_guilds);
        dest.writeTypedList(author_book);
        dest.writeTypedList(zhui_book);
    }

    /**
     * A guild entry held in the profile's my_guilds list. It is Parcelable so the outer class can
     * write it with writeTypedList.
     */
    public static class MyGuildsBean implements Parcelable {

        private String guild;
        private String v_guild;
        private String img_url;

        /**
         * Reads guild, v_guild and img_url in the same order that writeToParcel writes them.
         */
        protected MyGuildsBean(Parcel in) {
            guild = in.readString();
            v_guild = in.readString();
            img_url = in.readString();
        }

        public static final Creator<MyGuildsBean> CREATOR = new Creator<MyGuildsBean>() {
            @Override
            public MyGuildsBean createFromParcel(Parcel in) {
                return new MyGuildsBean(in);
            }

            @Override
            public MyGuildsBean[] newArray(int size) {
                return new MyGuildsBean[size];
            }
        };

        public String getGuild() {
            return guild;
        }

        public void setGuild(String guild) {
            this.guild = guild;
        }

        public String getV_guild() {
            return v_guild;
        }

        public void setV_guild(String v_guild) {
            this.v_guild = v_guild;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guild);
            dest.writeString(v_guild);
            dest.writeString(img_url);
        }
    }
}
