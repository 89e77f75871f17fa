/*
 * Binds book search results into list rows showing the title and pen name, and forwards taps on a
 * row's add icon to the listener set through setOnAddBookListener. The adapter only reports the
 * tapped book and its position; whatever adding means is up to the listener.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;

import java.util.List;

/**
 * @描述: 社区选书search adapter
 */

public class AddBookSearchAdapter extends CommonAdapter<BookBean> {

    private OnAddBookListener onAddListener;

    public AddBookSearchAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_community_addbook_search, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookBean item, final int position) {

        // The title is parsed as HTML and then concatenated with an empty string, which turns the
        // Spanned result into a plain String, so markup tags are removed and no styling is kept.
        holder.setText(R.id.tv_item_name, Html.fromHtml(item.getV_book()) + "");
        holder.setText(R.id.tv_item_author, item.getPenname());

        holder.setOnClickListener(R.id.iv_item_add, v -> onAddBookClick(item, position, v));

    }


    /**
     * Taps that arrive before a listener is set are ignored.
     */
    private void onAddBookClick(BookBean item, int position, View view) {
        if (onAddListener != null) {
            onAddListener.onAdd(item, position);
        }
    }

    public void setOnAddBookListener(OnAddBookListener onAddBookListener) {
        this.onAddListener = onAddBookListener;
    }

    public interface OnAddBookListener {

        void onAdd(BookBean bookBean, int position);
    }

}
