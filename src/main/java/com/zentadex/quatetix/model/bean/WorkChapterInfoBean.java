/*
 * Wraps one WorkChapterBean with a start date, an hour and an is_timing flag, and passes all four
 * through a parcel, nesting the chapter through its own Parcelable form. The nested chapter
 * therefore keeps only the fields that WorkChapterBean itself writes.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkChapterInfoBean implements Parcelable {

    private WorkChapterBean chapter_content;
    private String start_date;
    private String hour;
    private boolean is_timing;

    /**
     * The read order must mirror writeToParcel: the nested chapter, start_date, hour, then the
     * is_timing byte.
     */
    protected WorkChapterInfoBean(Parcel in) {
        // Passing the chapter class's loader lets the nested Parcelable be resolved, and a chapter
        // written as null reads back as null.
        chapter_content = in.readParcelable(WorkChapterBean.class.getClassLoader());
        start_date = in.readString();
        hour = in.readString();
        is_timing = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WorkChapterBean getChapter_content() {
        return chapter_content;
    }

    public String getHour() {
        return hour;
    }

    public String getStart_date() {
        return start_date;
    }

    public boolean isIs_timing() {
        return is_timing;
    }

    public void setChapter_content(WorkChapterBean chapter_content) {
        this.chapter_content = chapter_content;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIs_timing(boolean is_timing) {
        this.is_timing = is_timing;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested chapter first through its own writeToParcel, passing along the same
        // flags.
        dest.writeParcelable(chapter_content, flags);
        dest.writeString(start_date);
        dest.writeString(hour);
        dest.writeByte(is_timing ? (byte) 1 : (byte) 0);
    }


    public static final Creator<WorkChapterInfoBean> CREATOR = new Creator<WorkChapterInfoBean>() {
        @Override
        public WorkChapterInfoBean createFromParcel(Parcel in) {
            return new WorkChapterInfoBean(in);
        }

        @Override
        public WorkChapterInfoBean[] newArray(int size) {
            return new WorkChapterInfoBean[size];
        }
    };
}
