/*
 * Fades a view's alpha from 1.0 to 0.5 over 100 ms and calls done when the animation ends, leaving
 * the view at half opacity.
 */
package com.zentadex.quatetix.ui.component.animator.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.viewaction.ViewAction;

/**
 * 透明度动画
 */
public class AlphaAnimator implements ViewAction {

    @Override
    public void dispatch(View target, final Done done) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.5f);
        animator.setDuration(100);
        animator.start();
        // done is called only from onAnimationEnd, which also fires after a cancel, so the caller
        // is signalled either way.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                done.call();
            }
        });
    }
}
