/*
 * Lists chapter names, colouring the row at selectedIndex with the primary colour and every other
 * row with the normal text colour.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkChapterBean;

import java.util.List;

public class ChapterSortAdapter extends CommonAdapter<WorkChapterBean> {

    /**
     * Defaults to 0, so the first chapter is highlighted until another index is set.
     */
    private int selectedIndex;

    public ChapterSortAdapter(Context context, List<WorkChapterBean> datas) {
        super(context, R.layout.item_chapter_sort, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkChapterBean item, int position) {
        holder.setText(R.id.tv_chapter_name, item.getV_chapter());
        if (position == selectedIndex) {
            holder.setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, R.color.color_text_primary));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; colours change when the rows are next bound, for example after
        // notifyDataSetChanged.
        this.selectedIndex = selectedIndex;
    }
}
