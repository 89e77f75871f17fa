/*
 * Shows one BookDecorateSectionBean as a block of a sectioned RecyclerView: a header with the
 * bean's name, then one row per entry in its data list. The sectioned adapter asks
 * getContentItemsTotal for the row count and creates holders through the two factory methods. It
 * then calls the bind methods. Tapping a row opens BookDecorateDetailActivity for that card.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDecorateSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.BookDecorateDetailActivity;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class BookDecorateSection extends Section {

    /**
     * Supplies both the header title and the rows, and its data list must not be null because the
     * row count reads its size.
     */
    private BookDecorateSectionBean sectionBean;

    public BookDecorateSection(BookDecorateSectionBean data) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_book_decorate)
                .headerResourceId(R.layout.header_book_decorate)
                .build());
        sectionBean = data;
    }

    @Override
    public int getContentItemsTotal() {
        // The count and onBindItemViewHolder read the same list, so each position passed to the
        // item bind indexes that list directly.
        return sectionBean.getData().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.mSectionTitleTv.setText(sectionBean.getName());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;

        BookDecorateSectionBean.BookDecorateBean bean
                = sectionBean.getData().get(position);

        // A null entry stops here, so on this pass the row is cleared of text, image and click
        // listener.
        if (bean == null) {
            itemHolder.mCardTv.setText("");
            itemHolder.mCardIv.setImageURI((Uri) null);
            itemHolder.itemView.setOnClickListener(null);
            return;
        }

        itemHolder.mCardTv.setText(bean.getCard_name());
        itemHolder.mCardIv.setImageURI(bean.getList_img());

        // The lambda captures this pass's bean, so a recycled row opens the card it shows now and
        // not the one it showed before.
        itemHolder.itemView.setOnClickListener(view -> openDetail(holder, bean, view));
    }

    /**
     * Builds an explicit intent for BookDecorateDetailActivity with the card id under "card_id".
     * It takes the context from the row view, not from a stored field.
     */
    private static void openDetail (RecyclerView.ViewHolder holder, BookDecorateSectionBean.BookDecorateBean bean, View view) {
        Intent intent = new Intent();
        intent.setClass(holder.itemView.getContext(), BookDecorateDetailActivity.class);
        intent.putExtra("card_id", bean.getCard_id());
        ActivityNavigator.startActivity(holder.itemView.getContext(), intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        WrapContentDraweeView mCardIv;
        @BindView(R.id.tv_card)
        TextView mCardTv;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // so the field names and ids here must agree with it.
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mSectionTitleTv;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
