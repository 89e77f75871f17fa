/*
 * Shows each string in the list as a tag label.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

public class WorkTagAdapter extends CommonAdapter<String> {
    public WorkTagAdapter(Context context, List<String> mList) {
        super(context, R.layout.item_work_tags, mList);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // The tag string is displayed as it is.
        holder.setText(R.id.tv_tag, item);
    }
}
