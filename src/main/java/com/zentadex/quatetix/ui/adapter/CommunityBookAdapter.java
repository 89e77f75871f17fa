/*
 * Lists the books chosen for a community, each with cover, title and pen name, and a delete icon
 * whose taps go to an OnDeleteBookListener with the book and its position. The whole book list can
 * be swapped through setBooks.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @描述: 社区指定书adapter
 */

public class CommunityBookAdapter extends CommonAdapter<BookBean> {

    private OnDeleteBookListener onDeleteListener;

    public CommunityBookAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_community_book, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookBean item, final int position) {
        ImageLoader2.loadCover((SimpleDraweeView) holder.getView(R.id.iv_bookcover),
                item.getImg_url());

        // Concatenating with an empty string turns the parsed HTML into plain text, which removes
        // tags and drops any styling.
        holder.setText(R.id.tv_item_name, Html.fromHtml(item.getV_book()) + "");
        holder.setText(R.id.tv_item_author, item.getPenname());

        holder.setOnClickListener(R.id.iv_add_book_item_delete, v -> onDeleteBookClick(item, position, v));

    }


    private void onDeleteBookClick(BookBean item, int position, View view) {
        if (onDeleteListener != null) {
            onDeleteListener.onDeleteBook(item, position);
        }
    }

    /**
     * Only replaces the list reference the adapter reads from, without copying it. Nothing here
     * redraws, so the caller must request a refresh, and later changes to the passed list show up
     * in the adapter.
     */
    public void setBooks(List<BookBean> books) {
        this.mDatas = books;
    }

    public void setOnDeleteBookListener(OnDeleteBookListener onDeleteBookListener) {
        this.onDeleteListener = onDeleteBookListener;
    }

    public interface OnDeleteBookListener {

        void onDeleteBook(BookBean bookBean, int position);
    }

}
