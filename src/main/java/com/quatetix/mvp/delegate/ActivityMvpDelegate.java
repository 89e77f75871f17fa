package com.quatetix.mvp.delegate;

import android.os.Bundle;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

/**
 * Mvp对象委托接口，实现Mvp的组织构建
 */
public interface ActivityMvpDelegate <V extends MvpView, P extends MvpPresenter<V>>{

    /**
     * Called when the Activity's onCreate method is called.
     *
     * @param savedInstanceState state.
     * @see android.app.Activity#onCreate(Bundle)
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * Called when the Activity's onStart method is called.
     *
     * @see android.app.Activity#onStart()
     */
    void onStart();

    /**
     * Called when the Activity's onResume method is called.
     *
     * @see android.app.Activity#onResume()
     */
    void onResume();

    /**
     * Called when the Activity's onPause method is called.
     *
     * @see android.app.Activity#onPause()
     */
    void onPause();

    /**
     * Called when the Activity's onStop method is called.
     *
     * @see android.app.Activity#onStop()
     */
    void onStop();

    /**
     * Called when the Activity's onRestart method is called.
     *
     * @see android.app.Activity#onRestart()
     */
    void onRestart();

    /**
     * Called when the Activity's onDestroy method is called.
     *
     * @see android.app.Activity#onDestroy()
     */
    void onDestroy();

    /**
     * Called after the Activity's onCreate method is called.
     *
     * @param savedInstanceState state.
     * @see android.app.Activity#onPostCreate(Bundle)
     */
    void onPostCreate(Bundle savedInstanceState);

    /**
     * Called when the Activity's onContentChanged method is called.
     *
     * @see android.app.Activity#onContentChanged()
     */
    void onContentChanged();

    /**
     * Called when the Activity's onSaveInstanceState method is called.
     *
     * @param outState the Bundle to save data into.
     * @see android.app.Activity#onSaveInstanceState(Bundle)
     */
    void onSaveInstanceState(Bundle outState);
}
