package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * View helpers of the ad lines and animations: taking a view out of its parent, where it is on the
 * screen or in its window, rounded corners, and blocking touches on an activity for a while.
 */
public class ViewUtils2 {

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void getLocationInWindow(View view, int[] location) {
        view.getLocationInWindow(location);
    }

    public static void getLocationOnScreen(View view, int[] location) {
        view.getLocationOnScreen(location);
    }

    public static void getViewLocation(View view, int[] location) {
        view.getLocationOnScreen(location);
    }

    public static void getLocation(View view, int[] location) {
        view.getLocationOnScreen(location);
    }

    /** Clips the view to a rounded rectangle of the radius (pixels). */
    public static void setRoundCorner(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** With false, the activity's window ignores touches until it is set true again. */
    public static void setActivityTouchable(Activity activity, boolean touchable) {
        if (activity == null) {
            return;
        }
        if (touchable) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** The x scale of the matrix. */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Runs the action on the view's next animation frame. */
    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
