/*
 * Its tag is dropped from usedDanmuTops, which frees that row, and its view is removed from
 * tanmuContainer.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.view.animation.Animation;

/** A danmu that has crossed the screen leaves it and frees its row. */
class DanmuAnimationListener implements Animation.AnimationListener {
    private final ReadBookActivity activity;
    private final View view;

    DanmuAnimationListener(ReadBookActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.usedDanmuTops.remove(view.getTag());
        // The removal is posted rather than done at once, so the view isn't removed while its own
        // animation callback is still running.
        activity.handler.post(() -> activity.tanmuContainer.removeView(view));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
