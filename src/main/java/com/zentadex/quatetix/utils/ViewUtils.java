package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers of the reader's pages: a bitmap cached in a view's tag, the activity behind a
 * context, taking a view out of its parent, and its place on the screen.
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
        ViewUtils2.removeFromParent(view);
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
}
