/*
 * Holds one page of charge records next to a total count. count is not derived from charge_list,
 * so the two may differ, for example a count of 40 with 10 records in the list.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A page of the user's charge records and their total count.
 */
public class ChargeRecordTotalBean {
    private int count;
    private List<ChargeRecordBean> charge_list;

    public int getCount() {
        return count;
    }

    public List<ChargeRecordBean> getCharge_list() {
        return charge_list;
    }

    public static class ChargeRecordBean {
        private String payment_name;
        private String charge_img;
        /**
         * Amount and time are kept as strings as received, not as numbers or dates.
         */
        private String amount;
        private String charge_time;

        public String getPayment_name() {
            return payment_name;
        }

        public String getCharge_img() {
            return charge_img;
        }

        public String getAmount() {
            return amount;
        }

        public String getCharge_time() {
            return charge_time;
        }
    }
}
