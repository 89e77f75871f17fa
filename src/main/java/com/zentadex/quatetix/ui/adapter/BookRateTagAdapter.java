/*
 * Renders rating tags as chips whose text color and border follow each tag's selected flag, with a
 * delete button shown only for tags marked deletable. Delete taps are reported by position to the
 * OnTagDeleteListener set through setOnTagDeleteListener. The adapter neither removes the tag nor
 * changes its state, so the listener has to update the list and refresh it.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRateTagBean;

import java.util.List;

/**
 * @描述: 作品评分标签adapter
 */

public class BookRateTagAdapter extends CommonAdapter<BookRateTagBean> {

    private OnTagDeleteListener tagDeleteListener;

    public BookRateTagAdapter(Context context, List<BookRateTagBean> datas) {
        super(context, R.layout.item_book_rate_tag, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final BookRateTagBean item, final int position) {
        viewHolder.setText(R.id.tv_tag, item.getName());
        // Both branches set color and background, so a recycled view never keeps the previous
        // tag's look.
        if (item.isSelected()) {
            viewHolder.setTextColor(R.id.tv_tag, ContextCompat.getColor
                    (mContext, R.color.colorPrimary));
            viewHolder.setBackgroundRes(R.id.tv_tag, R.drawable
                    .shape_round_rect_stroke_blue);
        } else {
            viewHolder.setTextColor(R.id.tv_tag, ContextCompat.getColor
                    (mContext, R.color.color_text_primary));
            viewHolder.setBackgroundRes(R.id.tv_tag, R.drawable
                    .shape_round_rect_stroke_skinny);
        }
        if (item.isCanDelete()) {
            viewHolder.setVisible(R.id.btn_delete, true);
        } else {
            viewHolder.setVisible(R.id.btn_delete, false);
        }
        // The handler is attached even when the button is hidden; a hidden button cannot be
        // tapped, so only deletable tags reach the listener.
        viewHolder.setOnClickListener(R.id.btn_delete, view -> onTagDeleteClick(position, view));

    }

    /**
     * Taps that arrive before a listener is set are dropped.
     */
    private void onTagDeleteClick(int position, View view) {
        if (tagDeleteListener == null) {
            return;
        }
        tagDeleteListener.onTagDelete(position);

    }

    public void setOnTagDeleteListener(OnTagDeleteListener tagSelectListener) {
        this.tagDeleteListener = tagSelectListener;
    }

    public interface OnTagDeleteListener {
        void onTagDelete(int position);
    }
}
