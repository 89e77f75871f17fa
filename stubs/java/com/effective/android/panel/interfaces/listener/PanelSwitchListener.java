package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

/** Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): told when the keyboard, a panel or nothing comes up below the content. */
public interface PanelSwitchListener {
    void onKeyboard();

    void onNone();

    void onPanel(IPanelView panelView);

    void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
