/*
 * Gives typed access to the dialog_exit_app_layout views: a ConstraintLayout root, two Buttons, a
 * RelativeLayout, two plain Views and a TextView. The static inflate overloads create the
 * hierarchy and delegate to bind, which can also be used on an existing root. bind resolves all
 * six IDs in a fixed order and throws on the first one not found. Once built, an instance only
 * stores references to views owned by the tree it was bound to.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogExitAppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final RelativeLayout rlAdContent;

  /**
   * Held as a plain View, so only View methods are available without a cast; bind still requires
   * it to be present.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final View splitViewH;

  @NonNull
  public final TextView tvTitle;

  private DialogExitAppLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull RelativeLayout rlAdContent, @NonNull View splitView,
      @NonNull View splitViewH, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.rlAdContent = rlAdContent;
    this.splitView = splitView;
    this.splitViewH = splitViewH;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the result is never attached to anything.
   */
  @NonNull
  public static DialogExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent would fail at addView, so attaching needs a real
   * container.
   */
  @NonNull
  public static DialogExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    // Order matters only for the error: with btn_agree present and btn_disagree absent, the thrown
    // message names btn_disagree, and rl_ad_content is never looked up.
    missingId: {
      id = R.ViewIds.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.ViewIds.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.ViewIds.rl_ad_content;
      RelativeLayout rlAdContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.ViewIds.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.ViewIds.split_view_h;
      View splitViewH = ViewBindings.findChildViewById(rootView, id);
      if (splitViewH == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind does not check the root's class before this cast, so a layout with a different root
      // type fails here with ClassCastException.
      return new DialogExitAppLayoutBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          rlAdContent, splitView, splitViewH, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
