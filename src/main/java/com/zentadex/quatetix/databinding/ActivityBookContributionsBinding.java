/*
 * Binds the book contributions layout to typed references for its content container, list, refresh
 * layout and scrollable header pager, under a LinearLayout root. Both inflate overloads end in
 * bind, which finds the children one by one and either builds the binding with all of them or
 * throws for the first one absent.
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
import com.lzy.widget.HeaderViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookContributionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same instance as the private rootView_ returned from getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the header pager class; the view under scrollable_layout must be that type.
   */
  @NonNull
  public final HeaderViewPager scrollableLayout;

  private ActivityBookContributionsBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull HeaderViewPager scrollableLayout) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookContributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookContributionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // For example, if refresh_layout is missing, id holds R.id.refresh_layout at the break, and
    // the root cast and scrollable_layout lookup are skipped.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits before the scrollable_layout lookup, so a non-LinearLayout root throws a
      // ClassCastException even if that last child is also absent.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollable_layout;
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // rootView_ fills both the getRoot field and the public rootView field.
      return new ActivityBookContributionsBinding(rootView_, contentView, recyclerView,
          refreshLayout, rootView_, scrollableLayout);
    }
    // Resolves the recorded ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
