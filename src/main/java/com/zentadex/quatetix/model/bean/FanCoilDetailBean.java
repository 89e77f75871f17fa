/*
 * Maps a JSON object with six keys onto fields through Gson's @SerializedName, nesting a
 * FanCoilInfoBean, a BookInfoBean, one FanCoilUserInfoBean and a list of FanCoilUserInfoBean, and
 * lets the whole tree move between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the same six fields in the same order, and each nested bean does the
 * same for its own fields. Any field that is added, removed or retyped at one end must be matched
 * at the other end in the same position.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FanCoilDetailBean implements Parcelable {

    /**
     * Typed as String, so a caller that needs a number must parse it and must handle a null or
     * non-numeric value.
     */
    @SerializedName("question_count")
    private String questionCount;

    @SerializedName("group_info")
    private FanCoilInfoBean fanCoilInfoBean;

    @SerializedName("book_info")
    private BookInfoBean bookInfoBean;

    @SerializedName("member_info")
    private FanCoilUserInfoBean memberInfoBean;

    /**
     * Uses the key fans_rank, the same key that FanCoilRankDetailBean maps to its userInfoBeans
     * list; the field stays null when nothing fills it.
     */
    @SerializedName("fans_rank")
    private List<FanCoilUserInfoBean> fanRankBeans;

    @SerializedName("my_account")
    private String myAccount;

    public BookInfoBean getBookInfoBean() {
        return bookInfoBean;
    }

    public FanCoilInfoBean getFanCoilInfoBean() {
        return fanCoilInfoBean;
    }

    public List<FanCoilUserInfoBean> getFanRankBeans() {
        return fanRankBeans;
    }

    public FanCoilUserInfoBean getMemberInfoBean() {
        return memberInfoBean;
    }

    public String getMyAccount() {
        return myAccount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setBookInfoBean(BookInfoBean bookInfoBean) {
        this.bookInfoBean = bookInfoBean;
    }

    public void setFanCoilInfoBean(FanCoilInfoBean fanCoilInfoBean) {
        this.fanCoilInfoBean = fanCoilInfoBean;
    }

    public void setFanRankBeans(List<FanCoilUserInfoBean> fanRankBeans) {
        this.fanRankBeans = fanRankBeans;
    }

    public void setMemberInfoBean(FanCoilUserInfoBean memberInfoBean) {
        this.memberInfoBean = memberInfoBean;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: a string, three parcelables, a typed list,
     * then a string. Each readParcelable gets the nested class's loader so the class name stored
     * in the parcel can be resolved, and a null that writeParcelable wrote comes back as null.
     */
    protected FanCoilDetailBean(Parcel in) {
        questionCount = in.readString();
        fanCoilInfoBean = in.readParcelable(FanCoilInfoBean.class.getClassLoader());
        bookInfoBean = in.readParcelable(BookInfoBean.class.getClassLoader());
        memberInfoBean = in.readParcelable(FanCoilUserInfoBean.class.getClassLoader());
        // Pairs with writeTypedList below; it builds a new ArrayList through
        // FanCoilUserInfoBean.CREATOR and returns null if a null list was written.
        fanRankBeans = in.createTypedArrayList(FanCoilUserInfoBean.CREATOR);
        myAccount = in.readString();
    }

    /**
     * The framework finds this by its exact name to rebuild instances from a Parcel, so it must
     * stay public static final CREATOR; newArray only allocates an array of nulls.
     */
    public static final Creator<FanCoilDetailBean> CREATOR = new Creator<FanCoilDetailBean>() {
        @Override
        public FanCoilDetailBean createFromParcel(Parcel in) {
            return new FanCoilDetailBean(in);
        }

        @Override
        public FanCoilDetailBean[] newArray(int size) {
            return new FanCoilDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags i are passed on to each nested writeParcelable. writeTypedList writes the size and
     * then each element, but not the element class name, which is why the reader must name
     * FanCoilUserInfoBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(questionCount);
        parcel.writeParcelable(fanCoilInfoBean, i);
        parcel.writeParcelable(bookInfoBean, i);
        parcel.writeParcelable(memberInfoBean, i);
        parcel.writeTypedList(fanRankBeans);
        parcel.writeString(myAccount);
    }

    public static class BookInfoBean implements Parcelable {

        /**
         * An int here, while FanCoilInfoBean keeps book_id as a String, so comparing the two needs
         * a conversion.
         */
        private int book_id;
        private String book_name;
        private String author_id;
        private String penname;
        private String intro;
        private String cover;
        private String author_avatar;

        protected BookInfoBean(Parcel in) {
            book_id = in.readInt();
            book_name = in.readString();
            author_id = in.readString();
            penname = in.readString();
            intro = in.readString();
            cover = in.readString();
            author_avatar = in.readString();
        }

        public static final Creator<BookInfoBean> CREATOR = new Creator<BookInfoBean>() {
            @Override
            public BookInfoBean createFromParcel(Parcel in) {
                return new BookInfoBean(in);
            }

            @Override
            public BookInfoBean[] newArray(int size) {
                return new BookInfoBean[size];
            }
        };

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getPenname() {
            return penname;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPenname(String penname) {
            this.penname = penname;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(book_id);
            parcel.writeString(book_name);
            parcel.writeString(author_id);
            parcel.writeString(penname);
            parcel.writeString(intro);
            parcel.writeString(cover);
            parcel.writeString(author_avatar);
        }
    }
}
