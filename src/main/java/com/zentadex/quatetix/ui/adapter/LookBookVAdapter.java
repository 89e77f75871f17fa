/*
 * Fills item_book_vertical rows with each BookBean's cover, title and pen name. The cover is
 * loaded through ImageLoader2.loadImage rather than loadCoverImage. The constructor accepts a raw
 * List, whose elements convert receives as BookBean.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 发现书架纵向
 */

public class LookBookVAdapter extends CommonAdapter<BookBean> {
    public LookBookVAdapter(Context context, List datas) {
        super(context, R.layout.item_book_vertical, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean book, int position) {
        ImageLoader2.loadImage((SimpleDraweeView) holder.getView(R.id.iv_bookcover), book.getImg_url());
        holder.setText(R.id.tv_bookname, book.getV_book());

        holder.setText(R.id.tv_author, book.getPenname());

    }

}
