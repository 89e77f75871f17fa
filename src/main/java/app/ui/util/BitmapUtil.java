package app.ui.util;

import android.graphics.Bitmap;

/**
 * Frees a page bitmap the reader no longer draws; null and already freed bitmaps are skipped.
 */
public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
