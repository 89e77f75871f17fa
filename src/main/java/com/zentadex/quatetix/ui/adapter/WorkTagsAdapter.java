/*
 * Renders work tags in a RecyclerView as chips whose text color and rounded border show whether
 * each tag is selected. The adapter reads that flag but never changes it.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;

import java.util.List;

/**
 * @描述: 作品标签adapter
 */

public class WorkTagsAdapter extends CommonAdapter<BookClassBean> {

    public WorkTagsAdapter(Context context, List<BookClassBean> datas) {
        super(context, R.layout.item_work_tags, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final BookClassBean item, final int position) {
        viewHolder.setText(R.id.tv_tag, item.getClassName());
        // Both branches set color and background, so a reused view never keeps the previous tag's
        // look. Selected tags get colorPrimary text and the blue stroke, and the others get the
        // primary text color and the thin stroke.
        if (item.getSelected()) {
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

    }
}
