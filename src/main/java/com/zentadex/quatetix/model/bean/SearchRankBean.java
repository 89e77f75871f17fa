/*
 * Holds two hot-search BookBean lists parsed by Gson, read from the hot_search_list_f and
 * hot_search_list_m keys.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchRankBean {

    /**
     * The field names end in F and M to match the key suffixes. A missing key leaves its list
     * null.
     */
    @SerializedName(value = "hot_search_list_f")
    private List<BookBean> hotSearchListF;
    @SerializedName(value = "hot_search_list_m")
    private List<BookBean> hotSearchListM;

    public List<BookBean> getHotSearchListF() {
        return hotSearchListF;
    }

    public void setHotSearchListF(List<BookBean> hotSearchListF) {
        this.hotSearchListF = hotSearchListF;
    }

    public List<BookBean> getHotSearchListM() {
        return hotSearchListM;
    }

    public void setHotSearchListM(List<BookBean> hotSearchListM) {
        this.hotSearchListM = hotSearchListM;
    }

}
