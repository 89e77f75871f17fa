package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SectionedRecyclerViewAdapter 3.x (io.github.luizgrp.sectionedrecyclerviewadapter,
 * not served by the registry): one section of a SectionedRecyclerViewAdapter, an optional header
 * row, then getContentItemsTotal() item rows (one empty row instead in the EMPTY state), then an
 * optional footer row, each inflated from the parameters' layouts.
 * Item positions handed to onBindItemViewHolder count from 0 within the section.
 */
public abstract class Section {

    public enum State { LOADED, EMPTY }

    private final Integer itemResourceId;
    private final Integer headerResourceId;
    private final Integer footerResourceId;
    private final Integer emptyResourceId;
    private State state = State.LOADED;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
        this.footerResourceId = sectionParameters.footerResourceId;
        this.emptyResourceId = sectionParameters.emptyResourceId;
    }

    public final void setState(State state) {
        if (state == State.EMPTY && emptyResourceId == null) {
            throw new IllegalStateException("an EMPTY section needs emptyResourceId");
        }
        this.state = state;
    }

    public final State getState() {
        return state;
    }

    public final boolean hasFooter() {
        return footerResourceId != null;
    }

    final int getFooterResourceId() {
        return footerResourceId;
    }

    final int getEmptyResourceId() {
        return emptyResourceId;
    }

    public final boolean hasHeader() {
        return headerResourceId != null;
    }

    final int getItemResourceId() {
        return itemResourceId;
    }

    final int getHeaderResourceId() {
        return headerResourceId;
    }

    /** The header row (if any), the item rows (or the empty row) and the footer row (if any). */
    public final int getSectionItemsTotal() {
        int items = getContentItemsTotal();
        return (state == State.EMPTY ? 1 : items) + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Sections with a header layout return the header's holder here. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("a section with headerResourceId must implement getHeaderViewHolder()");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException("a section with footerResourceId must implement getFooterViewHolder()");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        throw new UnsupportedOperationException("a section with emptyResourceId must implement getEmptyViewHolder()");
    }

    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {
    }
}
