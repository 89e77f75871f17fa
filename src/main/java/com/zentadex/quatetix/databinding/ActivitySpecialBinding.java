/*
 * Binds the activity_special layout, a LinearLayout root with a ConstraintLayout, a
 * SmartRefreshLayout and a RecyclerView beneath it. inflate creates the view tree and hands it to
 * bind, which checks the three ids in order and throws, naming the first one that is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySpecialBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as rootView, because both come from the single root view passed to
   * bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ry;

  private ActivitySpecialBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout contentView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull RecyclerView ry) {
    this.root = root;
    this.contentView = contentView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.ry = ry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id in "id".
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a LinearLayout fails with
      // ClassCastException after contentView and refresh_layout are found but before ry is looked
      // up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      return new ActivitySpecialBinding((LinearLayout) rootView, contentView, refreshLayout,
          rootView_, ry);
    }
    // id holds whichever of the three lookups returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
