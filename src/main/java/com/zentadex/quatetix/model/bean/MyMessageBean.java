/*
 * Holds a message summary: a name, a type, an unread reply count, and the last message's content
 * and time. It can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, because a Parcel stores no
 * field names and values are read back by position.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMessageBean implements Parcelable {

    private String name;
    private String type;
    private int unread_reply_count;
    private String last_message_content;
    private String last_message_time;

    /**
     * Reads in exactly the order writeToParcel writes: name, type, count, content, time. Adding or
     * reordering a field means changing both methods together; otherwise values land in the wrong
     * fields. This is the only constructor declared.
     */
    protected MyMessageBean(Parcel in) {
        name = in.readString();
        type = in.readString();
        unread_reply_count = in.readInt();
        last_message_content = in.readString();
        last_message_time = in.readString();
    }

    /**
     * The framework uses createFromParcel to rebuild an instance from a Parcel. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<MyMessageBean> CREATOR = new Creator<MyMessageBean>() {
        @Override
        public MyMessageBean createFromParcel(Parcel in) {
            return new MyMessageBean(in);
        }

        @Override
        public MyMessageBean[] newArray(int size) {
            return new MyMessageBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUnread_reply_count() {
        return unread_reply_count;
    }

    public void setUnread_reply_count(int unread_reply_count) {
        this.unread_reply_count = unread_reply_count;
    }

    public String getLast_message_content() {
        return last_message_content;
    }

    public void setLast_message_content(String last_message_content) {
        this.last_message_content = last_message_content;
    }

    public String getLast_message_time() {
        return last_message_time;
    }

    public void setLast_message_time(String last_message_time) {
        this.last_message_time = last_message_time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor: string, string, int, string, string.
        dest.writeString(name);
        dest.writeString(type);
        dest.writeInt(unread_reply_count);
        dest.writeString(last_message_content);
        dest.writeString(last_message_time);
    }
}
