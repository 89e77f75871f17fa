/*
 * Binds grid cells with the same layout as ChannelSectionGridAdapter203. Every cell shows one
 * fixed cover and one fixed title, whatever item is bound.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;

/**
 * gridItem
 */
public class ChannelSectionGridAdapter205 extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChannelSectionGridAdapter205() {
        super(R.layout.channel_item_section_adapter_203);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_cover);
        TextView tv_book_name = helper.getView(R.id.tv_book_name);
        // RoundedCorners works in pixels, so the 8dp radius is converted for the screen density
        // first.
        Glide.with(iv.getContext()).load("https://img.example/i/pubwmrs/6o/8w/nzz2j.jpg").transform(new RoundedCorners(ScreenUtils.dpToPx(8))).into(iv);
        tv_book_name.setText("龙王医婿");
    }

}
