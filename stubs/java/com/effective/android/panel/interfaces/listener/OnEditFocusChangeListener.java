package com.effective.android.panel.interfaces.listener;

import android.view.View;

/** Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): told when the edit text gains or loses focus. */
public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
