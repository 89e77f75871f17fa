/*
 * Opens NewBookInfoActivity for the book tapped in one section's grid of the discover list. It
 * passes the book's getBook() as "book" and its getV_book() as "vbook".
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.BookDetail;

/** A book in a row's grid opens its page. */
class SeeGridItemClickListener implements AdapterView.OnItemClickListener {
    private final NewSeeAdapter adapter;
    private final int row;

    SeeGridItemClickListener(NewSeeAdapter adapter, int row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // row picks the section in adapter.data and position picks the book in that section's
        // getList(). Both are read at tap time.
        BookDetail book = adapter.data.get(row).getList().get(position);
        Intent intent = new Intent(adapter.context, NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        adapter.context.startActivity(intent);
    }
}
