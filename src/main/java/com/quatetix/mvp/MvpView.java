package com.quatetix.mvp;

/**
 * View 接口，相当于 Activity、Fragment 等
 */
public interface MvpView {
}
