/*
 * Holds a role's id, name, avatar and a selection flag, and implements Android Parcelable so it
 * can travel in a Bundle or Intent. name, avatar and selected have setters; id has none. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them, so any change
 * must touch both.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A character of a chat story.
 */
public class StoryRoleBean implements Parcelable {
    private Long id;
    private String name;
    private String avatar;
    private boolean selected;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public StoryRoleBean() {
    }

    protected StoryRoleBean(Parcel in) {
        // readValue and writeValue carry the boxed Long with a type tag, so a null id survives the
        // round trip, which writeLong could not do.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        avatar = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<StoryRoleBean> CREATOR = new Creator<StoryRoleBean>() {
        @Override
        public StoryRoleBean createFromParcel(Parcel in) {
            return new StoryRoleBean(in);
        }

        @Override
        public StoryRoleBean[] newArray(int size) {
            return new StoryRoleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
