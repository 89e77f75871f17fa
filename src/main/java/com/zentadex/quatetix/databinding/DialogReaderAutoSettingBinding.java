/*
 * Holds references to the views of the dialog_reader_auto_setting layout: the LinearLayout root
 * and four TextViews. Either inflate overload creates the tree and hands it to bind. bind looks up
 * tv_auto_speed, tv_quit_auto, tv_speed_add and tv_speed_min in that order and stops with a
 * NullPointerException naming the first one missing. The result holds no state beyond these
 * references.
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

public final class DialogReaderAutoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind uses the root view for this field instead of looking up an id,
   * so getRoot() == llReadSettingMenu.
   */
  @NonNull
  public final LinearLayout llReadSettingMenu;

  @NonNull
  public final TextView tvAutoSpeed;

  @NonNull
  public final TextView tvQuitAuto;

  @NonNull
  public final TextView tvSpeedAdd;

  @NonNull
  public final TextView tvSpeedMin;

  private DialogReaderAutoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReadSettingMenu, @NonNull TextView tvAutoSpeed,
      @NonNull TextView tvQuitAuto, @NonNull TextView tvSpeedAdd, @NonNull TextView tvSpeedMin) {
    this.rootView = rootView;
    this.llReadSettingMenu = llReadSettingMenu;
    this.tvAutoSpeed = tvAutoSpeed;
    this.tvQuitAuto = tvQuitAuto;
    this.tvSpeedAdd = tvSpeedAdd;
    this.tvSpeedMin = tvSpeedMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderAutoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reader_auto_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderAutoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before missing children are checked.
      LinearLayout llReadSettingMenu = (LinearLayout) rootView;

      id = R.id.tv_auto_speed;
      TextView tvAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_quit_auto;
      TextView tvQuitAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitAuto == null) {
        break missingId;
      }

      id = R.id.tv_speed_add;
      TextView tvSpeedAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAdd == null) {
        break missingId;
      }

      id = R.id.tv_speed_min;
      TextView tvSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMin == null) {
        break missingId;
      }

      return new DialogReaderAutoSettingBinding((LinearLayout) rootView, llReadSettingMenu,
          tvAutoSpeed, tvQuitAuto, tvSpeedAdd, tvSpeedMin);
    }
    // Reached only through a break. For example, if only tv_speed_min is missing, the first three
    // lookups succeed and the message ends with tv_speed_min's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
