/*
 * Saves each change of the switch straight to preferences through
 * PreferenceUtil.setKeyTurnEnabled, with the activity as context; nothing else on the screen is
 * updated.
 */
package com.zentadex.quatetix;

import android.widget.CompoundButton;

import com.zentadex.quatetix.util.PreferenceUtil;

/** The setting that turns pages with the volume keys. */
class KeyTurnCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    KeyTurnCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.setKeyTurnEnabled(activity, isChecked);
    }
}
