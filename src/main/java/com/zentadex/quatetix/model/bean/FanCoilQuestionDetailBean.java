/*
 * Holds one question's details as plain values read through getters, plus two nested holders for
 * the master's answer count and for the comments. No class here assigns a field, so each value
 * keeps its Java default (0, false or null) unless it was filled from outside by reflection, as
 * JSON parsers do. Check getMaster_info and getCommentsBean for null before reading the nested
 * values.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A fan-group question with its answer, the answering master and the comments.
 */
public class FanCoilQuestionDetailBean {
    private int questionId;
    private String question;
    /**
     * Kept as text, unlike the int answerPrice, so any arithmetic on it needs parsing first.
     */
    private String price;
    private int userId;
    private String userName;
    private String userAvatar;
    private String createTime;
    private String listenedTimes;
    /**
     * Reads false when nothing filled it.
     */
    private boolean canView;
    private int answerPrice;
    private String answerUrl;
    private int answerSeconds;
    private MasterInfoBean master_info;
    private CommentsBean commentsBean;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getPrice() {
        return price;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getListenedTimes() {
        return listenedTimes;
    }

    public boolean isCanView() {
        return canView;
    }

    public int getAnswerPrice() {
        return answerPrice;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public int getAnswerSeconds() {
        return answerSeconds;
    }

    public MasterInfoBean getMaster_info() {
        return master_info;
    }

    public CommentsBean getCommentsBean() {
        return commentsBean;
    }

    public static class MasterInfoBean {
        private int totalAnswersCount;

        public int getTotalAnswersCount() {
            return totalAnswersCount;
        }
    }

    public static class CommentsBean {
        private int totalReviewCount;
        /**
         * May be null rather than empty when unfilled. totalReviewCount is a separate count and
         * need not equal this list's size.
         */
        private List<FanCoilCommentBean> commentBeans;

        public int getTotalReviewCount() {
            return totalReviewCount;
        }

        public List<FanCoilCommentBean> getCommentBeans() {
            return commentBeans;
        }
    }
}
