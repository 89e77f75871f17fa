/*
 * Holds one chapter entry for work management: a chapter number, v_chapter, content, link, status,
 * a VIP flag, chapter time, volumn and ps, with getters and setters. Parcelable support carries
 * only chapter, v_chapter, status, is_vip, chapter_time and volumn. As a result, content, link and
 * ps come back null after a round trip through a parcel.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品管理
 */
public class WorkChapterBean implements Parcelable {

    /**
     * This is a primitive int, so an absent chapter number reads as 0.
     */
    private int chapter;
    private String v_chapter;
    private String content;
    private String link;
    private String status;
    private boolean is_vip;
    private String chapter_time;
    private String volumn;
    private String ps;


    /**
     * Reads in the same order writeToParcel writes: an int, two strings, a byte for is_vip, then
     * two more strings. Changing one side alone misaligns every later field.
     */
    protected WorkChapterBean(Parcel in) {
        chapter = in.readInt();
        v_chapter = in.readString();
        status = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for the flag.
        is_vip = in.readByte() != 0;
        chapter_time = in.readString();
        volumn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChapter() {
        return chapter;
    }

    public String getChapter_time() {
        return chapter_time;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getPs() {
        return ps;
    }

    public String getStatus() {
        return status;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public String getVolumn() {
        return volumn;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapter_time(String chapter_time) {
        this.chapter_time = chapter_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    /**
     * Writes the six carried fields. A field added here needs the same read, at the same position,
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chapter);
        dest.writeString(v_chapter);
        dest.writeString(status);
        dest.writeByte(is_vip ? (byte) 1 : (byte) 0);
        dest.writeString(chapter_time);
        dest.writeString(volumn);
    }

    /**
     * The platform uses this static creator to rebuild instances, including the nested
     * chapter_content read by WorkChapterInfoBean.
     */
    public static final Creator<WorkChapterBean> CREATOR = new Creator<WorkChapterBean>() {
        @Override
        public WorkChapterBean createFromParcel(Parcel in) {
            return new WorkChapterBean(in);
        }

        @Override
        public WorkChapterBean[] newArray(int size) {
            return new WorkChapterBean[size];
        }
    };
}
