/*
 * Represents one row of a multi-type list for the adapter library's MultiItemEntity. getItemType
 * reports whether the row is a BOOK or a BANNER, and the matching bean field holds the row's data.
 */
package com.zentadex.quatetix.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchItemBean implements MultiItemEntity {
    public static final int BOOK = 0;
    public static final int BANNER = 1;
    /**
     * Defaults to BOOK (0), so an item built without setItemType is treated as a book row. Nothing
     * checks that the bean set matches the type.
     */
    private int itemType = BOOK;
    private BookBean mBookBean;
    private SearchBannerBean mSearchBannerBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BookBean getBookBean() {
        return mBookBean;
    }

    public void setBookBean(BookBean bookBean) {
        mBookBean = bookBean;
    }

    public SearchBannerBean getSearchBannerBean() {
        return mSearchBannerBean;
    }

    public void setSearchBannerBean(SearchBannerBean searchBannerBean) {
        mSearchBannerBean = searchBannerBean;
    }
}
