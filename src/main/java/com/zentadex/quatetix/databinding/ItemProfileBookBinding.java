/*
 * Wraps the item_profile_book layout in a holder that keeps its LinearLayout root plus the image
 * ivBookcover and the text tvBookname. inflate always ends in bind, and bind checks each required
 * child in a fixed order, so a layout missing one fails at bind time rather than on first use of
 * the field.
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

public final class ItemProfileBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvBookname;

  private ItemProfileBookBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against and
    // the view is returned unattached; callers that need those attributes should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBookBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup record its ID and jump straight to the throw; if
    // both children are missing only iv_bookcover is reported, because it is checked first.
    missingId: {
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bookcover);
      if (ivBookcover == null) {
        id = R.ViewIds.iv_bookcover;
        break missingId;
      }
      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bookname);
      if (tvBookname == null) {
        id = R.ViewIds.tv_bookname;
        break missingId;
      }
      return new ItemProfileBookBinding((LinearLayout) rootView, ivBookcover, tvBookname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // holder with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
