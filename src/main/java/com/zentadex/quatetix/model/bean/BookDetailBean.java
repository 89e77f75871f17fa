/*
 * Holds the book-detail payload as plain beans that Gson fills from JSON and that Android Parcels
 * carry between components. The outer bean groups one BookDetailInfoBean with rating, fan,
 * fan-group, stamp and reward-button sub-beans plus review and same-book lists. Each nested class
 * parcels its own fields through a protected Parcel constructor that reads them back in exactly
 * the order its writeToParcel wrote them, and its CREATOR gives the framework a way to rebuild
 * instances. BookDetailInfoBean can also derive a CollectBookBean from its own fields, build it on
 * first request and keep it for later calls.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the detail response; its JSON keys bind to the snake_case field names except
 * fansCoilInfo, which the SerializedName below maps to a different key.
 */
public class BookDetailBean implements Parcelable {
    /**
     * Android finds this public static CREATOR by reflection when it rebuilds a BookDetailBean
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<BookDetailBean> CREATOR = new Creator<BookDetailBean>() {
        @Override
        public BookDetailBean createFromParcel(Parcel in) {
            return new BookDetailBean(in);
        }

        @Override
        public BookDetailBean[] newArray(int size) {
            return new BookDetailBean[size];
        }
    };
    /**
     * A plain string, parceled last so that it comes after the four nested objects.
     */
    private String cover_dashang_img;
    /**
     * Gson binds the JSON key fans_group_info to this field, so renaming the Java field does not
     * change what is parsed.
     */
    @SerializedName("fans_group_info")
    private FanCoilBean fansCoilInfo;
    /**
     * This field and the three below it are filled by Gson but never written to a Parcel, so a
     * copy rebuilt from a Parcel holds null in all four.
     */
    private EmgsStampBean emgs_stamp;
    private ReadRewardConfigBean read_dashang_info;
    private BookRateBean book_rate;
    private FansinfoBean fansinfo;
    private List<BookCommentBean.ReviewsBean> review_data;
    private List<BookBean> samebook;
    private BookDetailInfoBean bookinfo;

    /**
     * Reads the five parceled values in the same order writeToParcel wrote them: bookinfo,
     * fansinfo, book_rate, fansCoilInfo, then cover_dashang_img. A change to the order on one side
     * must be made on the other, or each value lands in the wrong field.
     */
    protected BookDetailBean(Parcel in) {
        // readParcelable uses the given class loader to find the nested class's CREATOR, and it
        // returns null when a null was written in this slot.
        bookinfo = in.readParcelable(BookDetailInfoBean.class.getClassLoader());
        fansinfo = in.readParcelable(FansinfoBean.class.getClassLoader());
        book_rate = in.readParcelable(BookRateBean.class.getClassLoader());
        fansCoilInfo = in.readParcelable(FanCoilBean.class.getClassLoader());
        cover_dashang_img = in.readString();
    }

    public BookRateBean getBook_rate() {
        return book_rate;
    }

    public BookDetailInfoBean getBookinfo() {
        return bookinfo;
    }

    public String getCover_dashang_img() {
        return cover_dashang_img;
    }

    public EmgsStampBean getEmgs_stamp() {
        return emgs_stamp;
    }

    public FanCoilBean getFansCoilInfo() {
        return fansCoilInfo;
    }

    public FansinfoBean getFansinfo() {
        return fansinfo;
    }

    public ReadRewardConfigBean getRead_dashang_info() {
        return read_dashang_info;
    }

    public List<BookCommentBean.ReviewsBean> getReview_data() {
        return review_data;
    }

    public List<BookBean> getSamebook() {
        return samebook;
    }

    public void setBook_rate(BookRateBean book_rate) {
        this.book_rate = book_rate;
    }

    public void setBookinfo(BookDetailInfoBean bookinfo) {
        this.bookinfo = bookinfo;
    }

    public void setCover_dashang_img(String cover_dashang_img) {
        this.cover_dashang_img = cover_dashang_img;
    }

