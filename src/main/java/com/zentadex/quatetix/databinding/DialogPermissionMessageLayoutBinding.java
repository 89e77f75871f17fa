/*
 * Binds the dialog_permission_message_layout layout to typed fields. inflate creates the
 * ConstraintLayout-rooted tree, bind resolves seven descendants by ID in declaration order, and
 * the private constructor stores them. Callers reach the views through the public final fields and
 * the root through getRoot. Binding stops at the first ID not found, throwing a
 * NullPointerException whose message carries that ID's resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogPermissionMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gvActivity;

  /**
   * Typed as plain View, so whatever widget carries the line1 ID binds here and callers get only
   * View methods; the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  private DialogPermissionMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gvActivity, @NonNull View line1, @NonNull View line2,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.gvActivity = gvActivity;
    this.line1 = line1;
    this.line2 = line2;
    this.rlBg = rlBg;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params. With attachToParent
    // true the parent must be non-null, since it is then used for addView.
    View root = inflater.inflate(R.layout.dialog_permission_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.gv_activity;
      // findChildViewById is generic, so the match is cast to ConstraintLayout on assignment. The
      // message dialog's binding expects a LinearLayout under the same gv_activity ID. A view of
      // the wrong class here throws ClassCastException instead of the missing-view error.
      ConstraintLayout gvActivity = ViewBindings.findChildViewById(rootView, id);
      if (gvActivity == null) {
        break missingId;
      }

      id = R.ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires the inflated root to
      // be a ConstraintLayout.
      return new DialogPermissionMessageLayoutBinding((ConstraintLayout) rootView, gvActivity,
          line1, line2, rlBg, tvCancle, tvConfirm, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
