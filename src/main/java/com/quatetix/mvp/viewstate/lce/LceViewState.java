package com.quatetix.mvp.viewstate.lce;

import app.mvp.DataView;

import com.quatetix.mvp.viewstate.MvpViewState;

/**
 * The state of an LCE screen: loading, content with its data, or an error.
 */
public interface LceViewState<M, V extends DataView<M>> extends MvpViewState<V> {
    void setStateShowLoading(boolean pullToRefresh);

    void setStateShowContent(M loadedData);

    void setStateShowError(Throwable e, boolean pullToRefresh);
}
