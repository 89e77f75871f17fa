/*
 * Lists book search results as rows of name and pen name. A tap on a row's add icon is reported,
 * with that book and its position, to the listener given to setOnAddClickListener. Without a
 * listener the tap is ignored.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;

import java.util.List;

/**
 * 推书的时候选择推荐书籍的适配器
 */
public class CommunityAddbookSearchAdapter extends CommonAdapter<BookBean> {

    public CommunityAddbookSearchAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_community_addbook_search, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookBean book, int position) {
        // The empty-string concatenation flattens the parsed HTML to plain text, dropping tags and
        // styling.
        holder.setText(R.id.tv_item_name, "" + Html.fromHtml(book.getV_book()));
        holder.setText(R.id.tv_item_author, book.getPenname());
        holder.setOnClickListener(R.id.iv_item_add, view -> {
            if (mOnAddClickListener != null) {
                mOnAddClickListener.onAdd(book, position);
            }
        });
    }

    private OnAddClickListener mOnAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAdd(BookBean book, int position);
    }
}
