package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by the registry): one panel inside a PanelContainer; its children are the panel's content. The layout names
 * the view that brings it up with app:panel_trigger="@id/...".
 */
public class PanelView extends FrameLayout implements IPanelView {

    private int triggerViewId = View.NO_ID;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int attr = context.getResources().getIdentifier("panel_trigger", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            triggerViewId = a.getResourceId(0, View.NO_ID);
            a.recycle();
        }
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
