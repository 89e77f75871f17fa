/*
 * Opens the book page for the tapped ranking entry, passing the entry's book and v_book values as
 * the "book" and "vbook" extras.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.BookDetail;

/** A ranked book opens its page. */
class BookItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;

    BookItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be BookDetail instances, since any other type fails this cast.
        BookDetail book = (BookDetail) parent.getAdapter().getItem(position);
        activity.startActivity(new Intent(activity, NewBookInfoActivity.class)
                .putExtra("book", book.getBook()).putExtra("vbook", book.getV_book()));
    }
}
