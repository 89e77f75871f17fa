/*
 * Holds typed references to the views of the dialog_fan_coil_listen_answer layout, whose
 * RelativeLayout root has five required children. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order, then either builds the holder
 * or throws with the first id it could not find. The fields are set once by the private
 * constructor, so every instance comes from bind with all references non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogFanCoilListenAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dismissView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvListenNow;

  @NonNull
  public final TextView tvPrice;

  private DialogFanCoilListenAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull View dismissView, @NonNull LinearLayout llContent, @NonNull TextView tvCancel,
      @NonNull TextView tvListenNow, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvListenNow = tvListenNow;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanCoilListenAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanCoilListenAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root and not
    // parent. parent is still passed so the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.dialog_fan_coil_listen_answer, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanCoilListenAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dismiss_view;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_listen_now;
      TextView tvListenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException instead of the missing-view error.
      return new DialogFanCoilListenAnswerBinding((RelativeLayout) rootView, dismissView,
          llContent, tvCancel, tvListenNow, tvPrice);
    }
    // For example, if dismiss_view is present and ll_content is absent, the message ends with the
    // full resource name of ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
