/*
 * Wraps the fragment_book_activeness layout, exposing a SmartRefreshLayout, a HeaderViewPager, an
 * inner content LinearLayout, a RecyclerView and a description text. inflate builds the tree and
 * passes it to bind, which checks five children by id in a fixed order. bind throws with the
 * resource name of the first child that is missing. The root LinearLayout is cast rather than
 * looked up and stored twice: as the private rootView_ returned by getRoot and as the public
 * rootView field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.lzy.widget.HeaderViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBookActivenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView_, filled from the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final TextView tvDescription;

  private FragmentBookActivenessBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull HeaderViewPager scrollableLayout, @NonNull TextView tvDescription) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBookActivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookActivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches afterwards on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_activeness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookActivenessBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // The order is contentView, recycler_view, refresh_layout, scrollable_layout, tv_description;
    // if recycler_view and tv_description are both absent, the message names recycler_view.
    missingId: {
      id = ViewIds.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast, not looked up, because child searches start below rootView and cannot return it. It
      // throws ClassCastException before the remaining lookups if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.scrollable_layout;
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Passes the same root twice, once for getRoot and once for the public rootView field.
      return new FragmentBookActivenessBinding((LinearLayout) rootView, contentView, recyclerView,
          refreshLayout, rootLayout, scrollableLayout, tvDescription);
    }
    // id holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
