/*
 * Pairs an int count with one list of nested records of three strings each; count is kept separate
 * from the list's size.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A page of the user's reward records and their total count.
 */
public class RewardRecordTotalBean {
    private int count;
    private List<RewardRecordBean> reward_list;

    public int getCount() {
        return count;
    }

    public List<RewardRecordBean> getReward_list() {
        return reward_list;
    }

    public static class RewardRecordBean {
        private String v_book;
        /**
         * Text, so summing records means parsing each amount.
         */
        private String amount;
        private String pay_time;

        public String getV_book() {
            return v_book;
        }

        public String getAmount() {
            return amount;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
