/*
 * AbsoluteLayout base that links an MVP presenter to this view's time in a window. Attach and
 * detach go to a ViewGroupMvpDelegateImpl after the platform step, and state saving and restoring
 * go only through that delegate. The delegate calls back here for the presenter, this view cast to
 * V, the retain flag, the context and the parent's own state handling.
 */
package com.zentadex.quatetix.mvpframework.support.view.layout;

import android.content.Context;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import com.zentadex.quatetix.mvpframework.base.presenter.MvpPresenter;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.zentadex.quatetix.mvpframework.support.delegate.viewgroup.ViewGroupMvpDelegateCallback;
import com.zentadex.quatetix.mvpframework.support.delegate.viewgroup.ViewGroupMvpDelegateImpl;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public abstract class MvpAbsouluteLayout<V extends MvpLceView, P extends MvpPresenter<V>> extends
        AbsoluteLayout implements MvpView, ViewGroupMvpDelegateCallback<V, P> {

    public MvpAbsouluteLayout(Context context) {
        super(context);
    }

    public MvpAbsouluteLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private P presenter;
    /**
     * Defaults to false; isRetainInstance and shouldInstanceBeRetained both return it, so setting
     * it changes both.
     */
    private boolean isRetainInstance;
    private ViewGroupMvpDelegateImpl<V, P> mvpDelegateImpl;

    /**
     * Built on first use and kept for the view's life, so every callback reaches the same
     * delegate.
     */
    private ViewGroupMvpDelegateImpl<V, P> getMvpDelegate() {
        if (mvpDelegateImpl == null) {
            mvpDelegateImpl = new ViewGroupMvpDelegateImpl<>(this);
        }
        return mvpDelegateImpl;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getMvpDelegate().onDetachedFromWindow();
    }

    /**
     * Does not call super directly; whatever the delegate returns becomes the saved state, and the
     * parent's state is reached only through superOnSaveInstanceState.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return getMvpDelegate().onSaveInstanceState();
    }

    /**
     * Hands the whole Parcelable to the delegate; the parent's restore runs only if the delegate
     * passes state back through superOnRestoreInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        getMvpDelegate().onRestoreInstanceState(state);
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
     * Unchecked cast: a subclass must implement V, or the error appears only where the result is
     * used as V.
     */
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void setRetainInstance(boolean retainInstance) {
        isRetainInstance = retainInstance;
    }

    @Override
    public boolean isRetainInstance() {
        return isRetainInstance;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return isRetainInstance;
    }

    /**
     * Saved state comes from the parent class, for the delegate to wrap.
     */
    @Override
    public Parcelable superOnSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void superOnRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Context getSuperContext() {
        return getContext();
    }
}
