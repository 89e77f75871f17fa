/*
 * Gives a bottom sheet dialog a presenter by forwarding its view-created, view-destroyed and
 * destroyed callbacks to an MvpDelegate. The fragment is both the delegate's owner and its view.
 * The delegate stores and reads the presenter through setPresenter and getPresenter and reaches
 * the view through getMvpView.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;
import com.quatetix.mvp.delegate.MvpDelegate;
import com.quatetix.mvp.delegate.MvpDelegateImpl;
import com.quatetix.mvp.delegate.MvpDelegateOwner;

/**
 * A bottom sheet dialog with a presenter: created and attached when its view is, detached with
 * the view and destroyed with the fragment (see MvpDelegateImpl).
 */
public abstract class MvpBottomSheetDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends BottomSheetDialogFragment
        implements MvpView, MvpDelegateOwner<V, P> {
    protected P presenter;
    private MvpDelegate<V, P> mvpDelegate;

    /**
     * Created on the first call and then reused, so every lifecycle callback reaches the same
     * delegate and the presenter it manages.
     */
    protected MvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl<>(this, this, true, true);
        }
        return mvpDelegate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwarded after super, so the view already exists when the delegate acts on it.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delegate hears the view is gone only after the fragment's own teardown of it.
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last forwarded callback; the delegate's onDestroy comes after onDestroyView.
        getMvpDelegate().onDestroy();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        // Unchecked cast: a subclass must itself implement V, or code using the result as V fails
        // with ClassCastException.
        return (V) this;
    }
}
