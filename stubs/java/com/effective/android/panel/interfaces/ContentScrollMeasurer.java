package com.effective.android.panel.interfaces;

/**
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): how far a view of the content scrolls when a panel or the keyboard opens. This stand-in
 * shrinks the content instead of scrolling it, so it does not ask.
 */
public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
