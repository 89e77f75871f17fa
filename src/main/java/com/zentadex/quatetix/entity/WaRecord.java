/*
 * Holds a total amount, kept as a string, next to a list of RewardRecord entries. WaRecordInfo
 * wraps it as the body of a reply.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class WaRecord implements Serializable {
    private String total_amount;
    private List<RewardRecord> wa_list;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<RewardRecord> getWa_list() {
        return wa_list;
    }

    public void setWa_list(List<RewardRecord> wa_list) {
        this.wa_list = wa_list;
    }
}
