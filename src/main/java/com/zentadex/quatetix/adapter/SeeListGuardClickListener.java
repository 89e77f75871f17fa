/*
 * Starts GuardCardActivity from the discover list adapter's context and passes no book, so each
 * badge opens the same screen.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.GuardCardActivity;

/** A book's guard badge opens the guard cards. */
class SeeListGuardClickListener implements View.OnClickListener {
    private final SeeListAdapter adapter;

    SeeListGuardClickListener(SeeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, GuardCardActivity.class));
    }
}
