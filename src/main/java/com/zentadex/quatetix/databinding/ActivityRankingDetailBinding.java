/*
 * Binds the activity_ranking_detail layout: a LinearLayout root and one CommonTabLayout child.
 * bind casts the root first, then requires tab_layout, and throws with its resource name if it is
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

public final class ActivityRankingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * The same object as rootView_, since bind passes rootView1 for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private ActivityRankingDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout) {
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
  public static ActivityRankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ranking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException even when tab_layout exists.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityRankingDetailBinding(rootView1, rootView1, tabLayout);
    }
    // Reached only when tab_layout is missing, so id always holds that single id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
