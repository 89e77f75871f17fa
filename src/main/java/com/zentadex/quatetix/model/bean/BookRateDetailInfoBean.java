/*
 * Holds a book's rating summary in one object: the overall score, the rater count, per-score rows,
 * tag rows and the viewer's own rating. MyRateInfoBean is also used by BookRateInfoBean, so a
 * change to it affects both classes.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A book's rating: score, number of raters, score spread, tag counts and the user's own rating.
 */
public class BookRateDetailInfoBean {
    /**
     * Kept as a string, while MyRateInfoBean.score is an int, so the two can't be compared without
     * parsing.
     */
    private String score;
    private int rate_count;
    private List<ScoreInfoBean> score_info;
    private List<TagInfoBean> tags_info;
    private MyRateInfoBean my_rate_info;

    public String getScore() {
        return score;
    }

    public int getRate_count() {
        return rate_count;
    }

    public List<ScoreInfoBean> getScore_info() {
        return score_info;
    }

    public List<TagInfoBean> getTags_info() {
        return tags_info;
    }

    public MyRateInfoBean getMy_rate_info() {
        return my_rate_info;
    }

    public static class ScoreInfoBean {
        /**
         * A float, unlike the int counts beside it.
         */
        private float rate_percent;
        private int rate_count;

        public float getRate_percent() {
            return rate_percent;
        }

        public int getRate_count() {
            return rate_count;
        }
    }

    /**
     * One tag with how many times it was given, both read-only.
     */
    public static class TagInfoBean {
        private String tag_name;
        private int tag_count;

        public String getTag_name() {
            return tag_name;
        }

        public int getTag_count() {
            return tag_count;
        }
    }

    public static class MyRateInfoBean {
        private String name;
        private int score;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }
    }
}
