/*
 * Declares the window attach and detach hooks and the state save and restore calls that a custom
 * ViewGroup forwards to its MVP delegate.
 */
package com.quatetix.mvp.delegate;

import android.os.Parcelable;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

public interface ViewGroupMvpDelegate<V extends MvpView,P extends MvpPresenter<V>> {

    void onAttachedToWindow();

    void onDetachedFromWindow();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);
}
