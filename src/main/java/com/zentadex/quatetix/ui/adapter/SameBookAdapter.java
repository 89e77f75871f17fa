/*
 * Binds a list of BookBean items into vertical book rows and shows no more than three of them. For
 * each row, convert loads the cover image through Glide with rounded corners and fills in the book
 * name and pen name.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 同类书籍适配器，最多显示3本
 */

public class SameBookAdapter extends CommonAdapter<BookBean> {
    public SameBookAdapter(Context context, List datas) {
        super(context, R.layout.item_book_vertical, datas);
    }

    @Override
    public int getCount() {
        // Caps the row count at three: five books give 3 rows, two books give 2, and an empty list
        // gives 0. Items past the third are never bound.
        return super.getCount() > 3 ? 3 : super.getCount();
    }

    @Override
    protected void convert(ViewHolder holder, BookBean item, int position) {
        // The corner radius is the value of ScreenUtils.dpToPx(5), with a margin of 0.
        Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dpToPx(5), 0))).into((ImageView) holder.getView(R.id.iv_bookcover));
        holder.setText(R.id.tv_bookname, item.getV_book());
        holder.setText(R.id.tv_author, item.getPenname());
    }

}
