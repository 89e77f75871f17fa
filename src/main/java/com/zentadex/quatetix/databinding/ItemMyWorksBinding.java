/*
 * Wraps the works-list item, a LinearLayout holding a SimpleDraweeView and two TextViews, in a
 * typed holder. inflate builds the tree from item_my_works, and bind checks each child and throws
 * on the first one absent.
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

public final class ItemMyWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTxtWork;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvBookname;

  /**
   * Private, so instances only come from bind after all three children were found.
   */
  private ItemMyWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTxtWork,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.itemTxtWork = itemTxtWork;
    this.ivBookcover = ivBookcover;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the item comes back unattached and its root layout attributes are
    // not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_works, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so callers passing attachToParent false may
      // leave it null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run item_txt_work, iv_bookcover, tv_bookname in that order; if iv_bookcover is
    // absent, id holds its value when the break fires, and tv_bookname is not searched.
    missingId: {
      id = R.ViewIds.item_txt_work;
      TextView itemTxtWork = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtWork == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemMyWorksBinding((LinearLayout) rootView, itemTxtWork, ivBookcover, tvBookname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
