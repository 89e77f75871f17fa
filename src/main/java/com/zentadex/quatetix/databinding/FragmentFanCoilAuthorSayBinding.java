/*
 * Binds `fragment_fan_coil_author_say`: a `LinearLayout` root with a `LinearLayout` `contentView`,
 * a `RecyclerView` and a `SmartRefreshLayout`. `inflate` builds the tree and calls `bind`, which
 * looks up the three children in that order. `bind` stops at the first null and throws a
 * `NullPointerException` with its resource name; otherwise it stores the children with the root.
 * The root is stored twice, behind `getRoot` and as the public `rootView` field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFanCoilAuthorSayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  private FragmentFanCoilAuthorSayBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentFanCoilAuthorSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanCoilAuthorSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent`, when given, only supplies `LayoutParams` to the root. Attaching happens in the
    // next step, so `bind` always receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_fan_coil_author_say, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true throws `NullPointerException` here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanCoilAuthorSayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // `id` is assigned before each lookup, so if both `recycler_view` and `refresh_layout` are
    // missing, the error names `recycler_view`, the earlier one.
    missingId: {
      id = R.ViewIds.contentView;
      // Declared as `LinearLayout`, so a view with this ID of another class throws
      // `ClassCastException` at this assignment.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // `rootLayout` fills both `rootView_` and `rootView`.
      return new FragmentFanCoilAuthorSayBinding(rootLayout, contentView, recyclerView,
          refreshLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
