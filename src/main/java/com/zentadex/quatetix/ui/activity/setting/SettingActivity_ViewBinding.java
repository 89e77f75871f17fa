/*
 * Binds the settings screen. Four switch buttons go into activity fields with no listeners. Eight
 * rows get debounced click listeners, and each calls onViewClicked with the clicked view, so that
 * method must branch on the view id. Only the account-manage row is both stored in a field and
 * clickable. The other seven rows are looked up only to attach a listener, and their View
 * references are kept here so unbind can detach them. unbind clears the five activity fields and
 * all eight listeners, and it works only once.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.SwitchButton;

public final class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these view fields holds a clickable row only so unbind can remove its listener. The
   * activity never receives these references.
   */
  private View viewAccountManage;

  private View viewRlCheckNet;

  private View viewRlAddLike;

  private View viewRlCheckUpdate;

  private View viewRlConnect;

  private View viewRlAbout;

  private View viewRlSwitchAccount;

  private View viewAdolescentModelManage;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it must be called after the content view is set. If any
    // of the twelve required ids is missing from the tree, construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(
      final SettingActivity target,
      View source) {
    this.target = target;

    View view;
    // No listener is attached to the four switches here. They are only stored in the activity.
    target.mCbKeyturn = Utils.findRequiredViewAsType(source, R.id.cb_keyturn, "field 'mCbKeyturn'", SwitchButton.class);
    target.mNightModeSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_nightmode, "field 'mNightModeSwitchBtn'", SwitchButton.class);
    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", SwitchButton.class);
    target.mPersonalizedRecommendSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_personalized_recommend, "field 'mPersonalizedRecommendSwitchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.account_manage, "field 'accountManage' and method 'onViewClicked'");
    target.accountManage = Utils.castView(view, R.id.account_manage, "field 'accountManage'", RelativeLayout.class);
    viewAccountManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row has no activity field, so the description given to the lookup names only the
    // handler method.
    view = Utils.findRequiredView(source, R.id.rl_check_net, "method 'onViewClicked'");
    viewRlCheckNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_like, "method 'onViewClicked'");
    viewRlAddLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    viewRlCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connect, "method 'onViewClicked'");
    viewRlConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_account, "method 'onViewClicked'");
    viewRlSwitchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adolescent_model_manage, "method 'onViewClicked'");
    viewAdolescentModelManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of dereferencing the View fields
    // that are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbKeyturn = null;
    target.mNightModeSwitchBtn = null;
    target.switch_push = null;
    target.mPersonalizedRecommendSwitchBtn = null;
    target.accountManage = null;

    // The listener is removed from each of the eight rows, so none of them can call onViewClicked
    // on an activity whose bindings are gone.
    viewAccountManage.setOnClickListener(null);
    viewAccountManage = null;
    viewRlCheckNet.setOnClickListener(null);
    viewRlCheckNet = null;
    viewRlAddLike.setOnClickListener(null);
    viewRlAddLike = null;
    viewRlCheckUpdate.setOnClickListener(null);
    viewRlCheckUpdate = null;
    viewRlConnect.setOnClickListener(null);
    viewRlConnect = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlSwitchAccount.setOnClickListener(null);
    viewRlSwitchAccount = null;
    viewAdolescentModelManage.setOnClickListener(null);
    viewAdolescentModelManage = null;
  }
}
