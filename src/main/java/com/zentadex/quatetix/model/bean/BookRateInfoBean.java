package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * The rating form's data: the tags offered and the user's earlier rating.
 */
public class BookRateInfoBean {
    private List<String> tags_info;
    private BookRateDetailInfoBean.MyRateInfoBean my_rate_info;

    public List<String> getTags_info() {
        return tags_info;
    }

    public BookRateDetailInfoBean.MyRateInfoBean getMy_rate_info() {
        return my_rate_info;
    }
}
