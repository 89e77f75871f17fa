/*
 * Binds the activity_mipush layout, a LinearLayout root holding one TextView, to typed fields.
 * inflate hands the new tree to bind, which throws a NullPointerException naming tv_mipush if that
 * view is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityMipushBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is held only in this private field and is exposed
   * through getRoot, with no public alias.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMipush;

  private ActivityMipushBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMipush) {
    this.rootView = rootView;
    this.tvMipush = tvMipush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes LayoutParams; when attachToParent is true, addView is called on parent,
    // so it must be non-null.
    View root = inflater.inflate(R.layout.activity_mipush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMipushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_mipush;
      TextView tvMipush = ViewBindings.findChildViewById(rootView, id);
      if (tvMipush == null) {
        break missingId;
      }

      // The cast runs only after tv_mipush is found, so the root type is checked last.
      return new ActivityMipushBinding((LinearLayout) rootView, tvMipush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
