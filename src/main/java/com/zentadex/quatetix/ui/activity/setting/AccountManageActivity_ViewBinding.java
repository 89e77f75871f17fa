/*
 * Binds AccountManageActivity: the phone, adolescent-mode and account-safety rows all send clicks
 * to the one onClick, which has to tell them apart by the clicked view's id. account_safe_root is
 * also kept as a field. unbind detaches every listener and drops every reference the constructor
 * set.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of AccountManageActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;
  private View view_phone_root;
  private View view_rl_adolescent;
  private View view_account_safe_root;

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;
    target.account_safe_root = Utils.findRequiredViewAsType(source, R.id.account_safe_root, "field 'account_safe_root'", RelativeLayout.class);
    view_phone_root = Utils.findRequiredView(source, R.id.phone_root, "method 'onClick'");
    view_phone_root.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view_rl_adolescent = Utils.findRequiredView(source, R.id.rl_adolescent, "method 'onClick'");
    view_rl_adolescent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks up the same account_safe_root view found above, this time to attach its click
    // listener, so the field and the listener end up on one view.
    view_account_safe_root = Utils.findRequiredView(source, R.id.account_safe_root, "method 'onClick'");
    view_account_safe_root.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.account_safe_root = null;
    // Each listener is removed before its view reference is dropped, so a view that outlives this
    // binding does not keep holding the activity through the listener.
    view_phone_root.setOnClickListener(null);
    view_phone_root = null;
    view_rl_adolescent.setOnClickListener(null);
    view_rl_adolescent = null;
    view_account_safe_root.setOnClickListener(null);
    view_account_safe_root = null;
  }
}
