/*
 * Returns a new bitmap cut from the drawable's own bitmap, whatever scaling the view applies on
 * screen.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The crop screen's picture: clip() gives its centred square, the part an avatar keeps. */
public class ClipSquareImageView extends ImageView {

    public ClipSquareImageView(Context context) {
        super(context);
    }

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap clip() {
        Drawable drawable = getDrawable();
        // Only a bitmap drawable can be cut; any other drawable, or none, gives null.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The side is the shorter dimension and the longer one's excess is split evenly, e.g. 300
        // by 200 gives side 200 at x 50, y 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
