/*
 * Represents one message row in a story list and tells the adapter library's MultiItemEntity
 * machinery which layout to use: getItemType maps the align string onto the eight style constants.
 * Parcelable support writes and reads only role, align, type, content, commentCount, isSelected
 * and storyRoleBean, in a fixed order. The chapter bean and the review list are not carried across
 * a parcel, so they come back null after a round trip.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StoryMessageBean implements MultiItemEntity, Parcelable {

    /**
     * getItemType returns these values, and each one selects a single row layout.
     */
    public static final int LEFT = 0;                                            //左侧样式
    public static final int CENTER = 1;                                        //中间样式
    public static final int RIGHT = 2;                                            //右侧样式
    public static final int NEXT = 3;                                            //下一章样式
    public static final int EMPTY = 4;                                             //空样式
    public static final int VIP = 5;                                                //VIP加载样式
    public static final int UNSEAL = 6;                                            //解封加载样式
    public static final int FOOTER = 7;                                            //留言样式

    //左右对齐样式
    private String align;

    private Long role;
    private String type;
    private String content;
    private Long commentCount;
    private List<StoryCommentBean> reviewsBeanList;
    private boolean isSelected;

    private ChapterBean chapterBean;
    private StoryRoleBean storyRoleBean;

    @Override
    public int getItemType() {
        // The literal sits on the left of each comparison, so a null align falls through every
        // branch instead of throwing. Matching is exact and case-sensitive; for example, "Left"
        // matches nothing.
        if ("left".equals(align)) {
            return LEFT;
        } else if ("right".equals(align)) {
            return RIGHT;
        } else if ("center".equals(align)) {
            return CENTER;
        } else if ("empty".equals(align)) {
            return EMPTY;
        } else if ("footer".equals(align)) {
            return FOOTER;
        } else if ("vip".equals(align)) {
            return VIP;
        } else if ("unseal".equals(align)) {
            return UNSEAL;
        }
        // Any other align, null included, yields NEXT, so an unrecognised value is shown in the
        // next-chapter style.
        return NEXT;
    }


    public String getAlign() {
        return align;
    }

    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public List<StoryCommentBean> getReviewsBeanList() {
        return reviewsBeanList;
    }

    public Long getRole() {
        return role;
    }

    public StoryRoleBean getStoryRoleBean() {
        return storyRoleBean;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReviewsBeanList(List<StoryCommentBean> reviewsBeanList) {
        this.reviewsBeanList = reviewsBeanList;
    }

    public void setRole(Long role) {
        this.role = role;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoryRoleBean(StoryRoleBean storyRoleBean) {
        this.storyRoleBean = storyRoleBean;
    }

    public void setType(String type) {
        this.type = type;
    }

    public StoryMessageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte precedes each boxed Long: 0 means null, and 1 means a long follows. This
        // lets null survive the round trip instead of failing on unboxing.
        if (role == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.role);
        }
        dest.writeString(this.align);
        dest.writeString(this.type);
        dest.writeString(this.content);
        if (commentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.commentCount);
        }
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // The role bean is written last, so the reader must read it last too.
        dest.writeParcelable(this.storyRoleBean, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
     * without the other shifts every later read and corrupts the rebuilt object.
     */
    protected StoryMessageBean(Parcel in) {
        if (in.readByte() == 0) {
            this.role = null;
        } else {
            this.role = in.readLong();
        }
        this.align = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        if (in.readByte() == 0) {
            this.commentCount = null;
        } else {
            this.commentCount = in.readLong();
        }
        this.isSelected = in.readByte() != 0;
        // Passes the role bean class's loader so that the nested Parcelable's class can be
        // resolved while reading.
        this.storyRoleBean = in.readParcelable(StoryRoleBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field, which the platform looks up to rebuild instances and
     * arrays from a parcel.
     */
    public static final Creator<StoryMessageBean> CREATOR = new Creator<StoryMessageBean>() {
        @Override
        public StoryMessageBean createFromParcel(Parcel source) {
            return new StoryMessageBean(source);
        }

        @Override
        public StoryMessageBean[] newArray(int size) {
            return new StoryMessageBean[size];
        }
    };
}
