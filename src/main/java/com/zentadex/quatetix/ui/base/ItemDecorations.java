package com.zentadex.quatetix.ui.base;

import android.content.Context;

import com.zentadex.quatetix.ui.base.decoration.SpacingItemDecoration;

/**
 * Item decorations shared by the lists.
 */
public class ItemDecorations {

    /** 8dp between the items of a nested list. */
    public static class SpacingDecoration extends SpacingItemDecoration {
        public SpacingDecoration(Context context) {
            super(Math.round(8 * context.getResources().getDisplayMetrics().density));
        }
    }
}
