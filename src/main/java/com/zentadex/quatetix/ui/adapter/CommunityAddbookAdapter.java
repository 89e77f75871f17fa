/*
 * Binds each chosen book to a row showing its cover, name and pen name. Taps on the row's delete
 * icon go to the listener registered through setOnDeleteClickListener.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;

import java.util.List;

/**
 * 推书的时候选择推荐书籍的适配器
 */
public class CommunityAddbookAdapter extends CommonAdapter<BookBean> {

    public CommunityAddbookAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_community_book, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookBean book, int position) {
        Glide.with(mContext).load(book.getImg_url()).into((ImageView) holder.getView(R.id.iv_item_book));
        // Concatenating with an empty string turns the parsed HTML into a plain string, so tags
        // are stripped and any styling is dropped.
        holder.setText(R.id.tv_item_name, "" + Html.fromHtml(book.getV_book()));
        holder.setText(R.id.tv_item_author, book.getPenname());
        // The tap passes on the book and its position from when the row was bound; with no
        // listener set it is ignored.
        holder.setOnClickListener(R.id.iv_add_book_item_delete, v -> {
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onDeleteBook(book, position);
            }
        });
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setDataList(List<BookBean> books) {
        // Only replaces the list reference the base adapter reads from; no redraw is requested
        // here.
        mDatas = books;
    }

    public interface OnDeleteClickListener {
        void onDeleteBook(BookBean book, int position);
    }
}
