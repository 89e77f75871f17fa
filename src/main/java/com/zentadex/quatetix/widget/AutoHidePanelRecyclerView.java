/*
 * Lets a list close the input panels whenever the user starts touching it. The panel helper is set
 * from outside, and each touch-down on the list asks it to reset its state before the list handles
 * the touch normally.
 */
package com.zentadex.quatetix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

/**
 * A list under an input bar: touching it puts the keyboard and the emoticon panel away.
 */
public class AutoHidePanelRecyclerView extends RecyclerView {
    /**
     * Stays null until setPanelSwitchHelper is called; until then touches only scroll the list.
     */
    private PanelSwitchHelper panelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context) {
        super(context);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPanelSwitchHelper(PanelSwitchHelper helper) {
        panelSwitchHelper = helper;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only touch-down triggers the reset, so it runs once per gesture. The event is still
        // passed to super afterwards, so the same touch can scroll the list.
        if (e.getAction() == MotionEvent.ACTION_DOWN && panelSwitchHelper != null) {
            panelSwitchHelper.resetState();
        }
        return super.onTouchEvent(e);
    }
}
