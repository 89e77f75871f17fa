/*
 * DialogFragment base that hands each lifecycle callback to a DialogFragmentMvpDelegate and passes
 * itself in as the callback. Through that callback the delegate reads and stores the presenter and
 * gets this fragment as the view. Each override calls super first and then the delegate, so the
 * delegate only sees a step after the platform has finished it. Instance retention is reported as
 * off.
 */
package com.zentadex.quatetix.mvpframework.support.view.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;

import com.zentadex.quatetix.mvpframework.base.presenter.MvpPresenter;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.zentadex.quatetix.mvpframework.support.delegate.dialog.DialogFragmentMvpDelegate;
import com.zentadex.quatetix.mvpframework.support.delegate.dialog.DialogFragmentMvpDelegateCallback;
import com.zentadex.quatetix.mvpframework.support.delegate.dialog.DialogFragmentMvpDelegateImpl;

public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends
        DialogFragment implements MvpView, DialogFragmentMvpDelegateCallback<V, P> {

    /**
     * Package-private, and null until setPresenter is called, so getPresenter can return null
     * before then.
     */
    P presenter;

    private DialogFragmentMvpDelegate<V, P> dialogFragmentMvpDelegate;

    /**
     * Created on first use, which in a normal lifecycle is onAttach; the same instance then serves
     * every later callback.
     */
    public DialogFragmentMvpDelegate<V, P> getDialogFragmentMvpDelegate() {
        if (dialogFragmentMvpDelegate == null) {
            dialogFragmentMvpDelegate = new DialogFragmentMvpDelegateImpl<>(this);
        }
        return dialogFragmentMvpDelegate;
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
     * Unchecked cast: a subclass must itself implement V, otherwise the error shows up only where
     * the result is used as V.
     */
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
        // Subclasses such as MvpLceDialogFragment call this first, so the delegate has handled the
        // view before their own setup runs.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDialogFragmentMvpDelegate().onSaveInstanceState(outState);
    }

    /**
     * Reports false whatever setRetainInstance received.
     */
    @Override
    public boolean isRetainInstance() {
        return false;
    }

    /**
     * Kept equal to isRetainInstance, so both retention queries give the same answer.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        return false;
    }
}
