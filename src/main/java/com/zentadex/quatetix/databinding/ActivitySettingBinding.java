/*
 * Collects the views of the activity_setting layout into final fields: ten RelativeLayouts, four
 * SwitchButton widgets, one CheckBox and the LinearLayout root. The root is held twice, as the
 * private root and the public rootView. inflate creates the tree, attaching it to a parent only on
 * request, and both inflate and direct callers go through bind. bind resolves fifteen children by
 * ID in a fixed order. It then either returns an object with every one of them set or throws
 * NullPointerException naming the first one absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountManage;

  @NonNull
  public final RelativeLayout adolescentModelManage;

  /**
   * The view with ID cb_keyturn is taken as a SwitchButton, unlike cbReceive, which is a CheckBox.
   * The assignment in bind throws ClassCastException if that view is of any other class.
   */
  @NonNull
  public final SwitchButton cbKeyturn;

  @NonNull
  public final CheckBox cbReceive;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAddLike;

  @NonNull
  public final RelativeLayout rlCheckNet;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlKeyturn;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlSwitchAccount;

  /**
   * The same object as the private root, exposed directly. getRoot returns the private field,
   * which has the same value.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchNightmode;

  @NonNull
  public final SwitchButton switchPersonalizedRecommend;

  @NonNull
  public final SwitchButton switchPush;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameter order must match the argument list in bind: many neighbouring parameters share the
   * RelativeLayout or SwitchButton type, so swapping two would still compile but bind the wrong
   * views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout accountManage,
      @NonNull RelativeLayout adolescentModelManage, @NonNull SwitchButton cbKeyturn,
      @NonNull CheckBox cbReceive, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAddLike, @NonNull RelativeLayout rlCheckNet,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlConnect,
      @NonNull RelativeLayout rlKeyturn, @NonNull RelativeLayout rlReceive,
      @NonNull RelativeLayout rlSwitchAccount, @NonNull LinearLayout rootView,
      @NonNull SwitchButton switchNightmode,
      @NonNull SwitchButton switchPersonalizedRecommend, @NonNull SwitchButton switchPush) {
    this.root = root;
    this.accountManage = accountManage;
    this.adolescentModelManage = adolescentModelManage;
    this.cbKeyturn = cbKeyturn;
    this.cbReceive = cbReceive;
    this.rlAbout = rlAbout;
    this.rlAddLike = rlAddLike;
    this.rlCheckNet = rlCheckNet;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlConnect = rlConnect;
    this.rlKeyturn = rlKeyturn;
    this.rlReceive = rlReceive;
    this.rlSwitchAccount = rlSwitchAccount;
    this.rootView = rootView;
    this.switchNightmode = switchNightmode;
    this.switchPersonalizedRecommend = switchPersonalizedRecommend;
    this.switchPush = switchPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false defers attachment to the addView call
    // below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns its ID to id, so a break leaves the missing view's ID there for
    // the error message. Nothing after the block runs on success, because the block ends in a
    // return.
    missingId: {
      id = R.id.account_manage;
      RelativeLayout accountManage = ViewBindings.findChildViewById(rootView, id);
      if (accountManage == null) {
        break missingId;
      }

      id = R.id.adolescent_model_manage;
      RelativeLayout adolescentModelManage = ViewBindings.findChildViewById(rootView, id);
      if (adolescentModelManage == null) {
        break missingId;
      }

      id = R.id.cb_keyturn;
      // The generic lookup adopts the variable's declared type. A view with this ID that is not a
      // SwitchButton fails with ClassCastException on this line rather than reaching the null
      // check.
      SwitchButton cbKeyturn = ViewBindings.findChildViewById(rootView, id);
      if (cbKeyturn == null) {
        break missingId;
      }

      id = R.id.cb_receive;
      CheckBox cbReceive = ViewBindings.findChildViewById(rootView, id);
      if (cbReceive == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_add_like;
      RelativeLayout rlAddLike = ViewBindings.findChildViewById(rootView, id);
      if (rlAddLike == null) {
        break missingId;
      }

      id = R.id.rl_check_net;
      RelativeLayout rlCheckNet = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckNet == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_keyturn;
      RelativeLayout rlKeyturn = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyturn == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_switch_account;
      RelativeLayout rlSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchAccount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below it.
      // A non-LinearLayout root throws ClassCastException here, before the three switch lookups.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.switch_nightmode;
      SwitchButton switchNightmode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightmode == null) {
        break missingId;
      }

      id = R.id.switch_personalized_recommend;
      SwitchButton switchPersonalizedRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizedRecommend == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchButton switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      // The same root goes in twice, cast inline and as rootView_, which is why root and rootView
      // always refer to one view.
      return new ActivitySettingBinding((LinearLayout) rootView, accountManage,
              adolescentModelManage, cbKeyturn, cbReceive, rlAbout, rlAddLike, rlCheckNet,
              rlCheckUpdate, rlConnect, rlKeyturn, rlReceive, rlSwitchAccount, rootView_,
              switchNightmode, switchPersonalizedRecommend, switchPush);
    }
    // For example, if every row resolves but switch_push is absent, id still holds
    // R.id.switch_push and the message ends with its resource name in package:id/switch_push form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
