/*
 * Opens the tapped search result's book page, passing its book and v_book as extras.
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.adapter.SearchAdapter;
import com.zentadex.quatetix.entity.BookDetail;

/** A search result opens its book. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseFragment fragment;

    SearchItemClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from SearchAdapter's data list at the click position, so the list's
        // adapter must be a SearchAdapter or the cast throws.
        BookDetail book = ((SearchAdapter) parent.getAdapter()).getData().get(position);
        Intent intent = new Intent(fragment.getActivity(), NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        fragment.startActivity(intent);
    }
}
