/*
 * Binds the dialog_read_box layout, a LinearLayout root with an ImageButton and a Fresco
 * SimpleDraweeView, to typed fields. inflate builds the tree, and bind resolves the two children
 * by ID, throwing a NullPointerException that names the first missing one. On success both fields
 * are non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogReadBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as Fresco's SimpleDraweeView, so the iv_bg lookup in bind expects that class; a plain
   * ImageView under iv_bg would fail the cast on assignment with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

  private DialogReadBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull SimpleDraweeView ivBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. When attachToParent is true, the
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_read_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a LinearLayout root.
      return new DialogReadBoxBinding((LinearLayout) rootView, btnClose, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
