/*
 * Binds the dialog_book_retroactive_sign layout: inflate builds it and calls bind, which finds
 * three required TextViews by id under a RelativeLayout root and stores them with the root in a
 * new instance. If any of the three is missing, bind throws with that view's resource name instead
 * of returning.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBookRetroactiveSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRetroactiveSign;

  @NonNull
  public final TextView tvRetroactiveSignCount;

  @NonNull
  public final TextView tvRetroactiveSignInfo;

  private DialogBookRetroactiveSignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRetroactiveSign, @NonNull TextView tvRetroactiveSignCount,
      @NonNull TextView tvRetroactiveSignInfo) {
    this.rootView = rootView;
    this.tvRetroactiveSign = tvRetroactiveSign;
    this.tvRetroactiveSignCount = tvRetroactiveSignCount;
    this.tvRetroactiveSignInfo = tvRetroactiveSignInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookRetroactiveSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookRetroactiveSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_retroactive_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookRetroactiveSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id; id keeps that value when control jumps past the return
    // to the error lines.
    missingId: {
      id = R.id.tv_retroactive_sign;
      TextView tvRetroactiveSign = ViewBindings.findChildViewById(rootView, id);
      if (tvRetroactiveSign == null) {
        break missingId;
      }

      id = R.id.tv_retroactive_sign_count;
      TextView tvRetroactiveSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetroactiveSignCount == null) {
        break missingId;
      }

      id = R.id.tv_retroactive_sign_info;
      TextView tvRetroactiveSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRetroactiveSignInfo == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind on a view that is not a RelativeLayout throws
      // ClassCastException here, after all three lookups pass.
      return new DialogBookRetroactiveSignBinding((RelativeLayout) rootView, tvRetroactiveSign,
          tvRetroactiveSignCount, tvRetroactiveSignInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_retroactive_sign_count is missing, id still equals
    // R.id.tv_retroactive_sign_count and the message ends with that view's name in
    // package:id/tv_retroactive_sign_count form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
