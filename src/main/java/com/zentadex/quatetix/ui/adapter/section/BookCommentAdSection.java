/*
 * Shows one ad view, supplied from outside, as a single-row section, or shows nothing when that
 * view is null. Binding moves the ad into the row's container and records the holder, so
 * clearAdContainer can later empty that container.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * @desc : 书籍评论广告
 */

public class BookCommentAdSection extends Section {
    private View adView;
    /**
     * Holds the last holder bound; clearAdContainer depends on it, so at least one bind must
     * happen before it is called.
     */
    private ViewHolder holder;

    public BookCommentAdSection(View adView) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_book_comment_ad)
                .build());
        this.adView = adView;
    }

    @Override
    public int getContentItemsTotal() {
        // A null ad gives an empty section, so onBindItemViewHolder never runs with a null adView.
        return adView != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder aholder = (ViewHolder) holder;
        this.holder = aholder;

        // A View may have only one parent. The ad is detached from whichever container holds it,
        // or addView throws.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        aholder.mAdContainer.addView(adView);
    }

    public void clearAdContainer() {
        if (adView.getParent() != null) {
            // Removes every child of the last bound container, even when the ad's current parent
            // is a different view.
            this.holder.mAdContainer.removeAllViews();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_ad_container)
        ViewGroup mAdContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
