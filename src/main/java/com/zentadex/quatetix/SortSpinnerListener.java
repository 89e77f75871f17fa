package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** The block panel's choice: a lasting (permanent) or a seven-day (temporary) ban. */
class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final TieziActivity activity;

    SortSpinnerListener(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.banType = activity.banOptions[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
