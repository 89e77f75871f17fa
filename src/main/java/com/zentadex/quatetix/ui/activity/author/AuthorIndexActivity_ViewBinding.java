/*
 * Binds AuthorIndexActivity's four entry views, each sending taps to the same onViewClicked with
 * the tapped view so the activity can switch on its id. Only tv_mywork is also stored on the
 * activity, as mMyworkTv, so it can be relabelled. unbind clears that field and detaches all four
 * listeners.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AuthorIndexActivity_ViewBinding implements Unbinder {

  private AuthorIndexActivity target;

  private View myWorkView;

  private View myMoneyView;

  private View mailWelfareView;

  private View femailWelfareView;

  @UiThread
  public AuthorIndexActivity_ViewBinding(AuthorIndexActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorIndexActivity_ViewBinding(final AuthorIndexActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mMyworkTv field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_mywork, "field 'mMyworkTv' and method 'onViewClicked'");
    target.mMyworkTv = Utils.castView(view, R.id.tv_mywork, "field 'mMyworkTv'", TextView.class);
    myWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because a single handler serves all four entries.
        target.onViewClicked(p0);
      }
    });
    // The other three views have no activity field and are kept here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_mymoney, "method 'onViewClicked'");
    myMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail_welfare, "method 'onViewClicked'");
    mailWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_femail_welfare, "method 'onViewClicked'");
    femailWelfareView = view;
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
    AuthorIndexActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyworkTv = null;

    // Each listener references target, so all four are removed to stop the views from holding the
    // activity.
    myWorkView.setOnClickListener(null);
    myWorkView = null;
    myMoneyView.setOnClickListener(null);
    myMoneyView = null;
    mailWelfareView.setOnClickListener(null);
    mailWelfareView = null;
    femailWelfareView.setOnClickListener(null);
    femailWelfareView = null;
  }
}
