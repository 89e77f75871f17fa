/*
 * Shows the top three ranked users, each row pairing a fixed rank badge with the user's avatar
 * loaded through ImageLoader2.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookRankTopThreeAdapter extends CommonAdapter<BookRankUserBean.Top3Bean> {

    /**
     * One badge per position, first to third; convert indexes it by position, so the list must
     * hold at most three items, or position 3 throws ArrayIndexOutOfBoundsException.
     */
    private int[] mRankIds =
            {
                    R.mipmap.icon_rank_top_one,
                    R.mipmap.icon_rank_top_two,
                    R.mipmap.icon_rank_top_three};

    public BookRankTopThreeAdapter(Context context, List<BookRankUserBean.Top3Bean> datas) {
        super(context, R.layout.item_book_rank_top3, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookRankUserBean.Top3Bean t, int position) {
        holder.setImageResource(R.id.iv_rank, mRankIds[position]);
        SimpleDraweeView ivHead = holder.getView(R.id.iv_head);
        ImageLoader2.loadImage(ivHead, t.getUser_img_url());
    }
}
