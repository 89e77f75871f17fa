/*
 * Binds BookBean items into item_profile_book rows; the base CommonAdapter inflates the layout and
 * calls convert for each bound row, which loads the cover image from the book's image URL and
 * shows its name.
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

public class ProfileBookAdapter extends CommonAdapter<BookBean> {

    public ProfileBookAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_profile_book, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean item, int position) {
        // The cast requires iv_bookcover to be a SimpleDraweeView in the row layout.
        SimpleDraweeView bookcoverView = (SimpleDraweeView) holder.getView(R.id.iv_bookcover);
        ImageLoader2.loadImage(bookcoverView, item.getImg_url());
        holder.setText(R.id.tv_bookname, item.getV_book());
    }
}
