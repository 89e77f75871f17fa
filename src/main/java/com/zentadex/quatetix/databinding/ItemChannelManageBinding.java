/*
 * Binds the item_channel_manage layout, a RelativeLayout holding an operate ImageView, a channel
 * ImageView and a channel TextView. Callers get a holder either from inflate, which builds the
 * tree from the layout resource and passes it on, or from bind on an existing view. bind is where
 * every child is resolved and checked.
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

public final class ItemChannelManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOperate;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final TextView tvChannel;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private ItemChannelManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOperate,
      @NonNull ImageView ivChannel, @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.ivChannel = ivChannel;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelManageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_operate, iv_channel, tv_channel, and each failure records its own id before
    // leaving the block. The exception below therefore names the first view that was absent.
    missingId: {
      ImageView btnOperate = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_operate);
      if (btnOperate == null) {
        id = R.ViewIds.btn_operate;
        break missingId;
      }
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_channel);
      if (ivChannel == null) {
        id = R.ViewIds.iv_channel;
        break missingId;
      }
      TextView tvChannel = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_channel);
      if (tvChannel == null) {
        id = R.ViewIds.tv_channel;
        break missingId;
      }
      return new ItemChannelManageBinding((RelativeLayout) rootView, btnOperate, ivChannel,
          tvChannel);
    }
    // getResourceName turns the stored id into its resource name for the message, and the
    // NullPointerException then carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
