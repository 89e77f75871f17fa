package com.effective.android.panel.view.panel;

/** Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): a panel that a trigger view brings up in place of the keyboard. */
public interface IPanelView {
    /** The id of the view whose tap shows this panel (View.NO_ID: none). */
    int getBindingTriggerViewId();
}
