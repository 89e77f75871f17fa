package com.zentadex.quatetix;

import android.widget.DatePicker;

/** The month picked for the devil-nut ranking; tv_done loads it. */
class RankDateChangedListener implements DatePicker.OnDateChangedListener {
    private final DevilNutRankActivity s;

    RankDateChangedListener(DevilNutRankActivity s) {
        this.s = s;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        s.year = year;
        s.monthNumber = monthOfYear + 1;
    }
}