    public void setEmgs_stamp(EmgsStampBean emgs_stamp) {
        this.emgs_stamp = emgs_stamp;
    }

    public void setFansCoilInfo(FanCoilBean fansCoilInfo) {
        this.fansCoilInfo = fansCoilInfo;
    }

    public void setFansinfo(FansinfoBean fansinfo) {
        this.fansinfo = fansinfo;
    }

    public void setRead_dashang_info(ReadRewardConfigBean read_dashang_info) {
        this.read_dashang_info = read_dashang_info;
    }

    public void setReview_data(List<BookCommentBean.ReviewsBean> review_data) {
        this.review_data = review_data;
    }

    public void setSamebook(List<BookBean> samebook) {
        this.samebook = samebook;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bookinfo, flags);
        dest.writeParcelable(this.fansinfo, flags);
        dest.writeParcelable(this.book_rate, flags);
        dest.writeParcelable(this.fansCoilInfo, flags);
        dest.writeString(this.cover_dashang_img);
    }

    /**
     * Rating summary with a float score and a long rate_count; both are primitives, so an absent
     * JSON key leaves them at 0.
     */
    public static class BookRateBean implements Parcelable {
        public static final Creator<BookRateBean> CREATOR = new Creator<BookRateBean>() {
            @Override
            public BookRateBean createFromParcel(Parcel in) {
                return new BookRateBean(in);
            }

            @Override
            public BookRateBean[] newArray(int size) {
                return new BookRateBean[size];
            }
        };
        private float score;
        private long rate_count;

        /**
         * The float must be read before the long, matching writeToParcel; reading the long first
         * would misread four bytes of the float as part of the count.
         */
        protected BookRateBean(Parcel in) {
            score = in.readFloat();
            rate_count = in.readLong();
        }

        public long getRate_count() {
            return rate_count;
        }

        public float getScore() {
            return score;
        }

        public void setRate_count(long rate_count) {
            this.rate_count = rate_count;
        }

        public void setScore(float score) {
            this.score = score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order of these two writes is the wire format the Parcel constructor expects.
            dest.writeFloat(this.score);
            dest.writeLong(this.rate_count);
        }
    }

    /**
     * Fan summary whose counts arrive as strings, with two parallel string lists, img and name,
     * which keep whatever pairing the JSON arrays had.
     */
    public static class FansinfoBean implements Parcelable {
        private String total_num;
        private String sort;
        private List<String> img;
        private List<String> name;

        public static final Creator<FansinfoBean> CREATOR = new Creator<FansinfoBean>() {
            @Override
            public FansinfoBean createFromParcel(Parcel in) {
                return new FansinfoBean(in);
            }

            @Override
            public FansinfoBean[] newArray(int size) {
                return new FansinfoBean[size];
            }
        };

        /**
         * Reads the two strings and then the two lists, in the order writeToParcel writes them.
         */
        protected FansinfoBean(Parcel in) {
            total_num = in.readString();
            sort = in.readString();
            // createStringArrayList yields null when writeStringList was given a null list, and
            // otherwise a new ArrayList holding the same strings.
            img = in.createStringArrayList();
            name = in.createStringArrayList();
        }

        public List<String> getImg() {
            return img;
        }

        public List<String> getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total_num);
            dest.writeString(this.sort);
            // img is written before name; swapping these two writes without swapping the two reads
            // would exchange the image and name lists after unparceling.
            dest.writeStringList(this.img);
            dest.writeStringList(this.name);
        }
    }

    /**
     * Fan-group details whose five JSON keys are mapped onto camelCase fields through
     * SerializedName; intro needs no mapping because its key and field name are the same.
     */
    public static class FanCoilBean implements Parcelable {
        /**
         * Gson reads the JSON key group_id into groupId, and the other annotated fields follow the
         * same key-to-field mapping.
         */
        @SerializedName("group_id")
        private String groupId;

        @SerializedName("group_name")
        private String groupName;

        private String intro;

        @SerializedName("fans_count")
        private String fansCount;

        @SerializedName("group_avatar")
        private String groupAvatar;

        /**
         * Five strings read in the order groupId, groupName, intro, fansCount, groupAvatar; since
         * every value is a string, a mismatched order would not fail but would quietly shift
         * values into the wrong fields.
         */
        protected FanCoilBean(Parcel in) {
            groupId = in.readString();
            groupName = in.readString();
            intro = in.readString();
            fansCount = in.readString();
            groupAvatar = in.readString();
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIntro() {
            return intro;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        /**
         * Returns 0 since the group holds only strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order here is the read order in the Parcel constructor above.
            dest.writeString(this.groupId);
            dest.writeString(this.groupName);
            dest.writeString(this.intro);
            dest.writeString(this.fansCount);
            dest.writeString(this.groupAvatar);
        }

        /**
         * Declared after the methods, which Java allows for static fields; the framework still
         * finds it by name when unparceling.
         */
        public static final Creator<FanCoilBean> CREATOR = new Creator<FanCoilBean>() {
            @Override
            public FanCoilBean createFromParcel(Parcel in) {
                return new FanCoilBean(in);
            }

            @Override
            public FanCoilBean[] newArray(int size) {
                return new FanCoilBean[size];
            }
        };
    }

    /**
     * Holds a month string and two int values, rank and team, both 0 when their JSON keys are
     * missing.
     */
    public static class EmgsStampBean implements Parcelable {

        public static final Creator<EmgsStampBean> CREATOR = new Creator<EmgsStampBean>() {
            @Override
            public EmgsStampBean createFromParcel(Parcel in) {
                return new EmgsStampBean(in);
            }

            @Override
            public EmgsStampBean[] newArray(int size) {
                return new EmgsStampBean[size];
            }
        };
        private String month;
        private int rank;
        private int team;

        /**
         * Reads the string first and then rank before team; reading team first would exchange the
         * two ints, for example rank 3 and team 7 would come back as rank 7 and team 3.
         */
        protected EmgsStampBean(Parcel in) {
            month = in.readString();
            rank = in.readInt();
            team = in.readInt();
        }

        public String getMonth() {
            return month;
        }

        public int getRank() {
            return rank;
        }

        public int getTeam() {
            return team;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setTeam(int team) {
            this.team = team;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order month, rank, team, matching the Parcel constructor.
            dest.writeString(this.month);
            dest.writeInt(this.rank);
            dest.writeInt(this.team);
        }
    }

    /**
     * Carries four strings that configure a reward button and its background: an image URL, the
     * button text and two colour values kept as raw strings.
     */
    public static class ReadRewardConfigBean implements Parcelable {

        public static final Creator<ReadRewardConfigBean> CREATOR = new Creator<ReadRewardConfigBean>() {
            @Override
            public ReadRewardConfigBean createFromParcel(Parcel in) {
                return new ReadRewardConfigBean(in);
            }

            @Override
            public ReadRewardConfigBean[] newArray(int size) {
                return new ReadRewardConfigBean[size];
            }
        };
        private String back_img_url;
        private String button_text;
        private String button_back_color;
        private String button_text_color;

        /**
         * Four string reads in the same order as the writes in writeToParcel; all are strings, so
         * any change to one side's order silently swaps values.
         */
        protected ReadRewardConfigBean(Parcel in) {
            back_img_url = in.readString();
            button_text = in.readString();
            button_back_color = in.readString();
            button_text_color = in.readString();
        }

        public String getBack_img_url() {
            return back_img_url;
        }

        public String getButton_back_color() {
            return button_back_color;
        }

        public String getButton_text() {
            return button_text;
        }

        public String getButton_text_color() {
            return button_text_color;
        }

        public void setBack_img_url(String back_img_url) {
            this.back_img_url = back_img_url;
        }

        public void setButton_back_color(String button_back_color) {
            this.button_back_color = button_back_color;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public void setButton_text_color(String button_text_color) {
            this.button_text_color = button_text_color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order here is the read order in the Parcel constructor.
            dest.writeString(this.back_img_url);
            dest.writeString(this.button_text);
            dest.writeString(this.button_back_color);
            dest.writeString(this.button_text_color);
        }
    }

    /**
     * Core book record: identity strings, counts, flags, cover URLs and a nested first chapter,
     * plus a cached CollectBookBean derived from these fields. Unlike the other nested beans it
     * also has a public no-arg constructor and a readFromParcel method.
     */
    public static class BookDetailInfoBean implements Parcelable {

        private String book;
        private String v_book;
        private int ori_book;
        private int comic_book;
        private int ting_book;
        private int chapter_count;
        private String author;
        private String v_author;
        private String penname;
        private String intro;
        private String status;
        private int fullflag;
        private String class_a;
        private String category;

        /**
         * Gson binds the JSON key vip_roles to this field, so the getter and setter names follow
         * mainCharacter while the JSON key stays vip_roles.
         */
        @SerializedName("vip_roles")
        private String mainCharacter;
        private String tags;
        private String public_size;
        private long u_time;
        private String v_u_chapter;
        private String u_chapter;
        /**
         * Booleans have no direct Parcel write here; they are stored as a single byte, 1 for true
         * and 0 for false.
         */
        private boolean free_book_status;
        private String cover_img_url;
        private String big_cover_img_url;
        private String cover_dress_url;
        private String isfree;
        private int follow_count;
        /**
         * Gson binds the JSON key type_tag to this field.
         */
        @SerializedName("type_tag")
        private String typeTag;
        private String reward_count;
        private String guild_count;
        private String ticket_monthly;
        private String pay_type;
        private int wa_count;
        private int recommend_count;
        private int zhengwen;
        private int total_review_count;
        private int book_type;
        /**
         * Nested object parceled with writeParcelable, so it may be null both after JSON parsing
         * and after unparceling.
         */
        private FirstChapterBean first_chapter;
        private boolean book_free;
        private String book_free_end;
        /**
         * Cache filled lazily by getCollectBookBean; it is also parceled, so a rebuilt copy keeps
         * whatever bean was cached when the copy was written.
         */
        private CollectBookBean collectBookBean;

        /**
         * Builds a new CollectBookBean from book, v_book, penname and cover_img_url, and takes the
         * last chapter from first_chapter. It neither reads nor sets the cache field, so each call
         * returns a fresh object.
         */
        public CollectBookBean createFollowBookBean() {
            CollectBookBean collectBookBean = new CollectBookBean();
            collectBookBean.setBook(this.getBook());
            collectBookBean.setV_book(this.getV_book());

            collectBookBean.setPenname(this.getPenname());
            collectBookBean.setImg_url(this.getCover_img_url());
            // Without a first chapter, setLastChapter is never called and the new bean keeps its
            // own default for that field.
            if (first_chapter != null) {
                // String concatenation turns the chapter string into itself, but a null chapter
                // becomes the text "null" rather than null.
                collectBookBean.setLastChapter(first_chapter.getChapter() + "");
            }
            return collectBookBean;
        }

        /**
         * Returns 0 because the parceled fields hold no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * The first chapter is stored as two strings, chapter and v_chapter, which Gson fills from
         * keys of the same names.
         */
        public static class FirstChapterBean implements Parcelable {

            public static final Creator<FirstChapterBean> CREATOR = new Creator<FirstChapterBean>() {
                @Override
                public FirstChapterBean createFromParcel(Parcel in) {
                    return new FirstChapterBean(in);
                }

                @Override
                public FirstChapterBean[] newArray(int size) {
                    return new FirstChapterBean[size];
                }
            };
            private String chapter;
            private String v_chapter;

            /**
             * Reads chapter before v_chapter, the order writeToParcel uses.
             */
            protected FirstChapterBean(Parcel in) {
                chapter = in.readString();
                v_chapter = in.readString();
            }


            public String getChapter() {
                return chapter;
            }

            public String getV_chapter() {
                return v_chapter;
            }

            public void setChapter(String chapter) {
                this.chapter = chapter;
            }

            public void setV_chapter(String v_chapter) {
                this.v_chapter = v_chapter;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.chapter);
                dest.writeString(this.v_chapter);
            }
        }

        public String getAuthor() {
            return author;
        }

        public String getBig_cover_img_url() {
            return big_cover_img_url;
        }

        public String getBook() {
            return book;
        }

        public String getBook_free_end() {
            return book_free_end;
        }

        public int getBook_type() {
            return book_type;
        }

        public String getCategory() {
            return category;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public String getClass_a() {
            return class_a;
        }

        /**
         * Builds the CollectBookBean on the first call and returns the same instance afterwards,
         * so later setters such as setBook or setPenname do not change a bean already cached.
         * Passing null to setCollectBookBean clears the cache, and the next call here then
         * rebuilds the bean from the current fields.
         */
        public CollectBookBean getCollectBookBean() {
            if (collectBookBean == null) {
                collectBookBean = createFollowBookBean();
            }
            return collectBookBean;
        }

        public int getComic_book() {
            return comic_book;
        }

        public String getCover_dress_url() {
            return cover_dress_url;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public FirstChapterBean getFirst_chapter() {
            return first_chapter;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public int getFullflag() {
            return fullflag;
        }

        public String getGuild_count() {
            return guild_count;
        }

        public String getIntro() {
            return intro;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getMainCharacter() {
            return mainCharacter;
        }

        public int getOri_book() {
            return ori_book;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPenname() {
            return penname;
        }

        public String getPublic_size() {
            return public_size;
        }

        public int getRecommend_count() {
            return recommend_count;
        }

        public String getReward_count() {
            return reward_count;
        }

        public String getStatus() {
            return status;
        }

        public String getTags() {
            return tags;
        }

        public String getTicket_monthly() {
            return ticket_monthly;
        }

        public int getTing_book() {
            return ting_book;
        }

        public int getTotal_review_count() {
            return total_review_count;
        }

        public String getTypeTag() {
            return typeTag;
        }

        public String getU_chapter() {
            return u_chapter;
        }

        public long getU_time() {
            return u_time;
        }

        public String getV_author() {
            return v_author;
        }

        public String getV_book() {
            return v_book;
        }

        public String getV_u_chapter() {
            return v_u_chapter;
        }

        public int getWa_count() {
            return wa_count;
        }

        public int getZhengwen() {
            return zhengwen;
        }

        public boolean isBook_free() {
            return book_free;
        }

        public boolean isFree_book_status() {
            return free_book_status;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBig_cover_img_url(String big_cover_img_url) {
            this.big_cover_img_url = big_cover_img_url;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public void setBook_free(boolean book_free) {
            this.book_free = book_free;
        }

        public void setBook_free_end(String book_free_end) {
            this.book_free_end = book_free_end;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public void setClass_a(String class_a) {
            this.class_a = class_a;
        }

        /**
         * Replaces the cached bean directly; a null here makes the next getCollectBookBean call
         * derive a new one.
         */
        public void setCollectBookBean(CollectBookBean collectBookBean) {
            this.collectBookBean = collectBookBean;
        }

        public void setComic_book(int comic_book) {
            this.comic_book = comic_book;
        }

        public void setCover_dress_url(String cover_dress_url) {
            this.cover_dress_url = cover_dress_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public void setFirst_chapter(FirstChapterBean first_chapter) {
            this.first_chapter = first_chapter;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public void setFree_book_status(boolean free_book_status) {
            this.free_book_status = free_book_status;
        }

        public void setFullflag(int fullflag) {
            this.fullflag = fullflag;
        }

        public void setGuild_count(String guild_count) {
            this.guild_count = guild_count;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public void setMainCharacter(String mainCharacter) {
            this.mainCharacter = mainCharacter;
        }

        public void setOri_book(int ori_book) {
            this.ori_book = ori_book;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPenname(String penname) {
            this.penname = penname;
        }

        public void setPublic_size(String public_size) {
            this.public_size = public_size;
        }

        public void setRecommend_count(int recommend_count) {
            this.recommend_count = recommend_count;
        }

        public void setReward_count(String reward_count) {
            this.reward_count = reward_count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTicket_monthly(String ticket_monthly) {
            this.ticket_monthly = ticket_monthly;
        }

        public void setTing_book(int ting_book) {
            this.ting_book = ting_book;
        }

        public void setTotal_review_count(int total_review_count) {
            this.total_review_count = total_review_count;
        }

        public void setTypeTag(String typeTag) {
            this.typeTag = typeTag;
        }

        public void setU_chapter(String u_chapter) {
            this.u_chapter = u_chapter;
        }

        public void setU_time(long u_time) {
            this.u_time = u_time;
        }

        public void setV_author(String v_author) {
            this.v_author = v_author;
        }

        public void setV_book(String v_book) {
            this.v_book = v_book;
        }

        public void setV_u_chapter(String v_u_chapter) {
            this.v_u_chapter = v_u_chapter;
        }

        public void setWa_count(int wa_count) {
            this.wa_count = wa_count;
        }

        public void setZhengwen(int zhengwen) {
            this.zhengwen = zhengwen;
        }

        /**
         * Fills this existing instance from a Parcel with the same 39 reads, in the same order, as
         * the Parcel constructor below. Any field added to writeToParcel must be added to both
         * this method and the constructor at the same position.
         */
        public void readFromParcel(Parcel source) {
            this.book = source.readString();
            this.v_book = source.readString();
            this.ori_book = source.readInt();
            this.comic_book = source.readInt();
            this.ting_book = source.readInt();
            this.chapter_count = source.readInt();
            this.author = source.readString();
            this.v_author = source.readString();
            this.penname = source.readString();
            this.intro = source.readString();
            this.status = source.readString();
            this.fullflag = source.readInt();
            this.class_a = source.readString();
            this.category = source.readString();
            this.mainCharacter = source.readString();
            this.tags = source.readString();
            this.public_size = source.readString();
            this.u_time = source.readLong();
            this.v_u_chapter = source.readString();
            this.u_chapter = source.readString();
            // Any non-zero byte counts as true, mirroring the 1 or 0 that writeToParcel stores.
            this.free_book_status = source.readByte() != 0;
            this.cover_img_url = source.readString();
            this.big_cover_img_url = source.readString();
            this.cover_dress_url = source.readString();
            this.isfree = source.readString();
            this.follow_count = source.readInt();
            this.typeTag = source.readString();
            this.reward_count = source.readString();
            this.guild_count = source.readString();
            this.ticket_monthly = source.readString();
            this.pay_type = source.readString();
            this.wa_count = source.readInt();
            this.recommend_count = source.readInt();
            this.zhengwen = source.readInt();
            this.total_review_count = source.readInt();
            this.book_type = source.readInt();
            // The class loader lets readParcelable locate FirstChapterBean's CREATOR; a null
            // written earlier comes back as null.
            this.first_chapter = source.readParcelable(FirstChapterBean.class.getClassLoader());
            this.book_free = source.readByte() != 0;
            this.book_free_end = source.readString();
            // The cached collect bean is the last item read, so it must also stay the last item
            // written.
            this.collectBookBean = source.readParcelable(CollectBookBean.class.getClassLoader());
        }

        /**
         * Framework entry point for rebuilding this bean from a Parcel; it delegates to the
         * protected Parcel constructor, not to readFromParcel.
         */
        public static final Creator<BookDetailInfoBean> CREATOR = new Creator<BookDetailInfoBean>() {
            @Override
            public BookDetailInfoBean createFromParcel(Parcel source) {
                return new BookDetailInfoBean(source);
            }

            @Override
            public BookDetailInfoBean[] newArray(int size) {
                return new BookDetailInfoBean[size];
            }
        };

        /**
         * No-arg constructor, which readFromParcel needs as a starting point and which leaves
         * every field at its Java default.
         */
        public BookDetailInfoBean() {
        }

        /**
         * Read sequence identical to readFromParcel: strings, ints and the long u_time interleaved
         * exactly as writeToParcel wrote them. A type mismatch at any step, such as reading an int
         * where a string was written, misaligns every read after it.
         */
        protected BookDetailInfoBean(Parcel in) {
            this.book = in.readString();
            this.v_book = in.readString();
            this.ori_book = in.readInt();
            this.comic_book = in.readInt();
            this.ting_book = in.readInt();
            this.chapter_count = in.readInt();
            this.author = in.readString();
            this.v_author = in.readString();
            this.penname = in.readString();
            this.intro = in.readString();
            this.status = in.readString();
            this.fullflag = in.readInt();
            this.class_a = in.readString();
            this.category = in.readString();
            this.mainCharacter = in.readString();
            this.tags = in.readString();
            this.public_size = in.readString();
            this.u_time = in.readLong();
            this.v_u_chapter = in.readString();
            this.u_chapter = in.readString();
            this.free_book_status = in.readByte() != 0;
            this.cover_img_url = in.readString();
            this.big_cover_img_url = in.readString();
            this.cover_dress_url = in.readString();
            this.isfree = in.readString();
            this.follow_count = in.readInt();
            this.typeTag = in.readString();
            this.reward_count = in.readString();
            this.guild_count = in.readString();
            this.ticket_monthly = in.readString();
            this.pay_type = in.readString();
            this.wa_count = in.readInt();
            this.recommend_count = in.readInt();
            this.zhengwen = in.readInt();
            this.total_review_count = in.readInt();
            this.book_type = in.readInt();
            this.first_chapter = in.readParcelable(FirstChapterBean.class.getClassLoader());
            this.book_free = in.readByte() != 0;
            this.book_free_end = in.readString();
            this.collectBookBean = in.readParcelable(CollectBookBean.class.getClassLoader());
        }

        /**
         * Serializes all 39 fields in one fixed order; the two readers above depend on this exact
         * order and on the type used for each field.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.book);
            dest.writeString(this.v_book);
            dest.writeInt(this.ori_book);
            dest.writeInt(this.comic_book);
            dest.writeInt(this.ting_book);
            dest.writeInt(this.chapter_count);
            dest.writeString(this.author);
            dest.writeString(this.v_author);
            dest.writeString(this.penname);
            dest.writeString(this.intro);
            dest.writeString(this.status);
            dest.writeInt(this.fullflag);
            dest.writeString(this.class_a);
            dest.writeString(this.category);
            dest.writeString(this.mainCharacter);
            dest.writeString(this.tags);
            dest.writeString(this.public_size);
            dest.writeLong(this.u_time);
            dest.writeString(this.v_u_chapter);
            dest.writeString(this.u_chapter);
            // Stores the boolean as byte 1 or 0, which the readers turn back into true for any
            // non-zero byte.
            dest.writeByte(this.free_book_status ? (byte) 1 : (byte) 0);
            dest.writeString(this.cover_img_url);
            dest.writeString(this.big_cover_img_url);
            dest.writeString(this.cover_dress_url);
            dest.writeString(this.isfree);
            dest.writeInt(this.follow_count);
            dest.writeString(this.typeTag);
            dest.writeString(this.reward_count);
            dest.writeString(this.guild_count);
            dest.writeString(this.ticket_monthly);
            dest.writeString(this.pay_type);
            dest.writeInt(this.wa_count);
            dest.writeInt(this.recommend_count);
            dest.writeInt(this.zhengwen);
            dest.writeInt(this.total_review_count);
            dest.writeInt(this.book_type);
            // Writes the class name and then the chapter's own two strings, or a null marker when
            // first_chapter is null.
            dest.writeParcelable(this.first_chapter, flags);
            dest.writeByte(this.book_free ? (byte) 1 : (byte) 0);
            dest.writeString(this.book_free_end);
            // Written last so that it lines up with the final read in both readers; whatever is
            // cached travels with the copy, including null when getCollectBookBean was never
            // called.
            dest.writeParcelable(this.collectBookBean, flags);
        }
    }
}
