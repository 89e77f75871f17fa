package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ChannelSectionVerticalListAdapter207;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One-item section of ChannelFragmentV2: under the section head, a nested vertical list of books
 * (ChannelSectionVerticalListAdapter207). Its four entries are placeholders, as in the sections
 * beside it.
 */
public class ChannelVerticalListSection207 extends Section {

    public ChannelVerticalListSection207() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_207)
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

        final ChannelSectionVerticalListAdapter207 adapter = new ChannelSectionVerticalListAdapter207();

        ViewHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.ry);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(adapter);
        }
    }
}
