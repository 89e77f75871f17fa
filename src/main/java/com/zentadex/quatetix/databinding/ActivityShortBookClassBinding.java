/*
 * Wraps the activity_short_book_class layout, whose root is a LinearLayout, and holds typed
 * references to its children so callers need no lookups of their own. Callers can call inflate,
 * which builds the view tree and always ends in bind, or they can pass an already inflated view
 * straight to bind. bind checks ten ids in a fixed order and wraps the three class views and the
 * error layout in their own binding types. It builds the instance only when every lookup succeeds,
 * and otherwise it throws, naming the first id that is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShortBookClassBinding implements ViewBinding {
  /**
   * This is the same object as rootView, because bind passes the cast root view for both
   * constructor arguments, so getRoot() == rootView holds.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Child bindings for the three included class layouts, each built from the view found under
   * class_view_1, class_view_2 or class_view_3.
   */
  @NonNull
  public final HomeCommonClassLayoutBinding classView1;

  @NonNull
  public final HomeCommonClassLayoutBinding classView2;

  @NonNull
  public final HomeCommonClassLayoutBinding classView3;

  @NonNull
  public final LayoutErrorViewBinding errorLayout;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvSelectTip;

  /**
   * Private, so instances come only from bind, and bind calls it only after every argument has
   * been found non-null.
   */
  private ActivityShortBookClassBinding(@NonNull LinearLayout root,
      @NonNull HomeCommonClassLayoutBinding classView1, @NonNull HomeCommonClassLayoutBinding classView2,
      @NonNull HomeCommonClassLayoutBinding classView3, @NonNull LayoutErrorViewBinding errorLayout,
      @NonNull LinearLayout llContentRoot, @NonNull LinearLayout llSort, @NonNull LinearLayout rootView,
      @NonNull RecyclerView ryList, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvSelectTip) {
    this.root = root;
    this.classView1 = classView1;
    this.classView2 = classView2;
    this.classView3 = classView3;
    this.errorLayout = errorLayout;
    this.llContentRoot = llContentRoot;
    this.llSort = llSort;
    this.rootView = rootView;
    this.ryList = ryList;
    this.scrollView = scrollView;
    this.srLayout = srLayout;
    this.tvSelectTip = tvSelectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShortBookClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortBookClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and the view is attached by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_short_book_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortBookClassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id in "id".
    int id;
    missingId: {
      id = R.id.class_view_1;
      View classView1;
      classView1 = ViewBindings.findChildViewById(rootView, id);
      if (classView1 == null) {
        break missingId;
      }
      // The child binding is built at once, so an exception from its bind propagates before the
      // remaining ids are checked.
      HomeCommonClassLayoutBinding binding_classView1 = HomeCommonClassLayoutBinding.bind(classView1);

      id = R.id.class_view_2;
      View classView2;
      classView2 = ViewBindings.findChildViewById(rootView, id);
      if (classView2 == null) {
        break missingId;
      }
      HomeCommonClassLayoutBinding binding_classView2 = HomeCommonClassLayoutBinding.bind(classView2);

      id = R.id.class_view_3;
      View classView3;
      classView3 = ViewBindings.findChildViewById(rootView, id);
      if (classView3 == null) {
        break missingId;
      }
      HomeCommonClassLayoutBinding binding_classView3 = HomeCommonClassLayoutBinding.bind(classView3);

      id = R.id.error_layout;
      View errorLayout;
      errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutErrorViewBinding binding_errorLayout = LayoutErrorViewBinding.bind(errorLayout);

      id = R.id.ll_content_root;
      // The generic result is cast to LinearLayout on assignment, so a view of another class under
      // ll_content_root throws ClassCastException instead of taking the missing-id path.
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      // The root itself is cast here, in the middle of the lookups, so a root that is not a
      // LinearLayout throws ClassCastException before ry_list and the later ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.ry_list;
      RecyclerView ryList = ViewBindings.findChildViewById(rootView, id);
      if (ryList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      return new ActivityShortBookClassBinding((LinearLayout) rootView, binding_classView1,
          binding_classView2, binding_classView3, binding_errorLayout, llContentRoot, llSort,
          rootView_, ryList, scrollView, srLayout, tvSelectTip);
    }
    // This line is reached only through a break, and id still holds the failing lookup. For
    // example, if class_view_1 is found but class_view_2 is absent, the message names
    // class_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
