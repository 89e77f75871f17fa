package com.quatetix.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Presenter的基本接口
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * 设置View
     */
    @UiThread
    void attachView(@NonNull V view);

    /**
     * 取消对View的引用
     */
    @UiThread
    void detachView();

    /**
     * Presenter销毁
     */
    @UiThread
    void destroy();
}
