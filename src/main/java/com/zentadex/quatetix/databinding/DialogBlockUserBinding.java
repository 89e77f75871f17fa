/*
 * Inflates or wraps the dialog_block_user layout, exposing its RelativeLayout root and twelve
 * child views, among them five RadioButtons, their RadioGroup and a Spinner. It uses the same ids
 * as DialogBlockCommunityUserBinding for the close image, lable, the LinearLayout, radio0, radio1
 * and the group, and adds radio2 to radio4 and sp_day. inflate passes the new root to bind, which
 * checks all twelve ids in a fixed order. bind builds the binding only when every one is found;
 * otherwise it throws with the first missing id.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBlockUserBinding implements ViewBinding {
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
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * Typed as Spinner, so the view with id sp_day must be a Spinner or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Spinner spDay;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so an instance exists only after bind has found all twelve child views.
   */
  private DialogBlockUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView lable, @NonNull LinearLayout llUserBlock, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup1, @NonNull Spinner spDay,
      @NonNull TextView tvBlock, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lable = lable;
    this.llUserBlock = llUserBlock;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup1 = radioGroup1;
    this.spDay = spDay;
    this.tvBlock = tvBlock;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. addView below attaches on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockUserBinding bind(@NonNull View rootView) {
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

      // Each RadioButton is found from the root by its own id, independent of radioGroup1, which
      // is looked up only after all five.
      id = R.ViewIds.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.ViewIds.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.ViewIds.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.ViewIds.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // Example of order: if sp_day and tv_block are both missing, the block is left here and the
      // message names sp_day.
      id = R.ViewIds.sp_day;
      Spinner spDay = ViewBindings.findChildViewById(rootView, id);
      if (spDay == null) {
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

      // Cast to RelativeLayout; a layout with a different root type throws ClassCastException
      // here.
      return new DialogBlockUserBinding((RelativeLayout) rootView, ivClose, lable, llUserBlock,
          radio0, radio1, radio2, radio3, radio4, radioGroup1, spDay, tvBlock, tvUserName);
    }
    // Reached only by a break, with id set to the first missing view's id; its resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
