/*
 * Pairs a list of user rank entries with a single UserRankBean held in my, both exposed through
 * plain getters and setters.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class BookActivenessBean {

    private List<UserRankBean> list;
    private UserRankBean my;

    public List<UserRankBean> getList() {
        return list;
    }

    public UserRankBean getMy() {
        return my;
    }

    public void setList(List<UserRankBean> list) {
        this.list = list;
    }

    public void setMy(UserRankBean my) {
        this.my = my;
    }
}
