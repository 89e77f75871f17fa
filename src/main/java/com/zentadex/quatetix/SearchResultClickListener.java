/*
 * Opens the book detail screen for a tapped result on the search screen, with the same two extras
 * as the dropdown but leaving the search screen open.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.BookDetail;

/** A search result opens its book. */
class SearchResultClickListener implements AdapterView.OnItemClickListener {
    private final SearchActivity activity;

    SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's resultAdapter data directly, so the list on screen
        // must be backed by that adapter.
        BookDetail book = activity.resultAdapter.getData().get(position);
        Intent intent = new Intent(activity, NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        activity.startActivity(intent);
    }
}
