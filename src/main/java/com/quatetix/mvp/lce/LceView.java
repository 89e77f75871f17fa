package com.quatetix.mvp.lce;

import app.mvp.DataView;

/**
 * A screen that loads its model M and shows loading, content or error.
 */
public interface LceView<M> extends DataView<M> {
}
