package com.zentadex.quatetix.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulled down: the classes are asked for again (unless a request is on its way). */
class ClassRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final ClassifyFragment fragment;

    ClassRefreshListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (!fragment.loaded) {
            fragment.loadClasses();
        }
    }
}
