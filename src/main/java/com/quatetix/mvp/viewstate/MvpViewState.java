package com.quatetix.mvp.viewstate;

import com.quatetix.mvp.MvpView;

/**
 * What a screen shows, kept apart from its views so that it can be put back on them.
 */
public interface MvpViewState<V extends MvpView> {
    void apply(V view, boolean retained);
}
