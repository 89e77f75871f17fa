/*
 * Reads the TagCloudLayout styleable attributes once, at construction, into plain fields: two
 * spacings, a line limit and a single-line flag. Callers then read or override them through the
 * getters and setters, and the theme is never read again.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zentadex.quatetix.R;

/**
 * 标签单元格的属性
 * <p>
 * Attribute set for TagCloudLayout
 * </p>
 */
public class TagCloudAttributes {

    /**
     * These defaults go to getDimensionPixelSize unchanged, so when an attribute is absent they
     * count as raw pixels, not dp.
     */
    private static final int DEFAULT_HORIZONTAL_SPACING = 5;
    private static final int DEFAULT_VERTICAL_SPACING = 10;
    private static final int DEFAULT_MAX_LINES = 3;

    private int horizontalSpacing;
    private int verticalSpacing;
    private int maxLines;
    private boolean singleLine;

    public TagCloudAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TagCloudLayout);
        // Attributes are read by raw styleable index (2, 3, 0, 1), so these positions must stay in
        // step with the order of the declared styleable entries.
        try {
            horizontalSpacing = typedArray.getDimensionPixelSize(2,
                    DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = typedArray.getDimensionPixelSize(3,
                    DEFAULT_VERTICAL_SPACING);
            maxLines = typedArray.getInteger(0, DEFAULT_MAX_LINES);
            singleLine = typedArray.getBoolean(1, false);
        } finally {
            typedArray.recycle();
        }
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setMaxLines(final int maxLines) {
        this.maxLines = maxLines;
    }

    public void setSingleLine(final boolean single) {
        singleLine = single;
    }

    public void setHorizontalSpacing(final int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(final int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
