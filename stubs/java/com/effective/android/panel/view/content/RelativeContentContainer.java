package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): the content above the panels, holding the edit text. */
public class RelativeContentContainer extends RelativeLayout {

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
