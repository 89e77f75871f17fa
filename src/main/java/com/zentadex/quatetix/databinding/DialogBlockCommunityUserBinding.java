/*
 * Inflates or wraps the dialog_block_community_user layout, exposing its RelativeLayout root and
 * eight child views: a close image, three TextViews, a LinearLayout, and two RadioButtons with
 * their RadioGroup. bind resolves the ids one by one in field order and stops at the first one
 * missing, throwing with its name. Only a full set reaches the private constructor. The radio
 * buttons and the group are each found by id from the root, not through the group.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBlockCommunityUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lable;

  @NonNull
  public final LinearLayout llUserBlock;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that every instance comes from bind with all eight views already found.
   */
  private DialogBlockCommunityUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView lable, @NonNull LinearLayout llUserBlock,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull TextView tvBlock, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lable = lable;
    this.llUserBlock = llUserBlock;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.tvBlock = tvBlock;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockCommunityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockCommunityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_block_community_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockCommunityUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      id = R.ViewIds.ll_user_block;
      LinearLayout llUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (llUserBlock == null) {
        break missingId;
      }

      // radio0 and radio1 are looked up before radioGroup1, so if all three are missing the
      // message names radio0.
      id = R.ViewIds.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.ViewIds.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.ViewIds.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new DialogBlockCommunityUserBinding((RelativeLayout) rootView, ivClose, lable,
          llUserBlock, radio0, radio1, radioGroup1, tvBlock, tvUserName);
    }
    // id holds the first id that failed; it is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
