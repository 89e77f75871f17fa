/*
 * Binds the book class detail layout to typed references for its back, filter and switch icons and
 * its title text, with a LinearLayout root. inflate loads the layout and delegates to bind, which
 * resolves all four children or throws naming the first one it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityBookClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Same object as rootView_, exposed publicly; getRoot returns the private copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookClassDetailBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSwitch, @NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSwitch = ivSwitch;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookClassDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Here the root is cast before tv_title is searched, so a root that is not a LinearLayout
      // throws a ClassCastException even when tv_title is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both the getRoot backing field and the public
      // rootView field.
      return new ActivityBookClassDetailBinding(rootView_, ivBack, ivFilter,
          ivSwitch, rootView_, tvTitle);
    }
    // Reached only through a break, when id holds the resource of the first absent child, e.g.
    // R.id.iv_switch if both back and filter icons were found but the switch icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
