/*
 * Carries one chapter's price and balance figures, set by the constructor and only read afterward,
 * since there are no setters; writeToParcel and the Parcel constructor move all ten fields in the
 * same order, with booleans as 1 or 0, so both must change together.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): what buying a VIP chapter costs the user (prices and balance in coins), as the player's
 * service reports it through callbackTrackInfo.
 */
public class TrackBaseInfo implements Parcelable {
    private long trackId;
    private boolean vip;
    private int subscribeType;
    private boolean userIsMember;
    private int chapterPrice;
    private int totalPrice;
    private int memberChapterPrice;
    private int memberTotalPrice;
    private int balance;
    private int isAutoBuy;

    public TrackBaseInfo(long trackId, boolean vip, int subscribeType, boolean userIsMember, int chapterPrice, int totalPrice,
                         int memberChapterPrice, int memberTotalPrice, int balance, int isAutoBuy) {
        this.trackId = trackId;
        this.vip = vip;
        this.subscribeType = subscribeType;
        this.userIsMember = userIsMember;
        this.chapterPrice = chapterPrice;
        this.totalPrice = totalPrice;
        this.memberChapterPrice = memberChapterPrice;
        this.memberTotalPrice = memberTotalPrice;
        this.balance = balance;
        this.isAutoBuy = isAutoBuy;
    }

    protected TrackBaseInfo(Parcel in) {
        trackId = in.readLong();
        vip = in.readInt() != 0;
        subscribeType = in.readInt();
        userIsMember = in.readInt() != 0;
        chapterPrice = in.readInt();
        totalPrice = in.readInt();
        memberChapterPrice = in.readInt();
        memberTotalPrice = in.readInt();
        balance = in.readInt();
        isAutoBuy = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(trackId);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(subscribeType);
        dest.writeInt(userIsMember ? 1 : 0);
        dest.writeInt(chapterPrice);
        dest.writeInt(totalPrice);
        dest.writeInt(memberChapterPrice);
        dest.writeInt(memberTotalPrice);
        dest.writeInt(balance);
        dest.writeInt(isAutoBuy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackBaseInfo> CREATOR = new Creator<TrackBaseInfo>() {
        @Override
        public TrackBaseInfo createFromParcel(Parcel in) {
            return new TrackBaseInfo(in);
        }

        @Override
        public TrackBaseInfo[] newArray(int size) {
            return new TrackBaseInfo[size];
        }
    };

    public long getTrackId() {
        return trackId;
    }

    public boolean isVip() {
        return vip;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public boolean isUserIsMember() {
        return userIsMember;
    }

    public int getChapterPrice() {
        return chapterPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getMemberChapterPrice() {
        return memberChapterPrice;
    }

    public int getMemberTotalPrice() {
        return memberTotalPrice;
    }

    public int getBalance() {
        return balance;
    }

    public int getIsAutoBuy() {
        return isAutoBuy;
    }
}
