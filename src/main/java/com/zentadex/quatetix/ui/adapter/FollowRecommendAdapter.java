/*
 * Shows recommended books, with title and cover, for the top section of the follow page. For each
 * row it also reports an exposure event to the analytics SDK through SensorsUtils.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;

import java.util.List;

/**
 * @描述: 追书顶部推荐adapter
 */

public class FollowRecommendAdapter extends CommonAdapter<BookBean> {

    public FollowRecommendAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_follow_recommend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean item, final int position) {
        holder.setText(R.id.tv_bookname, item.getV_book());
        ImageLoader2.loadCover((SimpleDraweeView) holder.getView(R.id.iv_bookcover),
                item.getImg_url());

        // The event is sent inside convert, so it fires each time the row is bound rather than
        // once per book; a row that is redrawn or scrolled back into view reports again.
        // exposure_location is the row position, counted from 0.
        SensorsUtils.trackEvent("NovelExposure",
                PropertyBuilder.newInstance()
                        .append("book_name", item.getV_book())
                        .append("book_id", item.getBook())
                        .append("author_id", item.getAuthorId())
                        .append("author_name", item.getPenname())
                        .append("category", item.getClass_a())
                        .append("exposure_page", "追书")
                        .append("exposure_section", "顶部推荐")
                        .append("exposure_location", position));
    }
}
