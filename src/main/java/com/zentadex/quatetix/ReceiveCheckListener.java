/*
 * Writes the switch's new checked state into the stored preference on every change, so no separate
 * save step is needed.
 */
package com.zentadex.quatetix;

import android.widget.CompoundButton;

import com.zentadex.quatetix.util.PreferenceUtil;

/** The setting that receives update notices. */
class ReceiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    ReceiveCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.setReceiveEnabled(activity, isChecked);
    }
}
