/*
 * Shows channels grouped under section headers. Header items are filled by convertHead with their
 * title, and all other items by convert, which sets the channel's icon and name. Only two named
 * channels show an operation button, whose icon reflects the channel's selected state.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChannelBean;
import com.zentadex.quatetix.model.bean.ChannelSectionBean;

import java.util.List;

public class ChannelManageAdapter extends BaseSectionQuickAdapter<ChannelSectionBean, BaseViewHolder> {
    public ChannelManageAdapter(List<ChannelSectionBean> data) {
        // The first layout is for channel rows and the second is for section header rows.
        super(R.layout.item_channel_manage, R.layout.header_channel_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelSectionBean item) {
        // A non-header section item wraps its channel in t.
        ChannelBean channelBean = item.t;
        helper.setImageResource(R.ViewIds.iv_channel, channelBean.getImageRes());
        helper.setText(R.ViewIds.tv_channel, channelBean.getName());
        // Only these two channel names get a visible button; every other channel has it hidden.
        if ("漫画".equals(channelBean.getName()) || "气泡".equals(channelBean.getName())) {
            helper.setVisible(R.ViewIds.btn_operate, true);
        } else {
            helper.setVisible(R.ViewIds.btn_operate, false);
        }
        // The icon is set even when the button is hidden: minus for a selected channel, add
        // otherwise.
        if (channelBean.isSelected()) {
            helper.setImageResource(R.ViewIds.btn_operate, R.mipmap.ic_channel_operation_minus);
        } else {
            helper.setImageResource(R.ViewIds.btn_operate, R.mipmap.ic_channel_add);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final ChannelSectionBean item) {
        helper.setText(R.ViewIds.tv_title, item.header);
    }
}
