/*
 * Stores twelve values about one question, its asker, prices, view flag and answer. They are
 * filled either through Gson, with nine fields renamed by @SerializedName, or through the
 * twelve-argument public constructor, and they travel as a Parcelable. The constructor,
 * writeToParcel and the Parcel constructor all list the fields in one fixed order, and the two
 * Parcel methods must keep that order identical.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FanCoilQuestionBean implements Parcelable {


    @SerializedName("question_id")
    private  int questionId;

    private String question;

    /**
     * price is a String while answerPrice is an int; nothing here converts between the two.
     */
    private String price;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_avatar")
    private String userAvatar;

    @SerializedName("created_at")
    private String createTime;

    @SerializedName("listened_times")
    private String listenedTimes;

    /**
     * Gson reads and writes this field directly, so the accessor names isCanView() and
     * setCanView() do not affect the key is_can_view.
     */
    @SerializedName("is_can_view")
    private boolean isCanView;

    @SerializedName("answer_price")
    private int answerPrice;

    private String answer;

    @SerializedName("answer_seconds")
    private int answerSeconds;

    /**
     * The arguments follow the parcel layout order. Several Strings sit next to each other
     * (userName, userAvatar, createTime, listenedTimes), so swapping two of them still compiles,
     * and callers must match positions carefully.
     */
    public FanCoilQuestionBean(int questionId,String question, String price, int userId, String userName, String userAvatar, String createTime, String listenedTimes, boolean isCanView, int answerPrice, String answer, int answerSeconds) {
        this.questionId = questionId;
        this.question = question;
        this.price = price;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.createTime = createTime;
        this.listenedTimes = listenedTimes;
        this.isCanView = isCanView;
        this.answerPrice = answerPrice;
        this.answer = answer;
        this.answerSeconds = answerSeconds;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerPrice() {
        return answerPrice;
    }

    public int getAnswerSeconds() {
        return answerSeconds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getListenedTimes() {
        return listenedTimes;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCanView() {
        return isCanView;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerPrice(int answerPrice) {
        this.answerPrice = answerPrice;
    }

    public void setAnswerSeconds(int answerSeconds) {
        this.answerSeconds = answerSeconds;
    }

    public void setCanView(boolean canView) {
        isCanView = canView;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setListenedTimes(String listenedTimes) {
        this.listenedTimes = listenedTimes;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The boolean goes out as a single byte, 1 for true and 0 for false, between listenedTimes and
     * answerPrice.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.questionId);
        parcel.writeString(this.question);
        parcel.writeString(this.price);
        parcel.writeInt(this.userId);
        parcel.writeString(this.userName);
        parcel.writeString(this.userAvatar);
        parcel.writeString(this.createTime);
        parcel.writeString(this.listenedTimes);
        parcel.writeByte((byte) (this.isCanView?1:0));
        parcel.writeInt(this.answerPrice);
        parcel.writeString(this.answer);
        parcel.writeInt(this.answerSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in writeToParcel's order. The byte test is != 0, so a written 1 becomes true and
     * 0 becomes false.
     */
    protected FanCoilQuestionBean(Parcel in) {
        questionId = in.readInt();
        question = in.readString();
        price = in.readString();
        userId = in.readInt();
        userName = in.readString();
        userAvatar = in.readString();
        createTime = in.readString();
        listenedTimes = in.readString();
        isCanView = in.readByte() != 0;
        answerPrice = in.readInt();
        answer = in.readString();
        answerSeconds = in.readInt();
    }
    /**
     * Framework hook for rebuilding instances from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<FanCoilQuestionBean> CREATOR = new Creator<FanCoilQuestionBean>() {
        @Override
        public FanCoilQuestionBean createFromParcel(Parcel in) {
            return new FanCoilQuestionBean(in);
        }

        @Override
        public FanCoilQuestionBean[] newArray(int size) {
            return new FanCoilQuestionBean[size];
        }
    };



}
