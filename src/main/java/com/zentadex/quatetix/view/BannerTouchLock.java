package com.zentadex.quatetix.view;

import android.view.MotionEvent;
import android.view.View;

/** Tells a banner's auto-scroll whether a finger is on the banner, so it doesn't turn the page then. */
public class BannerTouchLock implements View.OnTouchListener {
    private volatile boolean touching;

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return false;
    }
}
