/*
 * Shows a list of page labels and marks the row at the stored position as selected.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ListenBookDownloadPageBean;

import java.util.List;

public class ListenBookDownloadPageAdapter extends CommonAdapter<ListenBookDownloadPageBean> {

    private int mSeletedPos = 0;

    public ListenBookDownloadPageAdapter(Context context, List<ListenBookDownloadPageBean> list) {
        super(context, R.layout.item_listen_book_download_page, list);
    }

    /**
     * Stores the position and rebinds all rows, so only that one shows as selected.
     */
    public void setSeletedPos(int seletedPos) {
        mSeletedPos = seletedPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder viewHolder, ListenBookDownloadPageBean item, int pos) {
        viewHolder.setText(R.id.tv_text, item.getTextLabel());
        // The selected state is recomputed on every bind, so a recycled view does not keep an
        // earlier selection.
        viewHolder.getView(R.id.tv_text).setSelected(mSeletedPos == pos);
    }
}
