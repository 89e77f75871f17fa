/*
 * Base for a section that shows exactly one row, and that row is itself a RecyclerView of books.
 * Subclasses pass the row layout, a factory for the inner adapter and a factory for its layout
 * manager. getItemViewHolder builds a new adapter and manager for each holder and attaches them to
 * the inner list with id ry. onBindItemViewHolder then fills that adapter with four identical "1"
 * entries.
 */
package com.zentadex.quatetix.ui.section;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * One-item section of ChannelFragmentV2: under the section head, a nested list of books laid out
 * by the given layout manager. Its four entries are placeholders, as in the sections beside it.
 */
abstract class ChannelNestedBooksSection extends Section {

    /**
     * These are factories rather than instances so that every view holder gets its own adapter and
     * layout manager. A layout manager already attached to one RecyclerView is rejected by
     * another.
     */
    private final Supplier<BaseQuickAdapter<String, ?>> adapter;
    private final Function<Context, RecyclerView.LayoutManager> layoutManager;

    ChannelNestedBooksSection(int itemLayout, Supplier<BaseQuickAdapter<String, ?>> adapter,
            Function<Context, RecyclerView.LayoutManager> layoutManager) {
        super(SectionParameters.builder()
                .itemResourceId(itemLayout)
                .build());
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getContentItemsTotal() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view, adapter.get(), layoutManager.apply(view.getContext()));
    }

    /**
     * The inner data is replaced on each bind, so a recycled row again shows exactly four items.
     * nCopies returns an immutable list, which is why it is copied into an ArrayList before the
     * adapter receives it.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).adapter.setNewData(new ArrayList<>(Collections.nCopies(4, "1")));
    }

    static class ViewHolder extends BaseAdapter.BaseViewHolder {

        final BaseQuickAdapter<String, ?> adapter;

        ViewHolder(View itemView, BaseQuickAdapter<String, ?> adapter, RecyclerView.LayoutManager layoutManager) {
            super(itemView);
            this.adapter = adapter;
            RecyclerView recyclerView = itemView.findViewById(R.id.ry);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }
}
