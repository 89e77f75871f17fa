package app.ui.util;

import android.graphics.Bitmap;

/**
 * Frees bitmaps the reader pager pooled or snapshotted.
 */
public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
