/*
 * Holds typed references to the views of the dialog_read_layout_audio_setting_diaog layout, so
 * callers reach each widget through a field instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. Callers may also call bind directly on
 * a tree inflated elsewhere. bind searches the tree for 30 ids in a fixed order and passes the
 * found views to the private constructor. The first id not found ends the search with a
 * NullPointerException naming that resource, so an instance exists only when every view is
 * present.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogReadLayoutAudioSettingDiaogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot; it is typed as
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View audioListenTimeDivideLine1;

  @NonNull
  public final ConstraintLayout audioListenTimeSettingLayout;

  @NonNull
  public final ConstraintLayout audioSettingBottom;

  @NonNull
  public final ConstraintLayout audioSettingTop;

  @NonNull
  public final TextView closeListenTimeSetting;

  @NonNull
  public final ConstraintLayout countDownRoot;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final LinearLayout exitListenRoot;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivExitListen;

  @NonNull
  public final ImageView ivExtendListenTime;

  @NonNull
  public final ImageView listenTimeBg;

  @NonNull
  public final TextView listenTimeSettingTitle;

  @NonNull
  public final LinearLayout llVoiceSelRoot;

  @NonNull
  public final RecyclerView ryReadTimeSetting;

  @NonNull
  public final LinearLayout speakSpeedRoot;

  @NonNull
  public final RadioButton speed01;

  @NonNull
  public final TextView speedGroupName;

  @NonNull
  public final RadioGroup speedRg;

  @NonNull
  public final LinearLayout timingSettingRoot;

  @NonNull
  public final TextView tvExitListen;

  @NonNull
  public final TextView tvListenTimeTip;

  @NonNull
  public final TextView tvTimingSetting;

  @NonNull
  public final ImageView vipListenTipBg;

  @NonNull
  public final ConstraintLayout vipListenTipRoot;

  @NonNull
  public final TextView vipListenTipText;

  @NonNull
  public final RadioButton voice01;

  @NonNull
  public final TextView voiceGroupName;

  @NonNull
  public final RadioGroup voiceRg;

  /**
   * Private, so instances come only from bind, which supplies the arguments in field order; the
   * body stores each argument in the field of the same name.
   */
  private DialogReadLayoutAudioSettingDiaogBinding(@NonNull FrameLayout rootView,
      @NonNull View audioListenTimeDivideLine1,
      @NonNull ConstraintLayout audioListenTimeSettingLayout,
      @NonNull ConstraintLayout audioSettingBottom, @NonNull ConstraintLayout audioSettingTop,
      @NonNull TextView closeListenTimeSetting, @NonNull ConstraintLayout countDownRoot,
      @NonNull View divideLine, @NonNull ConstraintLayout empty,
      @NonNull LinearLayout exitListenRoot, @NonNull ImageView ivClock,
      @NonNull ImageView ivExitListen, @NonNull ImageView ivExtendListenTime,
      @NonNull ImageView listenTimeBg, @NonNull TextView listenTimeSettingTitle,
      @NonNull LinearLayout llVoiceSelRoot, @NonNull RecyclerView ryReadTimeSetting,
      @NonNull LinearLayout speakSpeedRoot, @NonNull RadioButton speed01,
      @NonNull TextView speedGroupName, @NonNull RadioGroup speedRg,
      @NonNull LinearLayout timingSettingRoot, @NonNull TextView tvExitListen,
      @NonNull TextView tvListenTimeTip, @NonNull TextView tvTimingSetting,
      @NonNull ImageView vipListenTipBg, @NonNull ConstraintLayout vipListenTipRoot,
      @NonNull TextView vipListenTipText, @NonNull RadioButton voice01,
      @NonNull TextView voiceGroupName, @NonNull RadioGroup voiceRg) {
    this.rootView = rootView;
    this.audioListenTimeDivideLine1 = audioListenTimeDivideLine1;
    this.audioListenTimeSettingLayout = audioListenTimeSettingLayout;
    this.audioSettingBottom = audioSettingBottom;
    this.audioSettingTop = audioSettingTop;
    this.closeListenTimeSetting = closeListenTimeSetting;
    this.countDownRoot = countDownRoot;
    this.divideLine = divideLine;
    this.empty = empty;
    this.exitListenRoot = exitListenRoot;
    this.ivClock = ivClock;
    this.ivExitListen = ivExitListen;
    this.ivExtendListenTime = ivExtendListenTime;
    this.listenTimeBg = listenTimeBg;
    this.listenTimeSettingTitle = listenTimeSettingTitle;
    this.llVoiceSelRoot = llVoiceSelRoot;
    this.ryReadTimeSetting = ryReadTimeSetting;
    this.speakSpeedRoot = speakSpeedRoot;
    this.speed01 = speed01;
    this.speedGroupName = speedGroupName;
    this.speedRg = speedRg;
    this.timingSettingRoot = timingSettingRoot;
    this.tvExitListen = tvExitListen;
    this.tvListenTimeTip = tvListenTimeTip;
    this.tvTimingSetting = tvTimingSetting;
    this.vipListenTipBg = vipListenTipBg;
    this.vipListenTipRoot = vipListenTipRoot;
    this.vipListenTipText = vipListenTipText;
    this.voice01 = voice01;
    this.voiceGroupName = voiceGroupName;
    this.voiceRg = voiceRg;
  }

  /**
   * Returns the FrameLayout that was handed to bind. Every bound view lies inside it, so this is
   * the view to attach or show.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no parent: passes a null parent and false, so the result is not attached
   * anywhere and its root layout parameters are not resolved against a container.
   */
  @NonNull
  public static DialogReadLayoutAudioSettingDiaogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it; when it is false, parent may be null.
   */
  @NonNull
  public static DialogReadLayoutAudioSettingDiaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from the
    // parent's type. attachToRoot stays false so that the call returns the layout's own root
    // rather than the parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_read_layout_audio_setting_diaog, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's top view; addView
      // places it after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so with attachToParent true a missing id throws after the view is
    // already in parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout containing all 30 ids.
   * ViewBindings.findChildViewById searches the root's descendants, so the root's own id is not
   * one of the lookups. Throws NullPointerException for the first missing id, and
   * ClassCastException if the root or a found view has a class other than its field's.
   */
  @NonNull
  public static DialogReadLayoutAudioSettingDiaogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break on the first null lookup leaves this labelled block, skipping the remaining lookups
    // and the return, so control falls to the exception below with id still holding the failed id.
    // For example, if count_down_root is absent, the five lookups before it succeed, the sixth
    // breaks, and the message names count_down_root without any later id being searched.
    missingId: {
      id = R.id.audio_listen_time_divide_line1;
      View audioListenTimeDivideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (audioListenTimeDivideLine1 == null) {
        break missingId;
      }

      id = R.id.audio_listen_time_setting_layout;
      // findChildViewById returns a generic type, so the cast to ConstraintLayout happens at this
      // assignment. A view with this id but another class fails here with ClassCastException
      // instead of being reported as missing.
      ConstraintLayout audioListenTimeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioListenTimeSettingLayout == null) {
        break missingId;
      }

      id = R.id.audio_setting_bottom;
      ConstraintLayout audioSettingBottom = ViewBindings.findChildViewById(rootView, id);
      if (audioSettingBottom == null) {
        break missingId;
      }

      id = R.id.audio_setting_top;
      ConstraintLayout audioSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (audioSettingTop == null) {
        break missingId;
      }

      id = R.id.close_listen_time_setting;
      TextView closeListenTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (closeListenTimeSetting == null) {
        break missingId;
      }

      id = R.id.count_down_root;
      ConstraintLayout countDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countDownRoot == null) {
        break missingId;
      }

      id = R.id.divide_line;
      // divide_line is kept as a plain View, so a view of any class with this id is accepted.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.exit_listen_root;
      LinearLayout exitListenRoot = ViewBindings.findChildViewById(rootView, id);
      if (exitListenRoot == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_exit_listen;
      ImageView ivExitListen = ViewBindings.findChildViewById(rootView, id);
      if (ivExitListen == null) {
        break missingId;
      }

      id = R.id.iv_extend_listen_time;
      ImageView ivExtendListenTime = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendListenTime == null) {
        break missingId;
      }

      id = R.id.listen_time_bg;
      ImageView listenTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (listenTimeBg == null) {
        break missingId;
      }

      id = R.id.listen_time_setting_title;
      TextView listenTimeSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTimeSettingTitle == null) {
        break missingId;
      }

      id = R.id.ll_voice_sel_root;
      LinearLayout llVoiceSelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceSelRoot == null) {
        break missingId;
      }

      id = R.id.ry_readTime_setting;
      // Only the RecyclerView itself is bound; this method sets no adapter or layout manager on
      // it.
      RecyclerView ryReadTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ryReadTimeSetting == null) {
        break missingId;
      }

      id = R.id.speak_speed_root;
      LinearLayout speakSpeedRoot = ViewBindings.findChildViewById(rootView, id);
      if (speakSpeedRoot == null) {
        break missingId;
      }

      id = R.id.speed_01;
      RadioButton speed01 = ViewBindings.findChildViewById(rootView, id);
      if (speed01 == null) {
        break missingId;
      }

      id = R.id.speed_group_name;
      TextView speedGroupName = ViewBindings.findChildViewById(rootView, id);
      if (speedGroupName == null) {
        break missingId;
      }

      id = R.id.speed_rg;
      RadioGroup speedRg = ViewBindings.findChildViewById(rootView, id);
      if (speedRg == null) {
        break missingId;
      }

      id = R.id.timing_setting_root;
      LinearLayout timingSettingRoot = ViewBindings.findChildViewById(rootView, id);
      if (timingSettingRoot == null) {
        break missingId;
      }

      id = R.id.tv_exit_listen;
      TextView tvExitListen = ViewBindings.findChildViewById(rootView, id);
      if (tvExitListen == null) {
        break missingId;
      }

      id = R.id.tv_listen_time_tip;
      TextView tvListenTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_timing_setting;
      TextView tvTimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingSetting == null) {
        break missingId;
      }

      id = R.id.vip_listen_tip_bg;
      ImageView vipListenTipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipListenTipBg == null) {
        break missingId;
      }

      id = R.id.vip_listen_tip_root;
      ConstraintLayout vipListenTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipListenTipRoot == null) {
        break missingId;
      }

      id = R.id.vip_listen_tip_text;
      TextView vipListenTipText = ViewBindings.findChildViewById(rootView, id);
      if (vipListenTipText == null) {
        break missingId;
      }

      id = R.id.voice_01;
      RadioButton voice01 = ViewBindings.findChildViewById(rootView, id);
      if (voice01 == null) {
        break missingId;
      }

      id = R.id.voice_group_name;
      TextView voiceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroupName == null) {
        break missingId;
      }

      id = R.id.voice_rg;
      // Last of the 30 lookups; it runs only when all 29 earlier ones found their views.
      RadioGroup voiceRg = ViewBindings.findChildViewById(rootView, id);
      if (voiceRg == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a FrameLayout throws
      // ClassCastException only when all ids were found; a missing id is reported first.
      return new DialogReadLayoutAudioSettingDiaogBinding((FrameLayout) rootView,
          audioListenTimeDivideLine1, audioListenTimeSettingLayout, audioSettingBottom,
          audioSettingTop, closeListenTimeSetting, countDownRoot, divideLine, empty,
          exitListenRoot, ivClock, ivExitListen, ivExtendListenTime, listenTimeBg,
          listenTimeSettingTitle, llVoiceSelRoot, ryReadTimeSetting, speakSpeedRoot, speed01,
          speedGroupName, speedRg, timingSettingRoot, tvExitListen, tvListenTimeTip,
          tvTimingSetting, vipListenTipBg, vipListenTipRoot, vipListenTipText, voice01,
          voiceGroupName, voiceRg);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, for example one ending in id/voice_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
