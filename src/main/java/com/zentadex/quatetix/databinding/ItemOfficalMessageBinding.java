/*
 * Holds the views of the official-message item under a LinearLayout root: a WrapContentDraweeView,
 * a QMUILinearLayout and three TextViews. The inflate methods create the tree and delegate to
 * bind. bind either returns a fully populated holder or throws, and never gives a partial result.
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
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemOfficalMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivBrief;

  /**
   * Typed as QMUILinearLayout, so the view bind finds at ll_content must be of that class; a plain
   * LinearLayout there fails with ClassCastException at the assignment.
   */
  @NonNull
  public final QMUILinearLayout llContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemOfficalMessageBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView ivBrief, @NonNull QMUILinearLayout llContent,
      @NonNull TextView tvIntro, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBrief = ivBrief;
    this.llContent = llContent;
    this.tvIntro = tvIntro;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the item itself, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.item_offical_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficalMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any of the five lookups breaks to the throw with id on that view; with ll_content
    // absent, the message names ll_content and the three TextViews are never searched.
    missingId: {
      id = R.ViewIds.iv_brief;
      WrapContentDraweeView ivBrief = ViewBindings.findChildViewById(rootView, id);
      if (ivBrief == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      QMUILinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfficalMessageBinding((LinearLayout) rootView, ivBrief, llContent, tvIntro,
          tvTime, tvTitle);
    }
    // The name is resolved through the item's own Resources and comes back in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
