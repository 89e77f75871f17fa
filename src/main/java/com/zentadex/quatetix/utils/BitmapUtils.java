package com.zentadex.quatetix.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Views drawn into bitmaps, for the reader's pages (which draw bitmaps, not views) and the share
 * picture.
 */
public class BitmapUtils {

    /** Lays the view out at width x height, scaled, and draws it on the background colour. */
    public static Bitmap createBitmap(View view, int bgColor, int width, int height, float scale) {
        Bitmap bitmap = createBitmapNoBackground(view, width, height, scale);
        Bitmap withBackground = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withBackground);
        canvas.drawColor(bgColor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        return withBackground;
    }

    public static Bitmap createBitmapNoBackground(View view, int width, int height) {
        return createBitmapNoBackground(view, width, height, 1f);
    }

    private static Bitmap createBitmapNoBackground(View view, int width, int height, float scale) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }

    /** The view as it is laid out now. */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return ViewUtils.drawableToBitmap(drawable);
    }
}
