/*
 * Closes the ranking screen when its back control is tapped, by finishing the activity the
 * listener was built with.
 */
package com.zentadex.quatetix;

import android.view.View;

/** Back closes the ranking. */
class TuhaoBackClickListener implements View.OnClickListener {
    private final TuhaoActivity activity;

    TuhaoBackClickListener(TuhaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
