/*
 * Wraps the dialog_vip layout, giving typed access to its open button, background image and
 * content text. The root ConstraintLayout is exposed under two names. inflate builds the tree and
 * hands it to bind, which checks three children and throws with the resource name of the first one
 * missing. The root itself is cast rather than looked up, so the private rootView_ returned by
 * getRoot and the public rootView field point to the same object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnOpenMember;

  @NonNull
  public final ImageView ivBg;

  /**
   * Same object as rootView_, set from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private DialogVipBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btnOpenMember,
      @NonNull ImageView ivBg, @NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView_ = rootView_;
    this.btnOpenMember = btnOpenMember;
    this.ivBg = ivBg;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches by hand, so the layout root is what
    // reaches bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btn_open_member;
      Button btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Cast, not found: child lookups search below rootView and cannot return it. A root that is
      // not a ConstraintLayout throws ClassCastException here, before tv_content is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogVipBinding((ConstraintLayout) rootView, btnOpenMember, ivBg, rootLayout,
          tvContent);
    }
    // id still holds the last id tried, which is the one whose view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
