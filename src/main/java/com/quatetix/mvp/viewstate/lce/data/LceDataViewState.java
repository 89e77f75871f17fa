/*
 * Holds one LCE state in memory: the setStateShow methods record it and apply replays it onto a
 * view. The fields are shared between states, so data, error and pullToRefresh can outlive the
 * state that set them; for example, a loading state keeps the last data.
 */
package com.quatetix.mvp.viewstate.lce.data;

import app.mvp.DataView;

import com.quatetix.mvp.viewstate.lce.LceViewState;

/**
 * Keeps the last LCE state in memory, with the loaded data, and shows it again on a new view.
 */
public class LceDataViewState<M, V extends DataView<M>> implements LceViewState<M, V> {
    /**
     * A new instance starts in LOADING with pullToRefresh false, so applying it shows a plain
     * loading view.
     */
    private static final int LOADING = 0, CONTENT = 1, ERROR = 2;
    private int state = LOADING;
    private boolean pullToRefresh;
    private M data;
    private Throwable error;

    @Override
    public void setStateShowLoading(boolean pullToRefresh) {
        state = LOADING;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void setStateShowContent(M loadedData) {
        state = CONTENT;
        data = loadedData;
        error = null;
    }

    @Override
    public void setStateShowError(Throwable e, boolean pullToRefresh) {
        state = ERROR;
        error = e;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void apply(V view, boolean retained) {
        // retained is not read here. Content binds the kept data before showing it, so the view
        // draws that data rather than whatever it held before.
        if (state == CONTENT) {
            view.bindData(data);
            view.showContent();
        } else if (state == ERROR) {
            view.showError(error, pullToRefresh);
        } else {
            view.showLoading(pullToRefresh);
        }
    }
}
