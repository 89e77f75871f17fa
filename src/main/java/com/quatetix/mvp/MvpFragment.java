/*
 * Forwards each Fragment lifecycle callback it overrides to an MvpDelegate, always after calling
 * the superclass, and acts as both the view and the presenter holder the delegate is built from.
 * getMvpDelegate creates the delegate on first use, so whichever callback runs first creates it
 * and all later callbacks share it. The presenter is a plain field set through setPresenter and
 * read by getPresenter.
 */
package com.quatetix.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatetix.mvp.delegate.MvpDelegateOwner;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView, MvpDelegateOwner<V, P> {

    protected com.quatetix.mvp.delegate.MvpDelegate<V, P> mvpDelegate;
    /**
     * Stays null until setPresenter is called.
     */
    protected P presenter;

    /**
     * This fragment fills both of the first two constructor arguments, and the null check keeps
     * one delegate for the fragment's lifetime.
     */
    protected com.quatetix.mvp.delegate.MvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new com.quatetix.mvp.delegate.MvpDelegateImpl<>(this, this, true, true);
        }

        return mvpDelegate;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getMvpDelegate().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        getMvpDelegate().onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        getMvpDelegate().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public V getMvpView() {
        // Unchecked cast that erasure keeps from failing here, so a subclass not implementing V
        // fails only where the result is used as V.
        return (V) this;
    }
}
