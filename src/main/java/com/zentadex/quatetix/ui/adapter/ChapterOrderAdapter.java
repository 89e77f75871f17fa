/*
 * List adapter for ordering chapters: each row shows the chapter name, and the row at the selected
 * position is coloured colorPrimary while the others use black_text.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkChapterBean;

import java.util.List;

/**
 * 目录排序
 */

public class ChapterOrderAdapter extends CommonAdapter<WorkChapterBean> {

    /**
     * This only stores the index and does not refresh the list, so colours change only when the
     * rows are next redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    /**
     * An int field defaults to 0, so the first row is highlighted until another position is set.
     */
    private int mSelectPosition;

    public ChapterOrderAdapter(Context context, List<WorkChapterBean> data) {
        super(context, R.layout.item_chapter_sort, data);
    }

    @Override
    protected void convert(ViewHolder holder, WorkChapterBean bean, int position) {
        holder.setText(R.id.tv_chapter_name, bean.getV_chapter());
        // Both branches set the colour because list rows are recycled; without the else, a reused
        // row could keep the highlight.
        if (position == mSelectPosition) {
            holder.setTextColor(R.id.tv_chapter_name,mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setTextColor(R.id.tv_chapter_name,mContext.getResources().getColor(R.color.black_text));
        }
    }
}
