/*
 * Shows recommended books on the shelf as a name and cover, and reports an exposure analytics
 * event for each bound row with the book's identifiers, category and adapter position.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;

import java.util.List;

public class BookShelfRecomendAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public BookShelfRecomendAdapter(Context context, List<BookBean> datas) {
        super(R.layout.item_bookshelf_recommend, datas);
    }

    /**
     * Runs on every bind, not once per book, so a row that is scrolled back into view or refreshed
     * sends another NovelExposure event; exposure_location is the holder's adapter position at
     * that moment.
     */
    @Override
    protected void convert(BaseViewHolder holder, BookBean item) {
        holder.setText(R.id.tv_bookname, item.getV_book());
        SimpleDraweeView bookCover = holder.getView(R.id.iv_bookcover);
        ImageLoader2.setImageUri(bookCover, item.getImg_url());

        //书籍出现事件 曝光
        SensorsUtils.trackEvent("NovelExposure", PropertyBuilder.newInstance()
                .append("book_name", item.getV_book())
                .append("book_id", item.getBook())
                .append("author_id", item.getAuthorId())
                .append("author_name", item.getPenname())
                .append("category", item.getClass_a())
                .append("exposure_page", "追书")
                .append("exposure_section", "顶部推荐")
                .append("exposure_location", holder.getAdapterPosition())
        );
    }
}
