package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ChannelSectionGridAdapter205;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One-item section of ChannelFragmentV2: under the section head, a nested four-column grid of
 * books (ChannelSectionGridAdapter205), like ChannelVerticalGridSection203's grid. Its four entries
 * are placeholders, as in the sections beside it.
 */
public class ChannelVerticalGridSection205 extends Section {

    public ChannelVerticalGridSection205() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_205)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).adapter.setNewData(new ArrayList<>(Collections.nCopies(4, "1")));
    }

    static class ViewHolder extends BaseAdapter.BaseViewHolder {

        final ChannelSectionGridAdapter205 adapter = new ChannelSectionGridAdapter205();

        ViewHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.ry);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            recyclerView.setAdapter(adapter);
        }
    }
}
