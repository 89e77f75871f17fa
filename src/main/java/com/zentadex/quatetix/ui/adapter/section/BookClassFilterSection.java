/*
 * Renders one filter group as a section of a sectioned RecyclerView adapter, with a header showing
 * the group's name and one row per entry in its data list. Each row shows the entry's name and its
 * selected flag. Tapping a row makes that entry the only selected one in the group, then notifies
 * the optional listener. Selection is stored in the DataBean objects, so a row's look changes only
 * when it is bound again.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookFilterBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * @desc : 书籍标签选择
 */
public class BookClassFilterSection extends Section {
    private Context context;
    private BookFilterBean filterBean;
    private FilterSelectionListener listener;

    public BookClassFilterSection(Context context, BookFilterBean filterBean) {
        // item_book_filter is the row layout and header_look_filter the header layout; setting the
        // header layout is what makes the library call getHeaderViewHolder and
        // onBindHeaderViewHolder.
        super(SectionParameters.builder().itemResourceId(R.layout.item_book_filter).headerResourceId(R.layout.header_look_filter).build());
        this.context = context;
        this.filterBean = filterBean;
    }

    @Override
    public int getContentItemsTotal() {
        return filterBean.getData().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // position is the index within this section, so it maps directly into the data list, and a
        // null entry stops the binding here.
        final BookFilterBean.DataBean dataBean = filterBean.getData().get(position);
        if (dataBean == null) return;
        itemHolder.mFilterTv.setText(dataBean.getName());
        itemHolder.mFilterView.setSelected(dataBean.isSelected());

        // The listener is set on every bind and replaces the one a recycled holder had, so a click
        // always acts on the entry last bound to that holder.
        itemHolder.mFilterView.setOnClickListener(
                view -> selectFilter(dataBean, itemHolder, position, view)
        );
    }


    private void selectFilter(BookFilterBean.DataBean dataBean, ViewHolder itemHolder, int position, View view) {
        // Clearing every entry and then setting the clicked one keeps at most one entry selected
        // per group; clicking the row that is already selected leaves it selected.
        for (BookFilterBean.DataBean others : filterBean.getData()) {
            others.setSelected(false);
        }
        dataBean.setSelected(true);
        // The model is changed even when no listener is registered.
        if (listener == null) return;
        listener.onFilterSelected(this, itemHolder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.mSectionTv.setText(filterBean.getName());
    }

    public void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    public interface FilterSelectionListener {
        /***
         * 标签点击
         * @param bookClassFilterSection 当前Section
         * @param holder 点击item信息
         * @param position 点击的位置
         */
        void onFilterSelected(BookClassFilterSection bookClassFilterSection, RecyclerView.ViewHolder holder, int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_txt_filter)
        TextView mFilterTv;

        @BindView(R.id.rl_filter)
        View mFilterView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_txt_section)
        TextView mSectionTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
