/*
 * One item of a multi-type list, either chapter content or an ad, told apart by getItemType
 * against CHAPTER and AD. A content item carries lists of LineBean and ParagraphBean, page text,
 * index fields, page and chapter flags and a title. It also references its ChapterBean and
 * optional link and unseal beans; most of these are public fields written directly.
 */
package com.zentadex.quatetix.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChapterPageBean implements MultiItemEntity {
    public static final int CHAPTER=0;
    public static final int AD=1;
    public List<LineBean> lines;
    public List<ParagraphBean> paragraphBeans;
    private ChapterLinkBean linkBean;
    private UnsealBean unsealBean;
    public String pageContent;
    public int pageindex;
    public int position;
    public int lastParagraphIndex, lastCharindex;
    public int firstParagraphIndex, firstCharindex;
    public int titleLines;
    public boolean isFirstPage = false;
    public boolean isLastPage = false;
    public boolean isFirstChapter;
    public boolean isVip;
    public boolean isSubscribe;
    public boolean isSeal;
    public String title;
    /**
     * itemType starts at 0, which equals CHAPTER, so an item counts as chapter content until
     * setItemType(AD) is called.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }




    /**
     * 章节信息
     */
    private ChapterBean chapterBean;

    public void setChapterBean(ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public void setUnsealBean(UnsealBean unsealBean) {
        this.unsealBean = unsealBean;
    }

    public void setLinkBean(ChapterLinkBean linkBean) {
        this.linkBean = linkBean;
    }

    public void setFirstChapter(boolean isFirstChapter) {
        this.isFirstChapter = isFirstChapter;
    }

    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    public UnsealBean getUnsealBean() {
        return unsealBean;
    }

    public ChapterLinkBean getLinkBean() {
        return linkBean;
    }
}
