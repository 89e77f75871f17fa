/*
 * Binds the reading time setting item layout: a check-box image, a divider view and a label. Both
 * inflate overloads inflate R.layout.read_time_setting_item and call bind. bind requires all three
 * ids below the root and throws a NullPointerException naming the first one missing, so every
 * field is non-null on any instance.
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

public final class ReadTimeSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBox;

  /**
   * Despite the tv prefix this is a plain View, so TextView methods are not available on it
   * without a cast.
   */
  @NonNull
  public final View tvSelDivideLine;

  @NonNull
  public final TextView tvSelType;

  private ReadTimeSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckBox, @NonNull View tvSelDivideLine, @NonNull TextView tvSelType) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvSelDivideLine = tvSelDivideLine;
    this.tvSelType = tvSelType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes that depend on a parent's
    // LayoutParams are not applied; use the three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_time_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTimeSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // Looked up after iv_check_box, so if both are missing, the message names iv_check_box.
      id = R.ViewIds.tv_sel_divide_line;
      View tvSelDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSelDivideLine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sel_type;
      TextView tvSelType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReadTimeSettingItemBinding((ConstraintLayout) rootView, ivCheckBox,
          tvSelDivideLine, tvSelType);
    }
    // id holds the value of the lookup that failed, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
