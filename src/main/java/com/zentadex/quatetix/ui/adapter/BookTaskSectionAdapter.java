/*
 * Lists book tasks grouped under section headers, which render through convertHead. Content items
 * render by type: daily tasks get progress text and action buttons, first-time tasks get a claimed
 * or unclaimed label. Clicks on a daily row's sign and action views go out through the adapter's
 * child-click mechanism rather than being handled here. The count of consecutive sign-in days is
 * held in the adapter and must be set before daily rows bind.
 */
package com.zentadex.quatetix.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookTaskSectionBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookTaskSectionAdapter extends BaseSectionMultiItemQuickAdapter<BookTaskSectionBean, BaseViewHolder> {
    /**
     * Concatenated straight into the sign-in progress text, so if it was never set the row reads
     * "null".
     */
    private String mContinueSignDay;
    public BookTaskSectionAdapter(List<BookTaskSectionBean> data) {
        super(R.layout.header_book_task_center, data);
        addItemType(BookTaskSectionBean.DAILY, R.layout.item_book_task_center_dialy);
        addItemType(BookTaskSectionBean.FIRST, R.layout.item_book_task_center_first);
    }

    public void setContinueSignDay(String continueSignDay) {
        mContinueSignDay = continueSignDay;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookTaskSectionBean item) {
        holder.setText(R.id.tv_task_name, item.t.getName());
        holder.setText(R.id.tv_task_intro, item.t.getIntro());
        ImageLoader2.setImageUri(((SimpleDraweeView) holder.getView(R.id.iv_task_icon)), item.t.getIcon());

        switch (item.getItemType()) {
            case BookTaskSectionBean.DAILY:
                // The sign view shows only for the task whose name equals the sign-in literal;
                // task names, not ids, choose the branch.
                holder.setVisible(R.id.tv_task_sign, "签到".equals(item.t.getName()));
                if ("签到".equals(item.t.getName())) {
                    holder.setText(R.id.tv_task_progress, "已连签" + mContinueSignDay + "天");
                    holder.setText(R.id.tv_task_do, "查看排行");
                    holder.setEnabled(R.id.tv_task_do, true);
                } else if ("推荐".equals(item.t.getName())) {
                    holder.setText(R.id.tv_task_progress, "");
                    holder.setText(R.id.tv_task_do, "立即推荐");
                    holder.setEnabled(R.id.tv_task_do, true);
                } else {
                    // The action stays enabled until the finished count equals the task count; a
                    // finished count past the total still leaves it enabled.
                    holder.setEnabled(R.id.tv_task_do, item.t.getFinished_count() != item.t.getTask_count());
                    holder.setText(R.id.tv_task_do, "继续完成");
                    SpannableString ss = new SpannableString("已完成" + item.t.getFinished_count() + "/" + item.t.getTask_count());
                    // The first span greys the whole text, then the second recolours it from index
                    // 3, just after the three-character prefix, so for 2 of 5 the prefix stays
                    // grey and "2/5" takes the primary colour.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_text_949aa9)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary)), 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_task_progress, ss);
                }

                holder.addOnClickListener(R.id.tv_task_sign);
                holder.addOnClickListener(R.id.tv_task_do);
                break;
            case BookTaskSectionBean.FIRST:
                holder.setText(R.id.tv_task_progress, item.t.isIs_finished() ? "已抢到" : "未抢到");
                break;
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, BookTaskSectionBean item) {
        helper.setText(R.id.tv_section_name, item.header);
        // The divider shows for every header except the one at data index 0; indexOf scans the
        // list and matches with equals.
        helper.setGone(R.id.line_view, getData().indexOf(item) != 0);
    }
}
