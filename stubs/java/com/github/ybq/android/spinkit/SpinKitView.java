package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by the registry): a
 * progress bar that spins a SpriteFactory sprite while it is shown.
 */
public class SpinKitView extends ProgressBar {

    private SpriteFactory.Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        // The layout's style and colour are ignored here, so every view spins the same white
        // twelve-dot circle. Android-SpinKit reads both from the SpinKit_Style and SpinKit_Color
        // attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
    }

    public void setIndeterminateDrawable(SpriteFactory.Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        if (getVisibility() == VISIBLE) {
            d.start();
        }
    }

    public void setColor(int color) {
        if (sprite != null) {
            sprite.setColor(color);
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (sprite != null) {
            if (visibility == VISIBLE) {
                sprite.start();
            } else {
                sprite.stop();
            }
        }
    }
}
