/*
 * Binds the item_channel_header_common layout, a LinearLayout holding a header TextView and a
 * "more" TextView. inflate creates the tree and passes it to bind, which checks both text views in
 * order and then builds the holder. The extra public root field lets callers reach the
 * LinearLayout by that name as well as through getRoot.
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

public final class ItemChannelHeaderCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMore;

  private ItemChannelHeaderCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvHeader, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.root = root;
    this.tvHeader = tvHeader;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelHeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_header_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelHeaderCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both text views exist.
      LinearLayout root = (LinearLayout) rootView;

      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_header);
      if (tvHeader == null) {
        id = R.ViewIds.tv_header;
        break missingId;
      }
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_more);
      if (tvMore == null) {
        id = R.ViewIds.tv_more;
        break missingId;
      }
      return new ItemChannelHeaderCommonBinding((LinearLayout) rootView, root, tvHeader, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
