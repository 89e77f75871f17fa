/*
 * Fills the view fields of ReaderAudioSettingDialog2, which must be reachable from this package,
 * by looking up each id in a source view. Layout roots are cast to ConstraintLayout or
 * LinearLayout, the voice and speed choosers to RadioGroup, and the timing list to RecyclerView,
 * with text and image fields cast to their widget types. unbind sets every one of those fields
 * back to null.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReaderAudioSettingDialog2_ViewBinding implements Unbinder {
  private ReaderAudioSettingDialog2 target;

  @UiThread
  public ReaderAudioSettingDialog2_ViewBinding(ReaderAudioSettingDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderAudioSettingDialog2_ViewBinding(ReaderAudioSettingDialog2 target, View source) {
    this.target = target;

    target.mAudioSettingTop = Utils.findRequiredViewAsType(source, R.id.audio_setting_top, "field 'mAudioSettingTop'", ConstraintLayout.class);
    target.audioSettingBottom = Utils.findRequiredViewAsType(source, R.id.audio_setting_bottom, "field 'audioSettingBottom'", ConstraintLayout.class);
    target.mCountDownRoot = Utils.findRequiredViewAsType(source, R.id.count_down_root, "field 'mCountDownRoot'", ConstraintLayout.class);
    target.mVipListenTipRoot = Utils.findRequiredViewAsType(source, R.id.vip_listen_tip_root, "field 'mVipListenTipRoot'", ConstraintLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", ConstraintLayout.class);
    target.mVoiceRg = Utils.findRequiredViewAsType(source, R.id.voice_rg, "field 'mVoiceRg'", RadioGroup.class);
    target.mSpeedRg = Utils.findRequiredViewAsType(source, R.id.speed_rg, "field 'mSpeedRg'", RadioGroup.class);
    target.mTvTimingSetting = Utils.findRequiredViewAsType(source, R.id.tv_timing_setting, "field 'mTvTimingSetting'", TextView.class);
    target.mCloseListenTimeSetting = Utils.findRequiredViewAsType(source, R.id.close_listen_time_setting, "field 'mCloseListenTimeSetting'", TextView.class);
    target.timingSettingLayout = Utils.findRequiredViewAsType(source, R.id.audio_listen_time_setting_layout, "field 'timingSettingLayout'", ConstraintLayout.class);
    target.ryReadTimeSetting = Utils.findRequiredViewAsType(source, R.id.ry_readTime_setting, "field 'ryReadTimeSetting'", RecyclerView.class);
    target.mTimingSettingRoot = Utils.findRequiredViewAsType(source, R.id.timing_setting_root, "field 'mTimingSettingRoot'", LinearLayout.class);
    target.mExitListenRoot = Utils.findRequiredViewAsType(source, R.id.exit_listen_root, "field 'mExitListenRoot'", LinearLayout.class);
    target.mListenTimeBg = Utils.findRequiredViewAsType(source, R.id.listen_time_bg, "field 'mListenTimeBg'", ImageView.class);
    target.mVoiceGroupName = Utils.findRequiredViewAsType(source, R.id.voice_group_name, "field 'mVoiceGroupName'", TextView.class);
    target.mSpeedGroupName = Utils.findRequiredViewAsType(source, R.id.speed_group_name, "field 'mSpeedGroupName'", TextView.class);
    target.mVipListenTipBg = Utils.findRequiredViewAsType(source, R.id.vip_listen_tip_bg, "field 'mVipListenTipBg'", ImageView.class);
    target.mTvListenTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_listen_time_tip, "field 'mTvListenTimeTip'", TextView.class);
    target.mVipListenTipText = Utils.findRequiredViewAsType(source, R.id.vip_listen_tip_text, "field 'mVipListenTipText'", TextView.class);
    target.mIvExtendListenTime = Utils.findRequiredViewAsType(source, R.id.iv_extend_listen_time, "field 'mIvExtendListenTime'", ImageView.class);
    // The divider is bound as a plain View with no type check, so the layout can use any view
    // class for it.
    target.mDivideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'mDivideLine'");
    target.mIvClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'mIvClock'", ImageView.class);
    target.mIvExitListen = Utils.findRequiredViewAsType(source, R.id.iv_exit_listen, "field 'mIvExitListen'", ImageView.class);
    target.mTvExitListen = Utils.findRequiredViewAsType(source, R.id.tv_exit_listen, "field 'mTvExitListen'", TextView.class);
    target.mListenTimeSettingTitle = Utils.findRequiredViewAsType(source, R.id.listen_time_setting_title, "field 'mListenTimeSettingTitle'", TextView.class);
    // The second divider is also bound as a plain View, so its class can change in the layout
    // without touching this code.
    target.timingSettingDivideLineView = Utils.findRequiredView(source, R.id.audio_listen_time_divide_line1, "field 'timingSettingDivideLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderAudioSettingDialog2 target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException, rather than quietly
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioSettingTop = null;
    target.audioSettingBottom = null;
    target.mCountDownRoot = null;
    target.mVipListenTipRoot = null;
    target.mEmptyView = null;
    target.mVoiceRg = null;
    target.mSpeedRg = null;
    target.mTvTimingSetting = null;
    target.mCloseListenTimeSetting = null;
    target.timingSettingLayout = null;
    target.ryReadTimeSetting = null;
    target.mTimingSettingRoot = null;
    target.mExitListenRoot = null;
    target.mListenTimeBg = null;
    target.mVoiceGroupName = null;
    target.mSpeedGroupName = null;
    target.mVipListenTipBg = null;
    target.mTvListenTimeTip = null;
    target.mVipListenTipText = null;
    target.mIvExtendListenTime = null;
    target.mDivideLine = null;
    target.mIvClock = null;
    target.mIvExitListen = null;
    target.mTvExitListen = null;
    target.mListenTimeSettingTitle = null;
    target.timingSettingDivideLineView = null;
  }
}
