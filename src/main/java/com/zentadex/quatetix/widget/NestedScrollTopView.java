package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header at the top of a detail page's nested scrolling content; the page moves it (by its
 * translation) as the content scrolls.
 */
public class NestedScrollTopView extends LinearLayout {

    public NestedScrollTopView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NestedScrollTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
