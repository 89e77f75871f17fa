/*
 * Butter Knife binding for BookshelfInfoDialogFragment: the constructor fills five view fields and
 * attaches click handlers to five views, each forwarding to the fragment's onViewClicked, which
 * decides the action by view id. unbind clears the fields, detaches every handler and may run only
 * once.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfInfoDialogFragment_ViewBinding implements Unbinder {
    private BookshelfInfoDialogFragment target;

    private View signView;
    private View emptyView;
    private View bookDetailView;
    private View deleteView;
    private View shareView;

    @UiThread
    public BookshelfInfoDialogFragment_ViewBinding(final BookshelfInfoDialogFragment target, View source) {
        this.target = target;

        target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", SimpleDraweeView.class);
        target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
        target.mBookAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'mBookAuthorTv'", TextView.class);
        target.mLastchapterTv = Utils.findRequiredViewAsType(source, R.id.tv_lastchapter, "field 'mLastchapterTv'", TextView.class);
        // tv_sign is both a field and a click target, so one lookup serves both: it is found once,
        // cast for mSignTv and kept in signView for the listener.
        View signSource = Utils.findRequiredView(source, R.id.tv_sign, "field 'mSignTv' and method 'onViewClicked'");
        target.mSignTv = Utils.castView(signSource, R.id.tv_sign, "field 'mSignTv'", TextView.class);
        signView = signSource;
        // The debouncing listener ignores a second click that arrives before it re-enables, so one
        // tap reports one action.
        signView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // empty_view, btn_book_detail, tv_delete and tv_share have no fields; they are looked up
        // only so their clicks reach onViewClicked.
        emptyView = Utils.findRequiredView(source, R.id.empty_view, "method 'onViewClicked'");
        emptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        bookDetailView = Utils.findRequiredView(source, R.id.btn_book_detail, "method 'onViewClicked'");
        bookDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        deleteView = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        shareView = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookshelfInfoDialogFragment target = this.target;
        // Calling unbind a second time throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverIv = null;
        target.mBookNameTv = null;
        target.mBookAuthorTv = null;
        target.mLastchapterTv = null;
        target.mSignTv = null;

        // Each listener is removed so the views no longer hold the anonymous handlers, and through
        // them the fragment.
        signView.setOnClickListener(null);
        signView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        bookDetailView.setOnClickListener(null);
        bookDetailView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
