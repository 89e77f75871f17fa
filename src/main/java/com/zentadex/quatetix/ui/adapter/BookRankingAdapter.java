/*
 * RecyclerView adapter for ranking-list entries: each row shows a section's title and loads its
 * icon into the rank image with Glide.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookSectionBean;

import java.util.List;

/**
 * 书籍排行:排行榜的adapter
 */

public class BookRankingAdapter extends CommonAdapter<BookSectionBean> {

    public BookRankingAdapter(Context context, List<BookSectionBean> data) {
        super(context, R.layout.item_ranking_footer, data);
    }

    @Override
    protected void convert(ViewHolder holder, BookSectionBean sectionBean, int position) {
        holder.setText(R.id.tv_name,sectionBean.getTitle());
        Glide.with(mContext).load(sectionBean.getIcon()).into((ImageView) holder.getView(R.id.iv_rank));
    }
}
