package com.zentadex.quatetix.widget.sectioned;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section of a SectionedAdapter built from a SectionConfig. The app's sections override the
 * row methods under several names (getItemCount or getContentItemsTotal; createItemViewHolder,
 * onCreateItemViewHolder or getItemViewHolder; bindItemViewHolder, onBindViewHolder or
 * onBindItemViewHolder; and so on for header, footer and empty rows): each name hands on to the
 * next, so whichever one a section overrides is the one the adapter reaches. A section with an
 * empty layout shows it while getItemCount() is 0.
 */
public abstract class Section extends io.github.luizgrp.sectionedrecyclerviewadapter.Section {

    private final boolean hasEmpty;

    public Section(SectionConfig config) {
        super(config.parameters);
        hasEmpty = config.hasEmpty;
    }

    public int getItemCount() {
        return 0;
    }

    @Override
    public int getContentItemsTotal() {
        int count = getItemCount();
        setState(hasEmpty && count == 0 ? State.EMPTY : State.LOADED);
        return count;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return createItemViewHolder(view);
    }

    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return onCreateItemViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return createHeaderViewHolder(view);
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return onCreateHeaderViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        bindHeaderViewHolder(holder);
    }

    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return createFooterViewHolder(view);
    }

    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return onCreateFooterViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        bindFooterViewHolder(holder);
    }

    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        return createEmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder createEmptyViewHolder(View view) {
        return onCreateEmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateEmptyViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
