/*
 * Gives typed access to a catalog row: a RelativeLayout root with a VIP image, an inner
 * RelativeLayout rlCatalog and three TextViews. Both inflate overloads end in bind, which checks
 * the five children in order and builds the binding only when all are present. Unlike the
 * bookshelf item, the inner RelativeLayout here is found by id, so it can itself be the missing
 * view reported.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * Looked up by R.id.rl_catalog among the root's descendants, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlCatalog;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvVisitnum;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlCatalog, @NonNull TextView tvChapter, @NonNull TextView tvComment,
      @NonNull TextView tvVisitnum) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rlCatalog = rlCatalog;
    this.tvChapter = tvChapter;
    this.tvComment = tvComment;
    this.tvVisitnum = tvVisitnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // A break from any lookup skips the constructor and leaves id naming that lookup, for example
    // R.id.tv_comment when the first three children exist.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_catalog;
      RelativeLayout rlCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlCatalog == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_visitnum;
      TextView tvVisitnum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitnum == null) {
        break missingId;
      }

      return new ItemCategoryBinding((RelativeLayout) rootView, ivVip, rlCatalog, tvChapter,
          tvComment, tvVisitnum);
    }
    // getResourceName turns the int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
