/*
 * Inflates the header_community_banner layout, whose root must be a FlexboxLayout, and binds two
 * required WrapContentDraweeView children, iv_banner1 and iv_banner2. bind checks them in that
 * order and constructs the holder only after both are found; otherwise it reports the first
 * missing one by resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.google.android.flexbox.FlexboxLayout;

public final class HeaderCommunityBannerBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivBanner1;

  @NonNull
  public final WrapContentDraweeView ivBanner2;

  private HeaderCommunityBannerBinding(@NonNull FlexboxLayout rootView,
      @NonNull WrapContentDraweeView ivBanner1, @NonNull WrapContentDraweeView ivBanner2) {
    this.rootView = rootView;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommunityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching is left to the addView
    // below so that the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.header_community_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommunityBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_banner1;
      // A view found under this id must be a WrapContentDraweeView, or the assignment throws
      // ClassCastException.
      WrapContentDraweeView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = ViewIds.iv_banner2;
      WrapContentDraweeView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      return new HeaderCommunityBannerBinding((FlexboxLayout) rootView, ivBanner1, ivBanner2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
