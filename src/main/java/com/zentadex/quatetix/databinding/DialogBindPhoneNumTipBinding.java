/*
 * Inflates or wraps the dialog_bind_phone_num_tip layout with the same five child ids, field types
 * and lookup order as DialogBindPhoneNumFailBinding; only the layout resource differs. inflate
 * hands the new root to bind, which builds the binding once every child is found and otherwise
 * throws naming the first missing id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBindPhoneNumTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalDivideLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTip;

  /**
   * Like horizontalDivideLine, typed as View, so no cast to a narrower class is applied.
   */
  @NonNull
  public final View verticalDivideLine;

  private DialogBindPhoneNumTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivideLine, @NonNull TextView tvCancel, @NonNull TextView tvDetail,
      @NonNull TextView tvTip, @NonNull View verticalDivideLine) {
    this.rootView = rootView;
    this.horizontalDivideLine = horizontalDivideLine;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvTip = tvTip;
    this.verticalDivideLine = verticalDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneNumTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneNumTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_phone_num_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneNumTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.horizontal_divide_line;
      View horizontalDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivideLine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      // Assigned as TextView, so a non-TextView with this id throws ClassCastException instead of
      // breaking.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.vertical_divide_line;
      View verticalDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivideLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogBindPhoneNumTipBinding((ConstraintLayout) rootView, horizontalDivideLine,
          tvCancel, tvDetail, tvTip, verticalDivideLine);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing tv_detail yields the full resource name of tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
