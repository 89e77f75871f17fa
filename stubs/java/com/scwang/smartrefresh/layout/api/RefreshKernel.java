package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): what a header or footer may ask of its layout. */
public interface RefreshKernel {
    /** Paints the layout's area behind the header or footer in the given colour (0: nothing). */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
