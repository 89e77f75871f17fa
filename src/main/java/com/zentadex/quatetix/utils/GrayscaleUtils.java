/*
 * Turns a whole window gray by drawing its decor view through a color filter with zero saturation.
 */
package com.zentadex.quatetix.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

public class GrayscaleUtils {

    /**
     * 设置窗口开启灰度模式
     *
     * @param enable 是否开启灰度模式
     */
    public static void setGrayscale(Window window, boolean enable) {
        //开启灰度模式，才设置
        if (!enable) {
            // Passing false only returns early; it does not clear a grayscale layer set by an
            // earlier call.
            return;
        }

        View decorView = window.getDecorView();
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // A hardware layer on the decor view sends the entire view tree through this paint, so
        // every child view is grayed at once.
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
