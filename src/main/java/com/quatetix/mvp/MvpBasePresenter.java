package com.quatetix.mvp;

import androidx.annotation.NonNull;

import com.quatetix.mvp.base.ViewAction;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Presenter base that holds its view weakly between attachView and detachView. Actions for the
 * view run only while one is attached; "once attached" actions wait for the next attachView.
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> viewRef;
    private final Queue<ViewAction<V>> pending = new ArrayDeque<>();

    @Override
    public void attachView(@NonNull V view) {
        viewRef = new WeakReference<>(view);
        while (!pending.isEmpty() && getView() != null) {
            pending.poll().call(getView());
        }
    }

    /** The attached view, or null once it is detached or collected. */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /** Runs the action on the view if one is attached; otherwise drops it. */
    public void ifViewAttached(@NonNull ViewAction<V> action) {
        V view = getView();
        if (view != null) {
            action.call(view);
        }
    }

    public void dispatch(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void runOnView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void withView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void invokeView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void postToView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void withViewAttached(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void withViewSafe(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void runOnAttachedView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void runOnDataView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void ifViewPresent(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void onceViewPresent(@NonNull ViewAction<V> action) {
        onceViewAttached(action);
    }

    public void whenViewAttached(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void deliverToView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    public void applyToView(@NonNull ViewAction<V> action) {
        ifViewAttached(action);
    }

    /** Runs the action now if a view is attached, else keeps it, in order, for the next attachView. */
    public void onceViewAttached(@NonNull ViewAction<V> action) {
        V view = getView();
        if (view != null) {
            action.call(view);
        } else {
            pending.add(action);
        }
    }

    public void runOnceViewAttached(@NonNull ViewAction<V> action) {
        onceViewAttached(action);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        pending.clear();
    }
}
