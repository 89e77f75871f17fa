/*
 * Gives typed access to the header_look_banner layout, whose RelativeLayout root holds one Banner
 * view. inflate builds the tree and passes it to bind, which looks up the banner and wraps it
 * together with the root. bind can also be called directly on a tree inflated elsewhere.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.youth.banner.Banner;

public final class HeaderLookBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner lookBanner;

  private HeaderLookBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner lookBanner) {
    this.rootView = rootView;
    this.lookBanner = lookBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLookBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params from it
    // without adding the view. addView below does the adding, and only when asked.
    View root = inflater.inflate(R.layout.header_look_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLookBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.look_banner;
      Banner lookBanner = ViewBindings.findChildViewById(rootView, id);
      if (lookBanner == null) {
        break missingId;
      }

      return new HeaderLookBannerBinding((RelativeLayout) rootView, lookBanner);
    }
    // Reached only when the banner lookup returned null; the resource name of id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
