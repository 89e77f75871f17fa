package com.zentadex.quatetix;

import com.zentadex.quatetix.view.PickerView;

/** The hour picked for a timed release (WorkTimerActivity). */
class HourSelectListener implements PickerView.OnSelectListener {
    private final WorkTimerActivity activity;

    HourSelectListener(WorkTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        activity.hour = text;
    }
}
