package com.zentadex.quatetix.widget.navigationbar.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What every navigation bar is built with: the context and the parent it is put into.
 */
public class NavigationParams {
    public Context context;
    public ViewGroup parent;

    public NavigationParams(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }
}
