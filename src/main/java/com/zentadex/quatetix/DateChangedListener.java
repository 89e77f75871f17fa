package com.zentadex.quatetix;

import android.widget.DatePicker;

/** The date picked for a timed release (WorkTimerActivity keeps months from 1). */
class DateChangedListener implements DatePicker.OnDateChangedListener {
    private final WorkTimerActivity activity;

    DateChangedListener(WorkTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear + 1;
        activity.day = dayOfMonth;
    }
}
