/*
 * Lists a work's chapters with their name, status and time. Taps on each row's option icon go to a
 * listener the host registers through setOptionClickListener.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkChapterBean;

import java.util.List;

public class ChapterManageAdapter extends CommonAdapter<WorkChapterBean> {
    /**
     * This field may stay null. The click lambda reads it at tap time, so a listener set after
     * rows are bound still receives their taps.
     */
    private OptionClickListener mOptionClickListener;

    public ChapterManageAdapter(Context context, List<WorkChapterBean> dataList) {
        super(context, R.layout.item_chapter_manage, dataList);
    }

    public void setOptionClickListener(OptionClickListener clickListener) {
        mOptionClickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, WorkChapterBean item, int position) {
        // v_chapter carries HTML markup. Html.fromHtml decodes it, and the "" + conversion keeps
        // plain text only, so "a&amp;b" shows as "a&b".
        holder.setText(R.id.tv_chapter_name, "" + Html.fromHtml(item.getV_chapter()));
        holder.setText(R.id.tv_status, item.getStatus());
        holder.setText(R.id.tv_time, item.getChapter_time());


        holder.setOnClickListener(R.id.iv_option, v -> {
            // Taps made before any listener is set are ignored.
            if (mOptionClickListener == null) {
                return;
            }
            mOptionClickListener.onOptionClick(item);
        });
    }

    public interface OptionClickListener {
        void onOptionClick(WorkChapterBean item);
    }
}
