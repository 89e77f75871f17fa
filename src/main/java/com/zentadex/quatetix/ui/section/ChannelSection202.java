/*
 * Declares a section that adds exactly one row to a sectioned RecyclerView adapter, inflated from
 * channel_section_layout_202 and bound with no data.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class ChannelSection202 extends Section {

    public ChannelSection202() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_202)
                .build());
    }


    @Override
    public int getContentItemsTotal() {
        // Always one item, so the section adds a single row holding the fixed layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new Section202ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    class Section202ViewHolder extends RecyclerView.ViewHolder {
        public Section202ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
