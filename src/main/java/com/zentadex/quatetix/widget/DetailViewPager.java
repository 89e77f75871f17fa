package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager under a detail page's header, inside its scrolling content: as tall as its tallest
 * page, so the whole page scrolls as one.
 */
public class DetailViewPager extends MaxHeightViewPager {

    public DetailViewPager(Context context) {
        super(context);
    }

    public DetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
