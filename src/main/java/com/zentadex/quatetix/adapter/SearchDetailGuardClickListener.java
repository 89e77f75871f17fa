/*
 * Starts GuardCardActivity from the search detail adapter's context and passes no book, so each
 * badge opens the same screen.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.GuardCardActivity;

/** A book's guard badge opens the guard cards. */
class SearchDetailGuardClickListener implements View.OnClickListener {
    private final SearchDetailAdapter adapter;

    SearchDetailGuardClickListener(SearchDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, GuardCardActivity.class));
    }
}
