/*
 * Binds item_tag_cloud, a RelativeLayout root with one TextView. Inflation and binding are split
 * so that bind can wrap a tree created by inflate or elsewhere. bind resolves the text view by id
 * and throws, naming it, if it is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemTagCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's children during bind, and never null once a binding instance exists.
   */
  @NonNull
  public final TextView itemTxtKeyword;

  private ItemTagCloudBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTxtKeyword) {
    this.rootView = rootView;
    this.itemTxtKeyword = itemTxtKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach flag is handled below and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_tag_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.item_txt_keyword;
      TextView itemTxtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtKeyword == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new ItemTagCloudBinding((RelativeLayout) rootView, itemTxtKeyword);
    }
    // Reached only when item_txt_keyword is missing, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
