/*
 * Holds the two views of the item_channel_common_section_head layout, an ImageView and a TextView
 * under a ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the
 * children in a fixed order and builds the holder only when both are present. The fields are final
 * and set once, so a holder keeps the views it was bound to.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemChannelCommonSectionHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSectionDesc;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemChannelCommonSectionHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSectionDesc, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivSectionDesc = ivSectionDesc;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCommonSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCommonSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the inflated root
    // itself, which bind then casts. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_channel_common_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCommonSectionHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure a single exit: each lookup that comes back null stores
    // its id and breaks out. For example, with ivSectionDesc present but tvSectionTitle absent,
    // the id reported is tv_section_title.
    missingId: {
      ImageView ivSectionDesc = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_section_desc);
      if (ivSectionDesc == null) {
        id = R.ViewIds.iv_section_desc;
        break missingId;
      }
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_section_title);
      if (tvSectionTitle == null) {
        id = R.ViewIds.tv_section_title;
        break missingId;
      }
      return new ItemChannelCommonSectionHeadBinding((ConstraintLayout) rootView, ivSectionDesc,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
