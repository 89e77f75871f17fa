/*
 * A fragment calls each method from its own lifecycle callback of the same name, letting one
 * delegate own presenter creation, attach, detach and destruction; MvpDelegateImpl acts only in
 * onCreate, onViewCreated, onDestroyView and onDestroy.
 */
package com.quatetix.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

/**
 * The fragment lifecycle callbacks that a fragment forwards to its MVP delegate.
 */
public interface MvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroyView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onActivityCreated(Bundle savedInstanceState);

    void onAttach(Activity activity);

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
