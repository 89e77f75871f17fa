package com.zentadex.quatetix.model.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * Header rows and task rows share this type. getItemType returns the stored itemType.
 */
public class BookTaskSectionBean extends SectionMultiEntity<BookTaskCenterBean.TaskBean> {
    public static final int DAILY = 1;
    public static final int FIRST = 2;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A header row never sets itemType, so it stays 0, matching neither DAILY nor FIRST.
     */
    public BookTaskSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BookTaskSectionBean(int itemType, BookTaskCenterBean.TaskBean bookTaskCenterBean) {
        super(bookTaskCenterBean);
        this.itemType = itemType;
    }
}
