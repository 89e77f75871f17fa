/*
 * Shows a list of book cover choices and marks one row with a check icon. The selected index lives
 * in the adapter, starts at 0 so the first cover is marked by default, and is changed from outside
 * through setSelectedPosition.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @描述: 书装选择adapter
 */

public class BookDecorateChooseAdapter extends CommonAdapter<BookBean> {

    private int selectedPosition = 0;

    public BookDecorateChooseAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_book_decorate_choose, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean item, int position) {
        SimpleDraweeView draweeView = holder.getView(R.id.iv_cover);
        ImageLoader2.loadCover(draweeView,
                item.getImg_url());

        // Visibility is set both ways on every bind, so a recycled row that was checked loses its
        // mark.
        if (selectedPosition == position) {
            holder.setVisible(R.id.iv_gou, true);
        } else {
            holder.setVisible(R.id.iv_gou, false);

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the check moves once the rows are rebound, so callers need to refresh
     * the list afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
