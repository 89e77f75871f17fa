package com.zentadex.quatetix.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that lays out one screen (or setExtraSpace screens) more than it shows, so the next comic
 * page is ready before it scrolls in.
 */
public class PreCacheLayoutManager extends LinearLayoutManager {
    private final Context context;
    private int extraSpace;

    public PreCacheLayoutManager(Context context) {
        super(context);
        this.context = context;
        extraSpace = context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Lays out this many screens (in the list's direction) beyond what shows, on each side. */
    public void setExtraSpace(int screens) {
        extraSpace = screens * (getOrientation() == HORIZONTAL ? context.getResources().getDisplayMetrics().widthPixels
                : context.getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        extraLayoutSpace[0] = extraSpace;
        extraLayoutSpace[1] = extraSpace;
    }
}
