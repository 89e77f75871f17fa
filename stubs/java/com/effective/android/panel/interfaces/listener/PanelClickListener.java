package com.effective.android.panel.interfaces.listener;

import android.view.View;

/** Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): told of a tap on a panel's trigger or on the edit text, before the switch. */
public interface PanelClickListener {
    void onClickBefore(View view);
}
