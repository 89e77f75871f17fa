/*
 * Gives typed access to the activity_histroy layout, a LinearLayout root holding a
 * CommonTabLayout. inflate builds the tree and calls bind. bind casts the root, then requires
 * tab_layout, and throws a NullPointerException with the missing id's resource name if it is
 * absent.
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
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityHistroyBinding implements ViewBinding {
  /**
   * Same instance as the public rootView field, because bind passes one root to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private ActivityHistroyBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistroyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a LinearLayout fails with
      // ClassCastException before tab_layout is even looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityHistroyBinding(rootView_, rootView_, tabLayout);
    }
    // id still holds tab_layout, the only id checked, so that is the one the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
