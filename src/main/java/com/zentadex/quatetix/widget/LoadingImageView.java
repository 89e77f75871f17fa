/*
 * Spins its image about its own centre, one full turn per second, until the rotation is cleared.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading image that turns about its centre while loading goes on.
 */
public class LoadingImageView extends AppCompatImageView {

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One turn a second, until cancelRotateAnimation. */
    public void startRotateAnimation() {
        // Pivot values of 0.5 relative to the view itself place the rotation centre in the middle
        // of the view.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // A linear interpolator keeps the speed constant, so the spin does not slow down at the
        // end of each repeat.
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void cancelRotateAnimation() {
        // Clearing the animation stops it and draws the image unrotated again.
        clearAnimation();
    }
}
