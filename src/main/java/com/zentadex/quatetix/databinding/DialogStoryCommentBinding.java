/*
 * Binds the story comment dialog: a toolbar with title and close controls, a pull-to-refresh
 * wrapper around a comment list, and an add-comment bar. Both inflate overloads pass the inflated
 * root to bind. bind resolves eleven children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root RelativeLayout is exposed
 * twice, through getRoot and through the public rootView field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TriangleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogStoryCommentBinding implements ViewBinding {
  /**
   * Backs getRoot. It always refers to the same view as the public rootView field, because bind
   * passes one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout addCommentLayout;

  @NonNull
  public final TextView addCommentTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so a view of any type carrying the v_close id satisfies the lookup.
   */
  @NonNull
  public final View vClose;

  private DialogStoryCommentBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout addCommentLayout, @NonNull TextView addCommentTextView,
      @NonNull LinearLayout contentView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rootView, @NonNull FrameLayout toolbarLayout,
      @NonNull TriangleView triangleView, @NonNull ImageView tvClose, @NonNull TextView tvTitle,
      @NonNull View vClose) {
    this.rootView_ = rootView_;
    this.addCommentLayout = addCommentLayout;
    this.addCommentTextView = addCommentTextView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.triangleView = triangleView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogStoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. When attachToParent
    // is true, the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_story_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found. For example, a missing recycler_view stops the chain after four successful
    // lookups, and the exception names recycler_view.
    missingId: {
      id = R.ViewIds.add_comment_layout;
      FrameLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.add_comment_text_view;
      TextView addCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextView == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The root is not searched by id, because findChildViewById looks only inside the root's
      // children. It is taken by a cast instead. If the layout root is not a RelativeLayout, this
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root behind getRoot and the public
      // rootView field.
      return new DialogStoryCommentBinding(rootView_, addCommentLayout,
          addCommentTextView, contentView, imageView, recyclerView, refreshLayout, rootView_,
          toolbarLayout, triangleView, tvClose, tvTitle, vClose);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
