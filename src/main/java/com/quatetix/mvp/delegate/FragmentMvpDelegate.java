/*
 * Declares the callbacks a fragment forwards to its MVP delegate for view V and presenter P, one
 * for each Fragment lifecycle hook from onAttach through onDetach, plus state saving.
 */
package com.quatetix.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    /**
     * Takes the Activity form of onAttach, not the Context form.
     */
    void onAttach(Activity activity);

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
