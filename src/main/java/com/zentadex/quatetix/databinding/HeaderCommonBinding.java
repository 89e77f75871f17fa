/*
 * Inflates the header_common layout and binds its ConstraintLayout root with two required
 * TextViews, tv_class_name and tv_more. Callers either go through inflate, which hands the new
 * root to bind, or call bind directly on a view already inflated from this layout.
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
import com.zentadex.quatetix.R.ViewIds;

public final class HeaderCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvMore;

  private HeaderCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClassName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached, and only the explicit
    // addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonBinding bind(@NonNull View rootView) {
    int id;
    // tv_class_name is checked before tv_more, so when both are absent the error names
    // tv_class_name.
    missingId: {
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

      // Reached only when both lookups returned views; a root that is not a ConstraintLayout fails
      // this cast.
      return new HeaderCommonBinding((ConstraintLayout) rootView, tvClassName, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
