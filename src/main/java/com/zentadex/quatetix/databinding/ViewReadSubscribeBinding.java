/*
 * Gives typed access to the seven required child views of the view_read_subscribe layout, whose
 * root must be a RelativeLayout. Both inflate overloads lead into bind, which looks up each ID in
 * turn. bind then either builds the binding through the private constructor or throws
 * NullPointerException naming the first ID it failed to find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ViewReadSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAutoSubscribe is the only ImageButton here; btnOpenMember and btnOperate are declared as
   * TextView, so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final ImageButton btnAutoSubscribe;

  @NonNull
  public final TextView btnOpenMember;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribeLabel;

  /**
   * Only bind calls this, and only with every view found; keep the parameter order in step with
   * that call, since six of the parameters are TextViews and a swap would still compile.
   */
  private ViewReadSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAutoSubscribe, @NonNull TextView btnOpenMember,
      @NonNull TextView btnOperate, @NonNull ImageView ivTips, @NonNull TextView tvBalance,
      @NonNull TextView tvPrice, @NonNull TextView tvSubscribeLabel) {
    this.rootView = rootView;
    this.btnAutoSubscribe = btnAutoSubscribe;
    this.btnOpenMember = btnOpenMember;
    this.btnOperate = btnOperate;
    this.ivTips = ivTips;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvSubscribeLabel = tvSubscribeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then adds the root to parent only when asked, so bind
   * always receives the inflated layout root and never parent itself.
   */
  @NonNull
  public static ViewReadSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up, and the first null breaks out of the block
    // with id still naming that view. Example: if tv_price is missing, btn_auto_subscribe through
    // tv_balance pass, and the message names tv_price.
    missingId: {
      id = R.id.btn_auto_subscribe;
      ImageButton btnAutoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_open_member;
      TextView btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_label;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ViewReadSubscribeBinding((RelativeLayout) rootView, btnAutoSubscribe,
          btnOpenMember, btnOperate, ivTips, tvBalance, tvPrice, tvSubscribeLabel);
    }
    // Turns the failed numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
