/*
 * Binds the domain-name input, the check button, the progress bar and the result text of the
 * network-check screen into the activity's fields. Clicks on the button pass through ButterKnife's
 * debouncing listener to onViewClicked. The constructor does all the binding. unbind clears the
 * four fields and the one listener, and it throws if called a second time.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class CheckNetworkActivity_ViewBinding implements Unbinder {
  private CheckNetworkActivity target;

  private View viewBtnCheckNetwork;

  @UiThread
  public CheckNetworkActivity_ViewBinding(CheckNetworkActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNetworkActivity_ViewBinding(
      final CheckNetworkActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDomainNameEt = Utils.findRequiredViewAsType(source, R.id.domainName, "field 'mDomainNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_check_network, "field 'mCheckNetworkBtn' and method 'onViewClicked'");
    target.mCheckNetworkBtn = Utils.castView(view, R.id.btn_check_network, "field 'mCheckNetworkBtn'", Button.class);
    viewBtnCheckNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Here onViewClicked takes no view argument, since only this one view is bound to it.
        target.onViewClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckNetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDomainNameEt = null;
    target.mCheckNetworkBtn = null;
    target.mProgressBar = null;
    target.mContentTv = null;

    // The button view is held in its own field because the activity's reference to it is already
    // nulled above.
    viewBtnCheckNetwork.setOnClickListener(null);
    viewBtnCheckNetwork = null;
  }
}
