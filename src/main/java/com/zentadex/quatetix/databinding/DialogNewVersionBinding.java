/*
 * Binds the dialog_new_version layout, whose root is a ConstraintLayout, to typed fields holding a
 * button, an image, a scroll view and two text views. inflate builds the tree and hands it to
 * bind, which looks up each child by ID and stops with a NullPointerException naming the first one
 * absent. The root is stored twice, privately for getRoot and publicly as rootView, and both point
 * at the same object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is the same object as the private rootLayout, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvNewVersionContent;

  @NonNull
  public final TextView tvNewVersionLabel;

  private DialogNewVersionBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnUpdate,
      @NonNull ImageView ivBg, @NonNull ConstraintLayout rootView, @NonNull ScrollView scroll,
      @NonNull TextView tvNewVersionContent, @NonNull TextView tvNewVersionLabel) {
    this.rootLayout = rootLayout;
    this.btnUpdate = btnUpdate;
    this.ivBg = ivBg;
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvNewVersionContent = tvNewVersionContent;
    this.tvNewVersionLabel = tvNewVersionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The public rootView field is the root itself, so it is taken by casting rather than by
      // findChildViewById, which searches only the root's children and their descendants. id is
      // left unchanged here because this step cannot break out of the block.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.ViewIds.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_version_content;
      TextView tvNewVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_version_label;
      TextView tvNewVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionLabel == null) {
        break missingId;
      }

      return new DialogNewVersionBinding((ConstraintLayout) rootView, btnUpdate, ivBg, rootView2,
          scroll, tvNewVersionContent, tvNewVersionLabel);
    }
    // This is reached only through a break, since the success path returns inside the block.
    // getResourceName gives the ID in package:type/entry form, for example ending in id/scroll
    // when the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
