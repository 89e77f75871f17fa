package com.quatetix.mvp.lce;

/**
 * The view side of an LCE screen, as its presenters type it.
 */
public interface MvpLceView<M> extends LceView<M> {
}
