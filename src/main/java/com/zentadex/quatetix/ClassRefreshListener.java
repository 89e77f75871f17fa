/*
 * Reloads the classes when the class list is pulled, unless a request is already running.
 */
package com.zentadex.quatetix;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the class list down loads the classes again. */
class ClassRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final ClassifyMenuActivity activity;

    ClassRefreshListener(ClassifyMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (!activity.loading) {
            activity.requestClasses();
        } else {
            // A load is already running, so only the pull spinner is stopped and no second request
            // starts.
            refreshView.onRefreshComplete();
        }
    }
}
