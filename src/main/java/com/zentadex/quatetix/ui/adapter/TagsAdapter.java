/*
 * Shows each string in a list as one tag row, putting the text into the tv_tag view of the
 * item_work_tags layout; it has no other state or logic.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

/**
 * 标签适配器
 */

public class TagsAdapter extends CommonAdapter<String> {

    public TagsAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_work_tags, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_tag, item);
    }

}
