/*
 * Carries the ids and text of one community report through Android Parcels. writeToParcel writes
 * the five strings in a fixed order, and both the Parcel constructor used by CREATOR and
 * readFromParcel read them back in that same order, so adding a field means changing all three
 * together. Fields start as empty strings, but a parcel restores null wherever null was written.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityReportBean implements Parcelable {
    String bbs_article = "";
    String bbs_review = "";
    String bbs_reply = "";
    String user = "";
    String report_content = "";

    public CommunityReportBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBbs_article() {
        return bbs_article;
    }

    public String getBbs_reply() {
        return bbs_reply;
    }

    public String getBbs_review() {
        return bbs_review;
    }

    public String getReport_content() {
        return report_content;
    }

    public String getUser() {
        return user;
    }

    /**
     * Refills an existing instance instead of creating one, overwriting all five fields with the
     * next five strings in the parcel.
     */
    public void readFromParcel(Parcel _reply){
        bbs_article = _reply.readString();
        bbs_review = _reply.readString();
        bbs_reply = _reply.readString();
        user = _reply.readString();
        report_content = _reply.readString();
    }

    public void setBbs_article(String bbs_article) {
        this.bbs_article = bbs_article;
    }

    public void setBbs_reply(String bbs_reply) {
        this.bbs_reply = bbs_reply;
    }

    public void setBbs_review(String bbs_review) {
        this.bbs_review = bbs_review;
    }

    public void setReport_content(String report_content) {
        this.report_content = report_content;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bbs_article);
        dest.writeString(bbs_review);
        dest.writeString(bbs_reply);
        dest.writeString(user);
        dest.writeString(report_content);

    }

    protected CommunityReportBean(Parcel in) {
        bbs_article = in.readString();
        bbs_review = in.readString();
        bbs_reply = in.readString();
        user = in.readString();
        report_content = in.readString();
    }

    public static final Creator<CommunityReportBean> CREATOR = new Creator<CommunityReportBean>() {
        @Override
        public CommunityReportBean createFromParcel(Parcel source) {
            return new CommunityReportBean(source);
        }

        @Override
        public CommunityReportBean[] newArray(int size) {
            return new CommunityReportBean[size];
        }
    };
}
