/*
 * CoordinatorLayout behavior for a FrameLayout child; the two-argument constructor is the form
 * CoordinatorLayout uses when the behavior is named in layout XML.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class StoryCommentFragmentBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    public StoryCommentFragmentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull FrameLayout child, @NonNull View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull FrameLayout child, @NonNull View dependency) {
        // Reports the child as changed whenever the dependency is a FrameLayout, without moving
        // the child itself.
        return dependency instanceof FrameLayout;
    }

}
