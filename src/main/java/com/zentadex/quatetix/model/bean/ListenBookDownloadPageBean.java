/*
 * Groups a list of ChapterListBean under an index and a text label, with a flag that records
 * whether the group is selected.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class ListenBookDownloadPageBean {
    private int index;
    private String textLabel;
    private List<ChapterListBean> chapterListBeans;
    /**
     * The constructor does not set this flag, so every new instance starts unselected (false).
     */
    private boolean isSelect;

    public ListenBookDownloadPageBean(int index, String textLabel, List<ChapterListBean> chapterListBeans) {
        this.index = index;
        this.textLabel = textLabel;
        // The list reference is stored as given, so later changes to the caller's list show
        // through here.
        this.chapterListBeans = chapterListBeans;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<ChapterListBean> getChapterListBeans() {
        return chapterListBeans;
    }

    public void setChapterListBeans(List<ChapterListBean> chapterListBeans) {
        this.chapterListBeans = chapterListBeans;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTextLabel() {
        return textLabel;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
    }
}
