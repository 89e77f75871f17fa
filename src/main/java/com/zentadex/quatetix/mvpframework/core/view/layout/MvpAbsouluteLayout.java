/*
 * Lets an AbsoluteLayout act as an MVP view by handing window attach, detach and state
 * save/restore to a ViewGroupMvpDelegateImpl built lazily around this layout. The delegate talks
 * back through the callback methods: it stores and reads the presenter, reads the retain flag, and
 * reaches the parent class's state handling and context through the super-prefixed methods. Attach
 * and detach run the parent handler first and then the delegate.
 */
package com.zentadex.quatetix.mvpframework.core.view.layout;

import android.content.Context;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import com.zentadex.quatetix.mvpframework.base.presenter.MvpPresenter;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.zentadex.quatetix.mvpframework.core.delegate.viewgroup.ViewGroupMvpDelegateCallback;
import com.zentadex.quatetix.mvpframework.core.delegate.viewgroup.ViewGroupMvpDelegateImpl;
import com.zentadex.quatetix.mvpframework.core.lce.MvpLceView;

public abstract class MvpAbsouluteLayout<V extends MvpLceView, P extends MvpPresenter<V>> extends AbsoluteLayout implements MvpView,
        ViewGroupMvpDelegateCallback<V, P> {
    private P presenter;
    private boolean isRetainInstance;
    private ViewGroupMvpDelegateImpl<V, P> mvpDelegateImpl;

    public MvpAbsouluteLayout(Context context) {
        super(context);
    }

    public MvpAbsouluteLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One delegate per layout, created on the first call, so attach, detach, save and restore
     * share its state.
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
     * The parent's onSaveInstanceState is not called here. The delegate decides the returned state
     * and can get the parent's state through superOnSaveInstanceState.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return getMvpDelegate().onSaveInstanceState();
    }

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
     * Unchecked cast: the concrete subclass must itself implement V, which extends MvpLceView, or
     * the result may fail where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void setRetainInstance(boolean isRetainInstance) {
        this.isRetainInstance = isRetainInstance;
    }

    @Override
    public boolean isRetainInstance() {
        return isRetainInstance;
    }

    /**
     * Both retain queries return the same flag, which stays false until setRetainInstance(true) is
     * called.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        return isRetainInstance;
    }

    @Override
    public Parcelable superOnSaveInstanceState() {
        // This returns the parent class's saved state for the delegate to wrap.
        return super.onSaveInstanceState();
    }

    @Override
    public void superOnRestoreInstanceState(Parcelable state) {
        // Only the parent restore runs here; the delegate calls this with the parent's state.
        super.onRestoreInstanceState(state);
    }

    /**
     * Goes through super, so an override of getContext in a subclass is bypassed.
     */
    @Override
    public Context getSuperContext() {
        return super.getContext();
    }
}
