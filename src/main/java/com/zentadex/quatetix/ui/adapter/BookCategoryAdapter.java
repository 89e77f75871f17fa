/*
 * Lists chapters, showing the visit-count, comment-count and VIP markers only when their values
 * are positive. The row whose adapter position equals mCurrentSelected is highlighted in the
 * primary colour.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;

import java.util.List;

public class BookCategoryAdapter extends CommonAdapter<ChapterListBean> {

    /**
     * Adapter position of the highlighted chapter. It starts at the first row.
     */
    private int mCurrentSelected = 0;

    public BookCategoryAdapter(Context context, List<ChapterListBean> mDataList) {
        super(context, R.layout.item_category, mDataList);
    }

    public void setChapter(int mCurrentSelected) {
        this.mCurrentSelected = mCurrentSelected;
        // Rebinds every row, because both the old and the new selected rows must change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ChapterListBean item, int position) {
        TextView title = holder.getView(R.id.tv_chapter);
        TextView visitNum = holder.getView(R.id.tv_visitnum);
        TextView comment = holder.getView(R.id.tv_comment);
        ImageView vip = holder.getView(R.id.iv_vip);


        title.setText(item.getV_chapter());
        // getVisitbuy returns a string that must parse as an int. A non-numeric value makes
        // parseInt throw NumberFormatException.
        visitNum.setVisibility(Integer.parseInt(item.getVisitbuy()) > 0 ? View.VISIBLE : View.GONE);
        visitNum.setText(item.getVisitbuy());
        comment.setVisibility(item.getTucao_count() > 0 ? View.VISIBLE : View.GONE);
        comment.setText(item.getTucao_count() + "");
        vip.setVisibility(item.getIsvip() > 0 ? View.VISIBLE : View.GONE);
        // The unselected look is applied first, since a recycled holder may still carry the
        // highlight from another position.
        title.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_primary));
        title.setSelected(false);
        if (position == mCurrentSelected) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            title.setSelected(true);
        }
    }
}
