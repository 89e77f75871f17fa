/*
 * Binds the dialog_read_audio_setting layout, a LinearLayout root holding a SeekBar and five text
 * views, to typed fields. inflate creates the tree, and bind fills the fields: it casts the root
 * itself for llReadSettingMenu and finds each other view by ID. As a result, llReadSettingMenu and
 * the value of getRoot are the same object. A missing child ends binding with a
 * NullPointerException naming its ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogReadAudioSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view, not a child, so changes made through it also affect what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llReadSettingMenu;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvQuitSpeech;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvTune1;

  @NonNull
  public final TextView tvTune2;

  private DialogReadAudioSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReadSettingMenu, @NonNull SeekBar seekbarSpeed,
      @NonNull TextView tvFast, @NonNull TextView tvQuitSpeech, @NonNull TextView tvSlow,
      @NonNull TextView tvTune1, @NonNull TextView tvTune2) {
    this.rootView = rootView;
    this.llReadSettingMenu = llReadSettingMenu;
    this.seekbarSpeed = seekbarSpeed;
    this.tvFast = tvFast;
    this.tvQuitSpeech = tvQuitSpeech;
    this.tvSlow = tvSlow;
    this.tvTune1 = tvTune1;
    this.tvTune2 = tvTune2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAudioSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself fills llReadSettingMenu, so no lookup is made for it, because
      // findChildViewById searches only below the root. This cast throws ClassCastException for a
      // non-LinearLayout root before any child is checked. id is first set by the lookup that
      // follows, which still leaves it assigned before every break.
      LinearLayout llReadSettingMenu = (LinearLayout) rootView;

      id = R.ViewIds.seekbar_speed;
      SeekBar seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.ViewIds.tv_quit_speech;
      TextView tvQuitSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitSpeech == null) {
        break missingId;
      }

      id = R.ViewIds.tv_slow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tune1;
      TextView tvTune1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTune1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tune2;
      TextView tvTune2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTune2 == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView, giving the constructor the same
      // object in its first two arguments.
      return new DialogReadAudioSettingBinding((LinearLayout) rootView, llReadSettingMenu,
          seekbarSpeed, tvFast, tvQuitSpeech, tvSlow, tvTune1, tvTune2);
    }
    // Reached only by a break. For example, if seekbar_speed and tv_fast exist but tv_quit_speech
    // does not, the message names tv_quit_speech.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
