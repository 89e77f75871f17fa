/*
 * Binds the dialog_book_sign layout, whose root is a ConstraintLayout, to six required children: a
 * FrameLayout, an ImageView, a nested ConstraintLayout and three TextViews. Both inflate overloads
 * end in bind, which looks each child up by id and builds the instance only after all six are
 * found; otherwise it throws with the missing view's name. Callers then reach the views through
 * the final fields and the root through getRoot.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBookSignBinding implements ViewBinding {
  /**
   * Private root; getRoot returns this same ConstraintLayout, which is the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout signInfo;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignRank;

  private DialogBookSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout signInfo, @NonNull TextView tvActive, @NonNull TextView tvSign,
      @NonNull TextView tvSignRank) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.signInfo = signInfo;
    this.tvActive = tvActive;
    this.tvSign = tvSign;
    this.tvSignRank = tvSignRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below; passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_book_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_container is checked first, so when several ids are missing, its name is the one
      // reported.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // sign_info is a ConstraintLayout inside the root ConstraintLayout; it is found by id like
      // the others, not taken from the root.
      id = R.id.sign_info;
      ConstraintLayout signInfo = ViewBindings.findChildViewById(rootView, id);
      if (signInfo == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_rank;
      TextView tvSignRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRank == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null, so none of the stored fields is null.
      return new DialogBookSignBinding((ConstraintLayout) rootView, adContainer, ivClose, signInfo,
          tvActive, tvSign, tvSignRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
