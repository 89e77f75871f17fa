/*
 * Holds a book's reward summary: two overall counts, five per-gift counts, a top3 list of
 * TopReward and a new10 list of RewardUser. All the counts are strings, so adding them up needs
 * parsing, and an unset count is null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 打赏
 *
 */
public class Reward implements Serializable {
    /**
     * reward_ren_count and reward_count are separate totals. Nothing here works out either of them
     * from the per-gift counts below.
     */
    private String reward_ren_count;
    private String reward_count;
    private String feizao_count;
    private String jingyou_count;
    private String xiangbo_count;
    private String yuye_count;
    private String daliwan_count;
    /**
     * The names top3 and new10 suggest sizes, but the setters accept lists of any length, so no
     * limit is enforced here.
     */
    private List<TopReward> top3;
    private List<RewardUser> new10;

    public String getReward_ren_count() {
        return reward_ren_count;
    }

    public void setReward_ren_count(String reward_ren_count) {
        this.reward_ren_count = reward_ren_count;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public String getFeizao_count() {
        return feizao_count;
    }

    public void setFeizao_count(String feizao_count) {
        this.feizao_count = feizao_count;
    }

    public String getJingyou_count() {
        return jingyou_count;
    }

    public void setJingyou_count(String jingyou_count) {
        this.jingyou_count = jingyou_count;
    }

    public String getXiangbo_count() {
        return xiangbo_count;
    }

    public void setXiangbo_count(String xiangbo_count) {
        this.xiangbo_count = xiangbo_count;
    }

    public String getYuye_count() {
        return yuye_count;
    }

    public void setYuye_count(String yuye_count) {
        this.yuye_count = yuye_count;
    }

    public String getDaliwan_count() {
        return daliwan_count;
    }

    public void setDaliwan_count(String daliwan_count) {
        this.daliwan_count = daliwan_count;
    }

    public List<TopReward> getTop3() {
        return top3;
    }

    public void setTop3(List<TopReward> top3) {
        this.top3 = top3;
    }

    public List<RewardUser> getNew10() {
        return new10;
    }

    public void setNew10(List<RewardUser> new10) {
        this.new10 = new10;
    }
}
