/*
 * Lists chapters for download using the same row layout as the chapter list. The count and VIP
 * markers are hidden, and the title colour shows whether BookCacheManager reports the chapter as
 * cached.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.session.BookCacheManager;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;

import java.util.List;

public class BookDownloadCategoryAdapter extends CommonAdapter<ChapterListBean> {

    public BookDownloadCategoryAdapter(Context context, List<ChapterListBean> mDataList) {
        super(context, R.layout.item_category, mDataList);
    }

    @Override
    protected void convert(ViewHolder holder, ChapterListBean item, int position) {
        TextView title = holder.getView(R.id.tv_chapter);
        TextView visitNum = holder.getView(R.id.tv_visitnum);
        TextView comment = holder.getView(R.id.tv_comment);
        ImageView vip = holder.getView(R.id.iv_vip);

        title.setText(item.getV_chapter());
        // These three markers are hidden on every bind in this list, whatever the item holds.
        visitNum.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        vip.setVisibility(View.GONE);
        // A null book id counts as not cached and skips the cache lookup. Cached chapters get the
        // primary text colour, and all others get the muted one.
        if (item.getBookId() != null && BookCacheManager.getInstance().isBookCached(item.getBookId(), item.getChapter())) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_primary));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_949aa9));
        }
    }
}
