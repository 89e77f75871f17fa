/*
 * Sends clicks on AccountSecurityActivity's tv_btn to its onClick. The binding holds the clicked
 * view itself, since no field of the activity does, so unbind can detach the listener.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of AccountSecurityActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;
  private View view_tv_btn;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;
    view_tv_btn = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the main thread's next
    // pass, so a quick double tap calls onClick once.
    view_tv_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    view_tv_btn.setOnClickListener(null);
    view_tv_btn = null;
  }
}
