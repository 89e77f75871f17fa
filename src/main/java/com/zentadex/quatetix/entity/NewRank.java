/*
 * Holds six separate ranking lists of BookDetail for the new bookstore ranking, each with its own
 * getter and setter. A list never set stays null, so each one needs its own null check before
 * iteration.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新版书城排行
 */
public class NewRank implements Serializable{

    private List<BookDetail> devilnut;
    private List<BookDetail> newDevilnut;
    private List<BookDetail> renqi;
    private List<BookDetail> gongxian;
    private List<BookDetail> gengxin;
    /**
     * The six lists are independent. Nothing here keeps them the same length or stops one book
     * from appearing in several of them.
     */
    private List<BookDetail> biaosheng;

    public List<BookDetail> getNewDevilnut() {
        return newDevilnut;
    }

    public void setNewDevilnut(List<BookDetail> newDevilnut) {
        this.newDevilnut = newDevilnut;
    }

    public List<BookDetail> getBiaosheng() {
        return biaosheng;
    }

    public void setBiaosheng(List<BookDetail> biaosheng) {
        this.biaosheng = biaosheng;
    }

    public List<BookDetail> getDevilnut() {
        return devilnut;
    }

    public void setDevilnut(List<BookDetail> devilnut) {
        this.devilnut = devilnut;
    }

    public List<BookDetail> getGongxian() {
        return gongxian;
    }

    public void setGongxian(List<BookDetail> gongxian) {
        this.gongxian = gongxian;
    }

    public List<BookDetail> getRenqi() {
        return renqi;
    }

    public void setRenqi(List<BookDetail> renqi) {
        this.renqi = renqi;
    }

    public List<BookDetail> getGengxin() {
        return gengxin;
    }

    public void setGengxin(List<BookDetail> gengxin) {
        this.gengxin = gengxin;
    }
    
}
