/*
 * Wraps an inflated item_mine_grid layout, holding its root RelativeLayout, an ImageView, two
 * TextViews and a plain View as fields. The inflate overloads inflate the layout and pass it to
 * bind, which finds each child by ID and builds the binding once all four are present, or throws
 * naming the first absent one.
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

/**
 * A view binding for layout 'item_mine_grid.xml'.
 */
public final class ItemMineGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewBadge;

  private ItemMineGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMsgNum, @NonNull TextView tvText, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsgNum = tvMsgNum;
    this.tvText = tvText;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_mine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // With iv_icon found but tv_msg_num and view_badge both absent, control breaks out at
    // tv_msg_num and the exception names it.
    missingId: {
      id = R.ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.ViewIds.view_badge;
      // Typed as View, so any widget carrying view_badge satisfies this lookup, whereas the other
      // three lookups throw ClassCastException on a type mismatch.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ItemMineGridBinding((RelativeLayout) rootView, ivIcon, tvMsgNum, tvText,
          viewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
