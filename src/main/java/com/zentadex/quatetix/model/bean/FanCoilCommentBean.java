/*
 * Represents one comment on a fan-group answer with the replies under it. The comment's identity
 * and text fields are read-only, while replyCount, next and replys have setters, so the reply
 * thread can be updated without rebuilding the comment. Each ReplyBean names the replying user
 * and, through atUserId and atUserName, the user the reply is addressed to.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A comment on a fan-group answer, with its replies.
 */
public class FanCoilCommentBean {
    private int reviewId;
    private int userId;
    private String userName;
    private String userAvatar;
    private int userLevel;
    private String commentTime;
    private String content;
    /**
     * Stored apart from replys, so it may differ from the list's size, for example 12 counted
     * while 3 are in the list.
     */
    private int replyCount;
    private String next;
    private List<ReplyBean> replys;

    public int getReviewId() {
        return reviewId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<ReplyBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplyBean> replys) {
        this.replys = replys;
    }

    /**
     * Every ReplyBean field has a setter, so a reply can be built in code as well as received.
     */
    public static class ReplyBean {
        private int replyUserId;
        private String replyUserNme;
        private int atUserId;
        private String atUserName;
        private String content;

        public int getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserNme() {
            return replyUserNme;
        }

        public void setReplyUserNme(String replyUserNme) {
            this.replyUserNme = replyUserNme;
        }

        public int getAtUserId() {
            return atUserId;
        }

        public void setAtUserId(int atUserId) {
            this.atUserId = atUserId;
        }

        public String getAtUserName() {
            return atUserName;
        }

        public void setAtUserName(String atUserName) {
            this.atUserName = atUserName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
