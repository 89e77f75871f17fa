package com.zentadex.quatetix;

import android.widget.RadioGroup;

/** The ban panel's choice: the checked option's place, from 1, is what the ban is sent with. */
class BlockOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final ReviewActivity s;

    BlockOptionCheckedListener(ReviewActivity s) {
        this.s = s;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        s.blockDuration = group.indexOfChild(group.findViewById(checkedId)) + 1;
    }
}
