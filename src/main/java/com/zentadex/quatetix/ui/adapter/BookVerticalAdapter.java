/*
 * Shows up to three books in a vertical list, loading each cover through ImageLoader2 and filling
 * in the title and pen name.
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

public class BookVerticalAdapter extends CommonAdapter<BookBean> {
    /**
     * The raw List is passed on without a type check, and convert receives each entry as a
     * BookBean.
     */
    public BookVerticalAdapter(Context context, List bookBeans) {
        super(context, R.layout.item_book_vertical, bookBeans);
    }

    @Override
    public int getCount() {
        // Caps the row count at three: five books give three rows, two give two, and an empty list
        // gives none.
        return Math.min(super.getCount(), 3);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BookBean item, int position) {
        ImageLoader2.loadImage((SimpleDraweeView) viewHolder.getView(R.id.iv_bookcover), item.getImg_url());
        viewHolder.setText(R.id.tv_bookname, item.getV_book());
        viewHolder.setText(R.id.tv_author, item.getPenname());
    }
}
