/*
 * Fills item_book_horizontal rows with a book's cover, an optional guard dress overlay, title, pen
 * name, an HTML intro or recommendation text, formatted public size and at most one guard badge.
 * Each optional view has its visibility set on every bind, so a recycled row does not keep an
 * overlay or badge from an earlier book.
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

/**
 * 发现书架横向
 *
 */

public class LookBookHAdapter extends CommonAdapter<BookBean> {
    public LookBookHAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_book_horizontal, datas);

    }

    @Override
    protected void convert(ViewHolder holder, BookBean book, int position) {

        ImageLoader2.loadCoverImage((SimpleDraweeView) holder.getView(R.id.iv_bookcover), book.getImg_url());
        if (!StringUtils.isEmpty(book.getDress_url())) {
            //有守护用户信息
            WrapContentDraweeView avatarIv = holder.getView(R.id.iv_guard_dress);
            avatarIv.setImageURI(book.getDress_url());
            holder.setVisible(R.id.iv_guard_dress, true);
        } else {
            holder.setVisible(R.id.iv_guard_dress, false);
        }
        holder.setText(R.id.tv_bookname, book.getV_book());

        holder.setText(R.id.tv_author, book.getPenname());
        // Html.fromHtml parses the markup, and concatenating with "" turns the Spanned into a
        // plain String, which drops its styling.
        holder.setText(R.id.tv_intro, "" + Html.fromHtml(book.getIntro()));
        // Recommended books (is_tuijian equal to 1) replace the intro just set with their
        // tuijian_ad text.
        if (book.getIs_tuijian() == 1) {
            holder.setVisible(R.id.iv_recommend, true);
            holder.setText(R.id.tv_intro, "" + Html.fromHtml(book.getTuijian_ad()));
        } else {
            holder.setVisible(R.id.iv_recommend, false);
        }


        holder.setText(R.id.tv_booknum, StringUtils.formatWanNumber(book.getPublic_size()));

        // The badge is hidden by default. The first positive count among gp01, gp02 and gp03 picks
        // gold, silver or bronze, so a book with both gp01 and gp03 above zero shows only gold.
        holder.setVisible(R.id.iv_guard, false);
        if (book.getGuard_gp01() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_gold);
        } else if (book.getGuard_gp02() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_silver);
        } else if (book.getGuard_gp03() > 0) {
            holder.setVisible(R.id.iv_guard, true);
            holder.setImageResource(R.id.iv_guard, R.mipmap.icon_guard_bronze);
        }
    }

}
