/*
 * Binds a dialog fragment to a presenter by forwarding each fragment lifecycle callback to a
 * DialogFragmentMvpDelegate, always after the superclass handler has run. The delegate is created
 * lazily on the first callback and gets this fragment as its callback object. Through that object
 * it reads and writes the presenter and obtains the view. Instance retention is switched off
 * unconditionally, so whether the presenter outlives recreation depends on what the delegate does
 * when both retain flags are false.
 */
package com.zentadex.quatetix.mvpframework.core.view.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;

import com.zentadex.quatetix.mvpframework.base.presenter.MvpPresenter;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.zentadex.quatetix.mvpframework.core.delegate.dialog.DialogFragmentMvpDelegate;
import com.zentadex.quatetix.mvpframework.core.delegate.dialog.DialogFragmentMvpDelegateCallback;
import com.zentadex.quatetix.mvpframework.core.delegate.dialog.DialogFragmentMvpDelegateImpl;

public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment implements MvpView, DialogFragmentMvpDelegateCallback<V, P> {

    private DialogFragmentMvpDelegate<V, P> dialogFragmentMvpDelegate;
    P presenter;

    /**
     * Creates the delegate on first use and reuses it afterwards, so every lifecycle method below
     * talks to the same delegate instance. It is public so subclasses can reach it.
     */
    public DialogFragmentMvpDelegate<V, P> getDialogFragmentMvpDelegate() {
        if (dialogFragmentMvpDelegate == null) {
            dialogFragmentMvpDelegate = new DialogFragmentMvpDelegateImpl<>(this);
        }
        return dialogFragmentMvpDelegate;
    }

    /**
     * Both retain flags are hard-coded to false and there is no setter, so a subclass must
     * override these methods to change retention.
     */
    @Override
    public boolean isRetainInstance() {
        return false;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return false;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is unchecked and erased at runtime. A subclass that does not implement V only fails
     * where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDialogFragmentMvpDelegate().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogFragmentMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialogFragmentMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialogFragmentMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialogFragmentMvpDelegate().onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDialogFragmentMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogFragmentMvpDelegate().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDialogFragmentMvpDelegate().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getDialogFragmentMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDialogFragmentMvpDelegate().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getDialogFragmentMvpDelegate().onDetach();
    }

    /**
     * The delegate writes into the same bundle after the superclass has filled it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDialogFragmentMvpDelegate().onSaveInstanceState(outState);
    }

}
