package com.zentadex.quatetix;

import android.widget.RadioGroup;

/** The ban's reason: the position of the reason checked, from 1. */
class ReplyTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final ReplyActivity activity;

    ReplyTypeCheckListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.banReason = group.indexOfChild(group.findViewById(checkedId)) + 1;
    }
}
