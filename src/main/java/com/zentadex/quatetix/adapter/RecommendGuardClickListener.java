/*
 * Starts GuardCardActivity from the recommend adapter's context. The badge's book is not passed,
 * so each badge opens the same screen.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.GuardCardActivity;

/** A book's guard badge opens the guard cards. */
class RecommendGuardClickListener implements View.OnClickListener {
    private final NewRecommendAdapter adapter;

    RecommendGuardClickListener(NewRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, GuardCardActivity.class));
    }
}
