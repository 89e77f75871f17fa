/*
 * Binds the item_book_guard_list layout, a RelativeLayout root holding a type image, a month text,
 * a SimpleDraweeView head image, and name and time texts. Both inflate overloads create the tree
 * and pass it to bind, and bind can also wrap a view inflated elsewhere. bind resolves the five
 * children in field order and throws at the first one missing, so a returned binding always has
 * every field set.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookGuardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImgGuardtype;

  @NonNull
  public final TextView itemTxtMonth;

  @NonNull
  public final SimpleDraweeView ivRankHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * This is reached only from bind, once all five lookups have succeeded.
   */
  private ItemBookGuardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImgGuardtype, @NonNull TextView itemTxtMonth,
      @NonNull SimpleDraweeView ivRankHead, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemImgGuardtype = itemImgGuardtype;
    this.itemTxtMonth = itemTxtMonth;
    this.ivRankHead = ivRankHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters without adding the view twice. The
    // addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookGuardListBinding bind(@NonNull View rootView) {
    int id;
    // The label names the block that the null checks break out of. The local String declared after
    // it reuses the name without clashing, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.ViewIds.item_img_guardtype;
      ImageView itemImgGuardtype = ViewBindings.findChildViewById(rootView, id);
      if (itemImgGuardtype == null) {
        break missingId;
      }

      id = R.ViewIds.item_txt_month;
      TextView itemTxtMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtMonth == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rank_head;
      SimpleDraweeView ivRankHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new ItemBookGuardListBinding((RelativeLayout) rootView, itemImgGuardtype, itemTxtMonth,
          ivRankHead, tvName, tvTime);
    }
    // getResourceName gives the package:id/entry form, so a missing tv_time reports its full
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
