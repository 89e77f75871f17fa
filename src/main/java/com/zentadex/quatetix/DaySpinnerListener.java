/*
 * Stores the spinner's chosen ban length in ReplyActivity.banDays by looking the position up in
 * dayValues.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** The ban's length: 1, 3 or 10 days. */
class DaySpinnerListener implements AdapterView.OnItemSelectedListener {
    private final ReplyActivity activity;

    DaySpinnerListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // dayValues must list the lengths in the spinner's item order.
        activity.banDays = activity.dayValues[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
