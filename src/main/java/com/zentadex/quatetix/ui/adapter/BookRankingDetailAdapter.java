/*
 * Renders ranked books as horizontal rows: a cover, an optional decoration overlay, and a numbered
 * corner badge coloured by rank. Each row also shows the name, author and intro, a formatted count
 * and a tiered guard icon. Both the overlay and the guard icon are reset on each bind, so recycled
 * rows carry nothing over from earlier books.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookRankingDetailAdapter extends CommonAdapter<BookBean> {
    public BookRankingDetailAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_rank_book_horizontal, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean t, int position) {
        SimpleDraweeView ivCover = holder.getView(R.id.iv_bookcover);
        ImageLoader2.loadImage(ivCover, t.getImg_url());
        // 守护装扮
        if (!StringUtils.isEmpty(t.getDress_url())) {
            WrapContentDraweeView guardPic = holder.getView(R.id.iv_guard_dress);
            guardPic.setImageURI(t.getDress_url());

            holder.setVisible(R.id.iv_guard_dress, true);
        } else {
            holder.setVisible(R.id.iv_guard_dress, false);
        }
        // 排名角标
        holder.setVisible(R.id.tv_rank, true);
        // The badge shows a rank counted from 1, so position 0 prints "1"; the first three
        // positions each get their own background and all later ones share one.
        holder.setText(R.id.tv_rank, (position + 1) + "");
        if (position == 0) {
            holder.setBackgroundRes(R.id.tv_rank, R.drawable.layer_list_triangle_red);
        } else if (position == 1) {
            holder.setBackgroundRes(R.id.tv_rank, R.drawable.layer_list_triangle_orange);
        } else if (position == 2) {
            holder.setBackgroundRes(R.id.tv_rank, R.drawable.layer_list_triangle_color_primary);
        } else {
            holder.setBackgroundRes(R.id.tv_rank, R.drawable.layer_list_triangle_black_transparent_middle);
        }

        holder.setText(R.id.tv_bookname, t.getV_book());
        holder.setText(R.id.tv_author, t.getPenname());
        // Concatenating the Spanned from Html.fromHtml with a string calls toString, so tags are
        // parsed away but any styling is dropped, leaving plain text.
        holder.setText(R.id.tv_intro, "" + Html.fromHtml(t.getIntro()));
        // The public size is the default count; a non-empty ticket count replaces it.
        holder.setText(R.id.tv_booknum, StringUtils.formatWanNumber(t.getPublic_size()));
        if (!StringUtils.isEmpty(t.getTicket_count())) {
            holder.setText(R.id.tv_booknum, StringUtils.formatWanNumber(t.getTicket_count()));
        }

        // Hidden first so a recycled row loses any earlier icon; the checks run gold, silver,
        // bronze, so only the highest tier with a count above zero is shown.
        holder.setVisible(R.id.iv_guard, false);
        if (t.getGuard_gp01() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_gold);
        } else if (t.getGuard_gp02() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_silver);
        } else if (t.getGuard_gp03() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_bronze);
        }
    }
}
