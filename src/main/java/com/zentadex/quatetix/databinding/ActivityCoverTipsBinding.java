/*
 * Binds the activity_cover_tips layout: a LinearLayout root and three TextViews. The inflate
 * overloads inflate the layout and then defer to bind. bind casts the root, then finds
 * tv_apply_tips, tv_require and tv_tips in that order. The first one that is missing is named in a
 * NullPointerException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityCoverTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as rootView.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Cast from the passed view rather than looked up, so it has no missing-id check.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyTips;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTips;

  private ActivityCoverTipsBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView tvApplyTips, @NonNull TextView tvRequire, @NonNull TextView tvTips) {
    this.root = root;
    this.rootView = rootView;
    this.tvApplyTips = tvApplyTips;
    this.tvRequire = tvRequire;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCoverTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; if attachToParent is true the addView below attaches, and a null parent
    // then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cover_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_apply_tips;
      TextView tvApplyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The same root object fills both root and rootView.
      return new ActivityCoverTipsBinding((LinearLayout) rootView, rootView1, tvApplyTips, tvRequire,
          tvTips);
    }
    // id still holds whichever of the three lookups broke out, for example tv_require when only
    // tv_apply_tips was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
