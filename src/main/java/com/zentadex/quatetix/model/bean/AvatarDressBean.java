/*
 * Models a user's avatar data: the my_avatar string, the currently worn dress, the dresses the
 * user owns and a second list named dresses, each entry being a DressesBean. The outer class is
 * filled by Gson, whose default naming uses the snake_case field names as JSON keys, while
 * DressesBean also implements Parcelable so single dresses or arrays of them can travel in a
 * Parcel. The outer class is not itself Parcelable or Serializable.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvatarDressBean {

    private String my_avatar;
    private DressesBean my_current_dress;
    private ArrayList<DressesBean> my_dresses;
    private ArrayList<DressesBean> dresses;

    public ArrayList<DressesBean> getDresses() {
        return dresses;
    }

    public String getMy_avatar() {
        return my_avatar;
    }

    public DressesBean getMy_current_dress() {
        return my_current_dress;
    }

    public ArrayList<DressesBean> getMy_dresses() {
        return my_dresses;
    }

    public void setDresses(ArrayList<DressesBean> dresses) {
        this.dresses = dresses;
    }

    public void setMy_avatar(String my_avatar) {
        this.my_avatar = my_avatar;
    }

    public void setMy_current_dress(DressesBean my_current_dress) {
        this.my_current_dress = my_current_dress;
    }

    public void setMy_dresses(ArrayList<DressesBean> my_dresses) {
        this.my_dresses = my_dresses;
    }

    /**
     * The two booleans isSelected and isCurrent carry no SerializedName, so Gson matches them to
     * keys of the same names; both are parcelled along with the JSON fields.
     */
    public static class DressesBean implements Parcelable {

        private String id;
        private String name;
        private int type;
        private String intro;
        private long bean;
        @SerializedName("img_url")
        private String dressUrl;
        private boolean isSelected;
        private boolean isCurrent;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getIntro() {
            return intro;
        }

        public long getBean() {
            return bean;
        }

        public String getDressUrl() {
            return dressUrl;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isCurrent() {
            return isCurrent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setBean(long bean) {
            this.bean = bean;
        }

        public void setDressUrl(String dressUrl) {
            this.dressUrl = dressUrl;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setCurrent(boolean current) {
            isCurrent = current;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing, adding or
         * reordering a field in one method without the other misaligns every later read.
         */
        protected DressesBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            type = in.readInt();
            intro = in.readString();
            bean = in.readLong();
            dressUrl = in.readString();
            // Booleans travel as one byte each, any non-zero byte reading as true, matching the 1
            // or 0 written below.
            isSelected = in.readByte() != 0;
            isCurrent = in.readByte() != 0;
        }

        /**
         * Lets Parcel rebuild a dress or allocate a typed array, e.g. newArray(3) returns an array
         * of three null slots for the framework to fill.
         */
        public static final Creator<DressesBean> CREATOR = new Creator<DressesBean>() {
            @Override
            public DressesBean createFromParcel(Parcel in) {
                return new DressesBean(in);
            }

            @Override
            public DressesBean[] newArray(int size) {
                return new DressesBean[size];
            }
        };

        /**
         * Zero means the parcelled contents include no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeString(intro);
            dest.writeLong(bean);
            dest.writeString(dressUrl);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isCurrent ? 1 : 0));
        }
    }
}
