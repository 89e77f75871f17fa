/*
 * Holds five separately settable lists of BookBean with plain getters and setters and no checks. A
 * list that was never set stays null. Each getter returns the stored list itself, so changes a
 * caller makes to it show up in this bean.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class BookRankingBean {

    /**
     * None of the five lists is initialised here, so a caller reading any of them must handle
     * null.
     */
    private List<BookBean> biaosheng;
    private List<BookBean> devilnut;
    private List<BookBean> gengxin;
    private List<BookBean> newDevilnut;
    private List<BookBean> renqi;

    public List<BookBean> getBiaosheng() {
        return biaosheng;
    }

    public void setBiaosheng(List<BookBean> biaosheng) {
        this.biaosheng = biaosheng;
    }

    public List<BookBean> getDevilnut() {
        return devilnut;
    }

    public void setDevilnut(List<BookBean> devilnut) {
        this.devilnut = devilnut;
    }

    public List<BookBean> getRenqi() {
        return renqi;
    }

    public void setRenqi(List<BookBean> renqi) {
        this.renqi = renqi;
    }

    public List<BookBean> getGengxin() {
        return gengxin;
    }

    public void setGengxin(List<BookBean> gengxin) {
        this.gengxin = gengxin;
    }

    public List<BookBean> getNewDevilnut() {
        return newDevilnut;
    }

    public void setNewDevilnut(List<BookBean> newDevilnut) {
        this.newDevilnut = newDevilnut;
    }
}
