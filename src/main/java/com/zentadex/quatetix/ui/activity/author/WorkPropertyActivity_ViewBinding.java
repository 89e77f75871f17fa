/*
 * Binds the property screen's publish and sign text views to the activity and routes clicks on
 * both to its onViewClicked. References to the two views are kept so unbind can detach their
 * listeners as well as clear the activity's fields. A second unbind throws.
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

public class WorkPropertyActivity_ViewBinding implements Unbinder {
  private WorkPropertyActivity target;

  private View viewPub;

  private View viewSign;

  @UiThread
  public WorkPropertyActivity_ViewBinding(WorkPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPropertyActivity_ViewBinding(final WorkPropertyActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same reference can take the click listener and be cast
    // for the field. A missing id throws.
    view = Utils.findRequiredView(source, R.ViewIds.tv_pub, "field 'mPubTv' and method 'onViewClicked'");
    target.mPubTv = Utils.castView(view, R.ViewIds.tv_pub, "field 'mPubTv'", TextView.class);
    viewPub = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_sign, "field 'mSignTv' and method 'onViewClicked'");
    target.mSignTv = Utils.castView(view, R.ViewIds.tv_sign, "field 'mSignTv'", TextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPubTv = null;
    target.mSignTv = null;

    viewPub.setOnClickListener(null);
    viewPub = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
