/*
 * Binds `fragment_community`, a `LinearLayout` root holding one required `ImageView`, `iv_post`.
 * `inflate` hands the inflated root to `bind`, which looks up `iv_post`. It then passes the cast
 * root twice, so `getRoot` and the public `rootView` field return the same view. A missing
 * `iv_post` ends in a `NullPointerException` naming its ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivPost;

  /**
   * Alias of `rootView_`, filled from the same argument in `bind`.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivPost,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.ivPost = ivPost;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent`, when given, only supplies `LayoutParams`, so `root` stays the `LinearLayout` that
    // `bind` casts.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      // The cast happens only after `iv_post` is found, so a missing `iv_post` is reported before
      // a wrong root class is.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentCommunityBinding(rootLayout, ivPost, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
