/*
 * Renders live search suggestions of two row types: book matches with the search key highlighted,
 * and banner rows with a rounded image and channel title. The caller sets the key through setKey
 * before binding. Rows already on screen keep their old highlighting until they are rebound, since
 * setKey requests no refresh. Book rows switch their icon and author-view visibility on whether
 * the match carries a pen name.
 */
package com.zentadex.quatetix.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.SearchBannerBean;
import com.zentadex.quatetix.model.bean.SearchItemBean;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

public class SearchDynamicAdapter extends BaseMultiItemQuickAdapter<SearchItemBean, BaseViewHolder> {
    /**
     * Text to highlight; it stays null until setKey runs and is passed to
     * StringUtils.highlightKeyword as is.
     */
    private String key;

    public SearchDynamicAdapter(@Nullable List<SearchItemBean> data) {
        super(data);
        addItemType(SearchItemBean.BOOK, R.layout.item_book_search);
        addItemType(SearchItemBean.BANNER, R.layout.item_banner_dynamic_search);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemBean item) {
        switch (item.getItemType()) {
            case SearchItemBean.BOOK:
                BookBean bookBean = item.getBookBean();
                TextView tvName = helper.getView(ViewIds.tv_bookname);
                TextView tvAuthor = helper.getView(ViewIds.tv_author);
                // highlightKeyword returns markup, which Html.fromHtml turns into styled text for
                // the view.
                tvName.setText(Html.fromHtml(StringUtils.highlightKeyword(key, bookBean.getV_book())));

                // With a pen name the row is treated as an author match: the name view is
                // overwritten with the highlighted pen name and the author icon is shown.
                // Otherwise the title stays and the author view is hidden but keeps its space
                // (INVISIBLE, not GONE).
                if (null != bookBean.getPenname()) {
                    helper.setImageResource(ViewIds.iv_tag, R.mipmap.ic_search_author);
                    tvName.setText(Html.fromHtml(StringUtils.highlightKeyword(key, bookBean.getPenname())));
                    tvAuthor.setVisibility(View.VISIBLE);
                } else {
                    tvAuthor.setVisibility(View.INVISIBLE);
                    helper.setImageResource(ViewIds.iv_tag, R.mipmap.ic_search_book);
                }


                break;
            case SearchItemBean.BANNER:
                // The radius 4 here is in raw pixels, unlike the dp-converted radii in the other
                // adapters.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4));
                SearchBannerBean bean = item.getSearchBannerBean();

                ImageView ivBanner = helper.getView(ViewIds.iv_banner);
                TextView tvChannel = helper.getView(ViewIds.tv_channel);
                Glide.with(helper.itemView.getContext())
                        .load(bean.getImg())
                        .apply(options)
                        .into(ivBanner);
                tvChannel.setText(bean.getTitle());
                break;
        }
    }
}
