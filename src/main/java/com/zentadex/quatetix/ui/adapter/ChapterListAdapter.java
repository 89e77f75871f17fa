/*
 * Renders a book's chapter list, showing each title with an optional purchase count, comment count
 * and VIP badge. The title colour depends on the style flag, the global ReadSettings night-mode
 * flag, BookCacheManager's per-chapter cache check and the selected row. Each of these is read
 * again on every bind, and setSelectedPosition redraws all rows so the highlight moves.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;

import app.session.BookCacheManager;
import app.session.ReadSettings;

import java.util.List;

public class ChapterListAdapter extends CommonAdapter<ChapterListBean> {

    /**
     * Index of the highlighted row; starts at the first chapter.
     */
    private int selectedPosition = 0;
    /**
     * When true, night mode and cache state are ignored and only the selection highlight changes
     * the title colour.
     */
    private boolean plainStyle;

    public ChapterListAdapter(Context context, List<ChapterListBean> datas, boolean plain) {
        super(context, R.layout.item_category, datas);
        this.plainStyle = plain;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ChapterListBean item, int position) {

        TextView textView = (TextView) viewHolder.getView(R.id.tv_chapter);
        TextView visitbuy = (TextView) viewHolder.getView(R.id.tv_visitnum);
        TextView comment = (TextView) viewHolder.getView(R.id.tv_comment);
        ImageView iv_vip = (ImageView) viewHolder.getView(R.id.iv_vip);

        textView.setText(item.getV_chapter());
        // Recycled rows may still be marked selected, so this is cleared before the highlight is
        // decided again below.
        textView.setSelected(false);

        // getVisitbuy must hold a decimal integer string, or parseInt throws and the bind fails;
        // "0" hides the label and "12" shows it.
        int paynum = Integer.parseInt(item.getVisitbuy());

        visitbuy.setVisibility(paynum > 0 ? View.VISIBLE : View.GONE);
        visitbuy.setText(item.getVisitbuy());

        comment.setVisibility(item.getTucao_count() > 0 ? View.VISIBLE : View.GONE);
        comment.setText(item.getTucao_count() + "");

        iv_vip.setVisibility(item.getIsvip() > 0 ? View.VISIBLE : View.GONE);

        if (plainStyle) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_normal));
        } else {
            if (ReadSettings.getInstance().isNightMode()) {
                // A chapter counts as downloaded only when it has a book id and the cache reports
                // that chapter stored; a null book id takes the not-downloaded colour.
                if (item.getBookId() != null && BookCacheManager.getInstance().isBookCached(item.getBookId(), item.getChapter())) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_text_color_night));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
                }

                // The night branch applies the highlight itself because its early return skips the
                // shared check at the end.
                if (position == selectedPosition) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_selected));
                    textView.setSelected(true);
                }

                return;
            } else {
                if (item.getBookId() != null && BookCacheManager.getInstance().isBookCached(item.getBookId(), item.getChapter())) {

                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_normal));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_undownload));
                }
            }
        }

        // Reached in plain style and in day mode; the selected colour overrides whichever colour
        // was set above.
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_selected));
            textView.setSelected(true);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, which clears the old highlight and applies the new one.
        notifyDataSetChanged();
    }
}
