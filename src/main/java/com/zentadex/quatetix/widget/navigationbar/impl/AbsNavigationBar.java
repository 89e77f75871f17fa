package com.zentadex.quatetix.widget.navigationbar.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.quatetix.widget.navigationbar.INavigationBar;

/**
 * A navigation bar put at the top (index 0) of its parent: builder() inflates bindLayoutId() there
 * once, and subclasses then fill its views from the params.
 */
public abstract class AbsNavigationBar<P extends NavigationParams> implements INavigationBar {
    private final P params;
    private View navigationView;

    public AbsNavigationBar(P params) {
        this.params = params;
    }

    public P getParams() {
        return params;
    }

    @Override
    public void builder() {
        if (navigationView == null && params.parent != null) {
            navigationView = LayoutInflater.from(params.context).inflate(bindLayoutId(), params.parent, false);
            params.parent.addView(navigationView, 0);
        }
    }

    /** A view of the bar by id, or null when the bar is not inflated or lacks it. */
    protected View findViewById(int id) {
        return navigationView == null ? null : navigationView.findViewById(id);
    }

    /** Collects the settings; build() makes the bar. */
    public abstract static class Builder {
        public Builder(Context context, ViewGroup parent) {
        }

        public abstract AbsNavigationBar build();
    }
}
