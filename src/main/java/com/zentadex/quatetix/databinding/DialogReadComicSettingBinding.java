/*
 * Binds the views of the dialog_read_comic_setting layout. The inflate overloads inflate that
 * layout and pass the root to bind, which looks up each required child by id and wraps them in one
 * immutable holder. The lookups run in a fixed order and stop at the first view that is absent,
 * and that view's resource name goes into a NullPointerException. The root must be a LinearLayout,
 * and it is returned by getRoot and also stored as llReadSettingMenu.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogReadComicSettingBinding implements ViewBinding {
  /**
   * This is the same object as llReadSettingMenu, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnReadPage;

  @NonNull
  public final ImageButton btnReadStream;

  @NonNull
  public final CheckBox cbReadSettingBrightnessAuto;

  @NonNull
  public final ImageView ivReadSettingBrightnessMinus;

  @NonNull
  public final ImageView ivReadSettingBrightnessPlus;

  /**
   * This is not found by a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llReadSettingMenu;

  @NonNull
  public final SeekBar sbReadSettingBrightness;

  private DialogReadComicSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnReadPage, @NonNull ImageButton btnReadStream,
      @NonNull CheckBox cbReadSettingBrightnessAuto, @NonNull ImageView ivReadSettingBrightnessMinus,
      @NonNull ImageView ivReadSettingBrightnessPlus, @NonNull LinearLayout llReadSettingMenu,
      @NonNull SeekBar sbReadSettingBrightness) {
    this.rootView = rootView;
    this.btnReadPage = btnReadPage;
    this.btnReadStream = btnReadStream;
    this.cbReadSettingBrightnessAuto = cbReadSettingBrightnessAuto;
    this.ivReadSettingBrightnessMinus = ivReadSettingBrightnessMinus;
    this.ivReadSettingBrightnessPlus = ivReadSettingBrightnessPlus;
    this.llReadSettingMenu = llReadSettingMenu;
    this.sbReadSettingBrightness = sbReadSettingBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadComicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadComicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does the attaching, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_read_comic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadComicSettingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. Only a full
    // set of views returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_read_page;
      ImageButton btnReadPage = ViewBindings.findChildViewById(rootView, id);
      if (btnReadPage == null) {
        break missingId;
      }

      id = R.id.btn_read_stream;
      ImageButton btnReadStream = ViewBindings.findChildViewById(rootView, id);
      if (btnReadStream == null) {
        break missingId;
      }

      id = R.id.cb_read_setting_brightness_auto;
      CheckBox cbReadSettingBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbReadSettingBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_brightness_minus;
      ImageView ivReadSettingBrightnessMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBrightnessMinus == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_brightness_plus;
      ImageView ivReadSettingBrightnessPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBrightnessPlus == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llReadSettingMenu = (LinearLayout) rootView;

      id = R.id.sb_read_setting_brightness;
      SeekBar sbReadSettingBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbReadSettingBrightness == null) {
        break missingId;
      }

      return new DialogReadComicSettingBinding((LinearLayout) rootView, btnReadPage,
          btnReadStream, cbReadSettingBrightnessAuto, ivReadSettingBrightnessMinus,
          ivReadSettingBrightnessPlus, llReadSettingMenu, sbReadSettingBrightness);
    }
    // getResourceName gives the full name, such as com.zentadex.quatetix:id/btn_read_stream when
    // the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
