package com.quatetix.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

/**
 * Creates the owner's presenter with the fragment (fragments start loading in onCreate) and
 * attaches the view to it when the view is created; detaches
 * the view when it is destroyed and destroys the presenter with the fragment, unless the fragment
 * is only being recreated (orientation change) or kept on the back stack and the flags ask to keep
 * the presenter.
 */
public class MvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements MvpDelegate<V, P> {
    private final Fragment fragment;
    private final MvpDelegateOwner<V, P> owner;
    private final boolean keepPresenterDuringScreenOrientationChanges;
    private final boolean keepPresenterOnBackstack;

    public MvpDelegateImpl(Fragment fragment, MvpDelegateOwner<V, P> owner,
                           boolean keepPresenterDuringScreenOrientationChanges, boolean keepPresenterOnBackstack) {
        this.fragment = fragment;
        this.owner = owner;
        this.keepPresenterDuringScreenOrientationChanges = keepPresenterDuringScreenOrientationChanges;
        this.keepPresenterOnBackstack = keepPresenterOnBackstack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        P presenter = owner.getPresenter();
        if (presenter == null) {
            presenter = owner.createPresenter();
            owner.setPresenter(presenter);
        }
        if (presenter != null) {
            presenter.attachView(owner.getMvpView());
        }
    }

    @Override
    public void onDestroyView() {
        P presenter = owner.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        P presenter = owner.getPresenter();
        Activity activity = fragment.getActivity();
        boolean recreating = keepPresenterDuringScreenOrientationChanges && activity != null && activity.isChangingConfigurations();
        boolean onBackstack = keepPresenterOnBackstack && !fragment.isRemoving() && activity != null && !activity.isFinishing()
                && !activity.isChangingConfigurations();
        if (presenter != null && !recreating && !onBackstack) {
            presenter.destroy();
            owner.setPresenter(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (owner.getPresenter() == null) {
            owner.setPresenter(owner.createPresenter());
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
