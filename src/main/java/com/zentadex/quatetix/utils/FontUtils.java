package com.zentadex.quatetix.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a font from the app's assets (e.g. "fonts/DIN-Bold.otf") on a TextView; each font is loaded
 * once.
 */
public class FontUtils {
    /** The numbers font of the money and rank labels. */
    private static final String DEFAULT_FONT = "fonts/DIN-Bold.otf";
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static void setFont(TextView textView, String assetPath) {
        if (textView == null) {
            return;
        }
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        textView.setTypeface(typeface);
    }

    public static void setTypeface(TextView textView, String assetPath) {
        setFont(textView, assetPath);
    }

    public static void applyFont(TextView textView, String assetPath) {
        setFont(textView, assetPath);
    }

    public static void applyFont(TextView textView) {
        setFont(textView, DEFAULT_FONT);
    }
}
