/*
 * A sectioned list section that reports exactly one item, inflated from the section 201 layout. It
 * creates a view holder whose banner field is annotated for binding to that layout.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;
import com.youth.banner.Banner;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class ChannelBannerSection201 extends Section {

    public ChannelBannerSection201() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_201)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        // The count is fixed at one, so this section supplies a single row regardless of any data.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChannelSection201ViewHolder(view);
    }

    /**
     * Binding does nothing here: the banner keeps whatever state the layout gives it, and no data
     * or images are set.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class ChannelSection201ViewHolder extends BaseAdapter.BaseViewHolder{

        @BindView(R.ViewIds.banner)
        Banner mBanner;

        public ChannelSection201ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
