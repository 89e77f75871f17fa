/*
 * Both setters ignore a null view; rounding goes through ViewUtils, which clips the view to an
 * outline, while elevation is set on the view directly.
 */
package com.zentadex.quatetix.utils;

import android.view.View;

/**
 * Rounded corners and elevation for the ad views.
 */
public class ViewHelper {

    public static void setRoundCorners(View view, float radius) {
        if (view != null) {
            ViewUtils.setRoundCorner(view, radius);
        }
    }

    public static void setCornerRadius(View view, float radius) {
        // Same effect as setRoundCorners, with the radius in pixels.
        setRoundCorners(view, radius);
    }

    public static void setElevation(View view, float elevation) {
        if (view != null) {
            view.setElevation(elevation);
        }
    }
}
