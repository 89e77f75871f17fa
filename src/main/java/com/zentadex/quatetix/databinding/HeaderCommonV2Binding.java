/*
 * Inflates the header_common_v2 layout and binds its ConstraintLayout root to three required
 * children: the ImageView iv_rule and the TextViews tv_class_name and tv_more. The single-argument
 * inflate defers to the three-argument one with no parent. Both finish in bind, which either
 * returns a complete holder or throws.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class HeaderCommonV2Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout instead of
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvMore;

  private HeaderCommonV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRule,
      @NonNull TextView tvClassName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivRule = ivRule;
    this.tvClassName = tvClassName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_common_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_rule is looked up first, so with iv_rule and tv_more both absent, id holds iv_rule at
      // the break and the message names it.
      id = ViewIds.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = ViewIds.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new HeaderCommonV2Binding((ConstraintLayout) rootView, ivRule, tvClassName, tvMore);
    }
    // Only reached through a break; id is the view that was looked up last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
