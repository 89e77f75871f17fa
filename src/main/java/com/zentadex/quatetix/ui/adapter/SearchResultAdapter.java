/*
 * Renders full search results as horizontal book rows and banner rows. Book rows load the cover
 * and an optional decoration through Fresco views, highlight the search key in title, pen name and
 * intro, and format the public size with formatWanNumber. They also show at most one guard badge.
 * Banner rows load an image with Glide and set a title. The key comes from setKey and is read at
 * bind time.
 */
package com.zentadex.quatetix.ui.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.SearchBannerBean;
import com.zentadex.quatetix.model.bean.SearchItemBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchItemBean, BaseViewHolder> {

    private String key;

    public SearchResultAdapter(List<SearchItemBean> data) {
        super(data);
        addItemType(SearchItemBean.BOOK, R.layout.item_book_horizontal);
        addItemType(SearchItemBean.BANNER, R.layout.item_banner_result_search);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemBean item) {
        switch (item.getItemType()) {
            case SearchItemBean.BOOK:
                BookBean bookBean = item.getBookBean();
                ImageLoader2.displayImage((SimpleDraweeView) helper.getView(ViewIds.iv_bookcover), bookBean.getImg_url());
                // The dress overlay is shown only for a non-empty URL; the else branch hides it so
                // a recycled row doesn't keep a previous book's overlay.
                if (!StringUtils.isEmpty(bookBean.getDress_url())) {
                    ((WrapContentDraweeView) helper.getView(ViewIds.iv_guard_dress)).setImageURI(bookBean.getDress_url());
                    helper.setVisible(ViewIds.iv_guard_dress, true);
                } else {
                    helper.setVisible(ViewIds.iv_guard_dress, false);
                }


                TextView tvBook = helper.getView(ViewIds.tv_bookname);
                TextView tvAuthor = helper.getView(ViewIds.tv_author);
                tvBook.setText(Html.fromHtml(StringUtils.highlightKeyword(key, bookBean.getV_book())));
                tvAuthor.setText(Html.fromHtml(StringUtils.highlightKeyword(key, bookBean.getPenname())));
                helper.setText(ViewIds.tv_intro, Html.fromHtml(StringUtils.highlightKeyword(key, bookBean.getIntro())));
                helper.setText(ViewIds.tv_booknum, StringUtils.formatWanNumber(bookBean.getPublic_size()));
                // The guard badge is hidden first, so a book with no positive guard count ends
                // with no badge even if the recycled holder showed one.
                helper.setVisible(ViewIds.iv_guard, false);

                // Only the first positive count wins, checked in the order gp01, gp02, gp03:
                // counts 0, 3 and 5 give the silver icon.
                if (bookBean.getGuard_gp01() > 0) {
                    helper.setVisible(ViewIds.iv_guard, true);
                    helper.setImageResource(ViewIds.iv_guard, R.mipmap.icon_guard_gold);
                } else if (bookBean.getGuard_gp02() > 0) {
                    helper.setVisible(ViewIds.iv_guard, true);
                    helper.setImageResource(ViewIds.iv_guard, R.mipmap.icon_guard_silver);
                } else if (bookBean.getGuard_gp03() > 0) {
                    helper.setVisible(ViewIds.iv_guard, true);
                    helper.setImageResource(ViewIds.iv_guard, R.mipmap.icon_guard_bronze);
                }


                break;
            case SearchItemBean.BANNER:
                SearchBannerBean bean = item.getSearchBannerBean();
                ImageView ivBanner = helper.getView(ViewIds.iv_banner);
                TextView tvTitle = helper.getView(ViewIds.tv_title);

                // Glide.with(View) ties the request to the lifecycle of the screen hosting the
                // view.
                Glide.with(ivBanner).load(bean.getImg()).into(ivBanner);
                tvTitle.setText(bean.getTitle());
                break;
        }
    }
}
