/*
 * Inflates the header_community_classes layout and binds its LinearLayout root with one required
 * CommonTabLayout, sliding_tab_menu. If the tab layout is missing, bind throws a
 * NullPointerException naming the id, so no holder exists without it.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.flyco.tablayout.CommonTabLayout;

public final class HeaderCommunityClassesBinding implements ViewBinding {
  /**
   * Returned by getRoot; the narrowed LinearLayout type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout slidingTabMenu;

  private HeaderCommunityClassesBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout slidingTabMenu) {
    this.rootView = rootView;
    this.slidingTabMenu = slidingTabMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommunityClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunityClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_community_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommunityClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.sliding_tab_menu;
      CommonTabLayout slidingTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabMenu == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type; another root class throws
      // ClassCastException here.
      return new HeaderCommunityClassesBinding((LinearLayout) rootView, slidingTabMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
