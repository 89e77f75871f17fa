package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * View helpers of the reader's pages, the ad lines and animations: a bitmap cached in a view's tag,
 * the activity behind a context, taking a view out of its parent, where it is on the screen or in
 * its window, rounded corners, and blocking touches on an activity for a while.
 */
public class ViewUtils {

    /** The bitmap kept in the view's tag under the key, or null when there is none. */
    public static Bitmap getTagBitmap(View view, int key) {
        Object tag = view == null ? null : view.getTag(key);
        return tag instanceof Bitmap && !((Bitmap) tag).isRecycled() ? (Bitmap) tag : null;
    }

    public static Activity getActivity(Context context) {
        return app.ui.util.ViewUtils.getActivity(context);
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void getLocation(View view, int[] location) {
        view.getLocationOnScreen(location);
    }

    /** The drawable drawn into a bitmap of its own size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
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
