/*
 * Listens to touches on the reply list and hides the keyboard when the user drags while the input
 * bar is showing.
 */
package com.zentadex.quatetix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** Scrolling the replies puts the keyboard and the reply box away. */
class ScrollTouchListener implements View.OnTouchListener {
    private final ReplyActivity activity;

    ScrollTouchListener(ReplyActivity activity, ScrollView scrollView) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only move events trigger this, and only while the input layout is shown, so the down
        // event and plain taps do nothing here.
        if (event.getAction() == MotionEvent.ACTION_MOVE && activity.inputLayout.isShown()) {
            activity.hideKeyboard();
        }
        // Returning false hands the event on to the scroll view, so scrolling still works.
        return false;
    }
}
