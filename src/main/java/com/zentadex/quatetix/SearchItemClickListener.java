/*
 * Opens the book detail screen for a tapped row of the search dropdown and then asks the host
 * activity to close the search.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.adapter.SearchAdapter;
import com.zentadex.quatetix.entity.BookDetail;

/** A search result opens its book and closes the search. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;

    SearchItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read back by position from the list's data, so the list's adapter must be a
        // SearchAdapter holding exactly what is shown, or the cast fails.
        BookDetail book = ((SearchAdapter) parent.getAdapter()).getData().get(position);
        Intent intent = new Intent(activity, NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        activity.startActivity(intent);
        // closeSearch is called only after the book screen has been started.
        activity.closeSearch();
    }
}
