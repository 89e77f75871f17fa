/*
 * Adapts ChannelBean for a sectioned list: one constructor makes a header row, the other an item
 * row.
 */
package com.zentadex.quatetix.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChannelSectionBean extends SectionEntity<ChannelBean> {
    public ChannelSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChannelSectionBean(ChannelBean bean){
        super(bean);
    }
}
