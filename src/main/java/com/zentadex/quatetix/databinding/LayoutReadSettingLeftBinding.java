/*
 * Holds typed references to the views of the layout_read_setting_left layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. You can also call bind on a tree that was already inflated. bind looks
 * up each required child by ID in a fixed order and passes them all to the private constructor.
 * Every field is final and set once, so the binding shows the tree as it was at bind time. If any
 * required child is missing, bind throws rather than returning a partial binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.rangeseekbar.CustomRangeSeekBar;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once construction ends.
 */
public final class LayoutReadSettingLeftBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, which getRoot exposes. bind casts the given root to
   * ConstraintLayout, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnReadSettingAutoBrightness;

  @NonNull
  public final ImageView ivReadSettingBg1;

  @NonNull
  public final ImageView ivReadSettingBg2;

  @NonNull
  public final ImageView ivReadSettingBg3;

  @NonNull
  public final ImageView ivReadSettingBg4;

  @NonNull
  public final ImageView ivReadSettingBrightnessMinus;

  @NonNull
  public final ImageView ivReadSettingBrightnessPlus;

  @NonNull
  public final ImageView ivReadSettingFliptypeCover;

  @NonNull
  public final ImageView ivReadSettingFliptypeNone;

  @NonNull
  public final ImageView ivReadSettingFliptypeScroll;

  @NonNull
  public final ImageView ivReadSettingFliptypeSimulation;

  /**
   * Each field's type must match the view class in the layout. bind assigns every lookup result
   * straight to a typed local, so a view of another class under the same ID fails at that
   * assignment with a ClassCastException.
   */
  @NonNull
  public final SeekBar sbReadSettingBrightness;

  @NonNull
  public final CustomRangeSeekBar sbReadSettingFont;

  /**
   * textView through textView3 use the same IDs that LayoutReaderSettingRightBinding looks up.
   * Each binding searches only its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvReadSettingFontMinus;

  @NonNull
  public final TextView tvReadSettingFontPlus;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having already
   * rejected every null.
   */
  private LayoutReadSettingLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnReadSettingAutoBrightness, @NonNull ImageView ivReadSettingBg1,
      @NonNull ImageView ivReadSettingBg2, @NonNull ImageView ivReadSettingBg3,
      @NonNull ImageView ivReadSettingBg4, @NonNull ImageView ivReadSettingBrightnessMinus,
      @NonNull ImageView ivReadSettingBrightnessPlus, @NonNull ImageView ivReadSettingFliptypeCover,
      @NonNull ImageView ivReadSettingFliptypeNone, @NonNull ImageView ivReadSettingFliptypeScroll,
      @NonNull ImageView ivReadSettingFliptypeSimulation, @NonNull SeekBar sbReadSettingBrightness,
      @NonNull CustomRangeSeekBar sbReadSettingFont, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvReadSettingFontMinus, @NonNull TextView tvReadSettingFontPlus) {
    this.rootView = rootView;
    this.btnReadSettingAutoBrightness = btnReadSettingAutoBrightness;
    this.ivReadSettingBg1 = ivReadSettingBg1;
    this.ivReadSettingBg2 = ivReadSettingBg2;
    this.ivReadSettingBg3 = ivReadSettingBg3;
    this.ivReadSettingBg4 = ivReadSettingBg4;
    this.ivReadSettingBrightnessMinus = ivReadSettingBrightnessMinus;
    this.ivReadSettingBrightnessPlus = ivReadSettingBrightnessPlus;
    this.ivReadSettingFliptypeCover = ivReadSettingFliptypeCover;
    this.ivReadSettingFliptypeNone = ivReadSettingFliptypeNone;
    this.ivReadSettingFliptypeScroll = ivReadSettingFliptypeScroll;
    this.ivReadSettingFliptypeSimulation = ivReadSettingFliptypeSimulation;
    this.sbReadSettingBrightness = sbReadSettingBrightness;
    this.sbReadSettingFont = sbReadSettingFont;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvReadSettingFontMinus = tvReadSettingFontMinus;
    this.tvReadSettingFontPlus = tvReadSettingFontPlus;
  }

  /**
   * Returns the exact view that bind received, so changes made through it act on the live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With no parent, the root element's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static LayoutReadSettingLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadSettingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching. The inflater then uses parent only to
    // build layout parameters, and the result stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_read_setting_left, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so a freshly inflated tree and an existing one pass the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static LayoutReadSettingLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found. For example, if iv_read_setting_bg3 is absent, the first four lookups
    // succeed, the fifth breaks out, and the error names that ID. A later missing view is reported
    // only once the earlier ones are present.
    missingId: {
      id = R.id.btn_read_setting_auto_brightness;
      // A null from findChildViewById means no view with this ID exists beneath rootView.
      ImageButton btnReadSettingAutoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (btnReadSettingAutoBrightness == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_bg1;
      ImageView ivReadSettingBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBg1 == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_bg2;
      ImageView ivReadSettingBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBg2 == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_bg3;
      ImageView ivReadSettingBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBg3 == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_bg4;
      ImageView ivReadSettingBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingBg4 == null) {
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

      id = R.id.iv_read_setting_fliptype_cover;
      ImageView ivReadSettingFliptypeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingFliptypeCover == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_fliptype_none;
      ImageView ivReadSettingFliptypeNone = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingFliptypeNone == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_fliptype_scroll;
      ImageView ivReadSettingFliptypeScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingFliptypeScroll == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_fliptype_simulation;
      ImageView ivReadSettingFliptypeSimulation = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingFliptypeSimulation == null) {
        break missingId;
      }

      id = R.id.sb_read_setting_brightness;
      SeekBar sbReadSettingBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbReadSettingBrightness == null) {
        break missingId;
      }

      id = R.id.sb_read_setting_font;
      CustomRangeSeekBar sbReadSettingFont = ViewBindings.findChildViewById(rootView, id);
      if (sbReadSettingFont == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_read_setting_font_minus;
      TextView tvReadSettingFontMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSettingFontMinus == null) {
        break missingId;
      }

      id = R.id.tv_read_setting_font_plus;
      TextView tvReadSettingFontPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSettingFontPlus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new LayoutReadSettingLeftBinding((ConstraintLayout) rootView,
          btnReadSettingAutoBrightness, ivReadSettingBg1, ivReadSettingBg2, ivReadSettingBg3,
          ivReadSettingBg4, ivReadSettingBrightnessMinus, ivReadSettingBrightnessPlus,
          ivReadSettingFliptypeCover, ivReadSettingFliptypeNone, ivReadSettingFliptypeScroll,
          ivReadSettingFliptypeSimulation, sbReadSettingBrightness, sbReadSettingFont, textView,
          textView1, textView2, textView3, tvReadSettingFontMinus, tvReadSettingFontPlus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view is absent, unlike the ClassCastException
    // raised when the view exists but has the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
