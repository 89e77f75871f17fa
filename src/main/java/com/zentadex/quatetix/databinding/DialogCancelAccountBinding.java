/*
 * Binds the dialog_cancel_account layout: a ConstraintLayout root with a Button, a LinearLayout
 * and two TextViews found by ID. The root is stored twice, in the private rootView_ that getRoot
 * returns and in the public rootView field, and bind builds the instance only after all four child
 * lookups succeed.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btApplyCancelAccount;

  @NonNull
  public final LinearLayout cancelAccountTip;

  @NonNull
  public final TextView cancelAccountTitle;

  /**
   * Refers to the same object getRoot returns; bind fills it from the root itself, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  private DialogCancelAccountBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btApplyCancelAccount, @NonNull LinearLayout cancelAccountTip,
      @NonNull TextView cancelAccountTitle, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView_ = rootView_;
    this.btApplyCancelAccount = btApplyCancelAccount;
    this.cancelAccountTip = cancelAccountTip;
    this.cancelAccountTitle = cancelAccountTitle;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.ViewIds.bt_apply_cancel_account;
      Button btApplyCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btApplyCancelAccount == null) {
        break missingId;
      }

      id = R.ViewIds.cancel_account_tip;
      LinearLayout cancelAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTip == null) {
        break missingId;
      }

      id = R.ViewIds.cancel_account_title;
      TextView cancelAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTitle == null) {
        break missingId;
      }

      // The root is taken directly, so this step sets no id and cannot break; its cast runs before
      // the tv_tip lookup, so a root that is not a ConstraintLayout throws ClassCastException even
      // when tv_tip is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The private rootView_ field receives the cast parameter and the public rootView receives
      // the local rootView_; both are casts of the same view, so the two fields hold one object.
      return new DialogCancelAccountBinding((ConstraintLayout) rootView, btApplyCancelAccount,
          cancelAccountTip, cancelAccountTitle, rootView_, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
