package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.BookDetail;

/** A book of a discover list opens its page, with the cover the row showed. */
class SeeListItemClickListener implements View.OnClickListener {
    private final SeeListAdapter adapter;
    private final int position;
    private final String cover;

    SeeListItemClickListener(SeeListAdapter adapter, int position, String cover) {
        this.adapter = adapter;
        this.position = position;
        this.cover = cover;
    }

    @Override
    public void onClick(View v) {
        BookDetail book = adapter.data.get(position);
        Intent intent = new Intent(adapter.context, NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        intent.putExtra("bookcover", cover);
        adapter.context.startActivity(intent);
    }
}
