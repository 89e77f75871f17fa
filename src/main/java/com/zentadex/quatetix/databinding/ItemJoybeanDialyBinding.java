/*
 * Binds the item_joybean_dialy layout, rooted in a LinearLayout, to one SimpleDraweeView and two
 * TextView fields. inflate builds the tree, optionally attaches it to the parent, then calls bind.
 * bind resolves iv_type, tv_name and tv_tip in that order and returns only when all three exist;
 * otherwise it throws naming the missing view.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemJoybeanDialyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemJoybeanDialyBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivType, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    // Like the two text fields, this holds exactly the view bind found and never changes
    // afterwards, since the field is final.
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoybeanDialyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoybeanDialyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_joybean_dialy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoybeanDialyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each miss leaves id at the failing lookup. For example, a layout without tv_name stops after
    // iv_type succeeds and reports tv_name, never checking tv_tip.
    missingId: {
      id = R.ViewIds.iv_type;
      SimpleDraweeView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemJoybeanDialyBinding((LinearLayout) rootView, ivType, tvName, tvTip);
    }
    // Reached only via break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
