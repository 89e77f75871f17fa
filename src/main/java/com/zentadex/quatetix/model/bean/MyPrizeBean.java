/*
 * Read-only prize record of six strings, each null until filled from outside.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A prize the user won in an activity.
 */
public class MyPrizeBean {
    private String name;
    private String img;
    private String intro;
    private String act_name;
    private String create_at;
    /**
     * A string, not a number or boolean, so checks on it compare text.
     */
    private String czq_status;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getAct_name() {
        return act_name;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getCzq_status() {
        return czq_status;
    }
}
