/*
 * Connects FollowFragment to the views of its inflated layout. Four views are only assigned to
 * fields, six are assigned and also send clicks to onViewClicked, and two (tv_option_cancel,
 * btn_sign) only send clicks. Every clickable view is remembered in a private field so that unbind
 * can remove its listener. The constructor runs on the UI thread with the inflated root as source.
 * unbind reverses it once, nulling the fragment's fields and then detaching the listeners.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  private View editView;

  private View optionAllView;

  private View deleteBooksView;

  private View floatingView;

  private View closeView;

  private View switchView;

  private View optionCancelView;

  private View signView;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Each view that is both a field and a click target is looked up once and cast for the field,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.iv_edit, "field 'mEditIv'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_all, "field 'mOptionAllTv' and method 'onViewClicked'");
    target.mOptionAllTv = Utils.castView(view, R.id.tv_option_all, "field 'mOptionAllTv'", TextView.class);
    optionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_day_sign and rl_delete_follow stay plain View, so they need no castView; the delete one
    // still gets a click handler.
    target.mDaySignView = Utils.findRequiredView(source, R.id.rl_day_sign, "field 'mDaySignView'");
    view = Utils.findRequiredView(source, R.id.rl_delete_follow, "field 'mDeleteBooksView' and method 'onViewClicked'");
    target.mDeleteBooksView = view;
    deleteBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and type-checks in one call, and throws if the id is missing
    // or the view is not a ViewGroup.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'mBannerContainer'", ViewGroup.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'mFloatingBtn' and method 'onViewClicked'");
    // The floating button must be a Fresco SimpleDraweeView in the layout, or castView throws.
    target.mFloatingBtn = Utils.castView(view, R.id.iv_floating, "field 'mFloatingBtn'", SimpleDraweeView.class);
    floatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mCloseBtn'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mSwichIv' and method 'onViewClicked'");
    target.mSwichIv = Utils.castView(view, R.id.iv_switch, "field 'mSwichIv'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and sign have no fragment field, so the reference kept here exists only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_option_cancel, "method 'onViewClicked'");
    optionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    signView = view;
    // All eight listeners call the same onViewClicked, so the fragment must branch on the clicked
    // view; debouncing blocks a second click while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind fails here because the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling covers the ten views assigned in the constructor, including those that also
    // have listeners.
    target.mTitleTv = null;
    target.mEditIv = null;
    target.mOptionAllTv = null;
    target.mDaySignView = null;
    target.mDeleteBooksView = null;
    target.mBannerContainer = null;
    target.mPromptTv = null;
    target.mFloatingBtn = null;
    target.mCloseBtn = null;
    target.mSwichIv = null;

    // Detaching drops the anonymous listeners, each of which holds the fragment, so the views no
    // longer keep it reachable.
    editView.setOnClickListener(null);
    editView = null;
    optionAllView.setOnClickListener(null);
    optionAllView = null;
    deleteBooksView.setOnClickListener(null);
    deleteBooksView = null;
    floatingView.setOnClickListener(null);
    floatingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    optionCancelView.setOnClickListener(null);
    optionCancelView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
