/*
 * Connects the answer screen's layout views to the activity's fields and sends clicks on five of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id,
 * assigns it to the matching target field and keeps the clickable views in private fields. unbind
 * reverses this by clearing the target's fields and detaching each listener. The object holds the
 * target until unbind, and unbind may run only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.LineWaveVoiceView;
import com.zentadex.quatetix.widget.RoundProgressButton;
import com.facebook.drawee.view.SimpleDraweeView;

public class FanCoilAuthorAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FanCoilAuthorAnswerActivity target;

  /**
   * This and the next four fields hold the clickable views so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View answerView;

  private View roundProgressView;

  private View resendView;

  private View sendView;

  private View recordAgainView;

  @UiThread
  public FanCoilAuthorAnswerActivity_ViewBinding(FanCoilAuthorAnswerActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so any view in
    // the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanCoilAuthorAnswerActivity_ViewBinding(final FanCoilAuthorAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type, so layout and field types must stay in step.
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mUserAvatarIv'", SimpleDraweeView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameTv'", TextView.class);
    target.mUserTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mUserTimeTv'", TextView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    target.mAskQuestionPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_price, "field 'mAskQuestionPriceTv'", TextView.class);
    target.mAuthorAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mAuthorAvatarIv'", SimpleDraweeView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    // mAnswerView is a plain View, so no cast is needed, unlike the round progress, resend and
    // send views below.
    view = Utils.findRequiredView(source, R.id.rl_answer, "field 'mAnswerView' and method 'onViewClicked'");
    target.mAnswerView = view;
    answerView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap starts
    // onViewClicked only once; the handler tells the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlayAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_play_flag, "field 'mPlayAnimIv'", ImageView.class);
    target.mQuestionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mQuestionTimeTv'", TextView.class);
    target.mSendStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'mSendStatusTv'", TextView.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'mRecordBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_round_progress, "field 'mRoundProgressBtn' and method 'onViewClicked'");
    // The view is found once and then cast, so the same instance serves both as the typed field
    // and as the listener holder.
    target.mRoundProgressBtn = Utils.castView(view, R.id.btn_round_progress, "field 'mRoundProgressBtn'", RoundProgressButton.class);
    roundProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_record_label, "field 'mRecordLabelTv'", TextView.class);
    target.mWaveVoiceView = Utils.findRequiredViewAsType(source, R.id.wave_voice_view, "field 'mWaveVoiceView'", LineWaveVoiceView.class);
    target.mResultView = Utils.findRequiredView(source, R.id.rl_result, "field 'mResultView'");
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendTv' and method 'onViewClicked'");
    target.mResendTv = Utils.castView(view, R.id.tv_resend, "field 'mResendTv'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onViewClicked'");
    target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record-again view gets a click listener but no target field, so the activity reaches it
    // only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_record_again, "method 'onViewClicked'");
    recordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanCoilAuthorAnswerActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields keeps later calls from seeing a half-cleared
    // binding.
    this.target = null;

    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mUserTimeTv = null;
    target.mQuestionTv = null;
    target.mAskQuestionPriceTv = null;
    target.mAuthorAvatarIv = null;
    target.mAuthorTv = null;
    target.mAnswerView = null;
    target.mPlayAnimIv = null;
    target.mQuestionTimeTv = null;
    target.mSendStatusTv = null;
    target.mRecordBtn = null;
    target.mRoundProgressBtn = null;
    target.mRecordLabelTv = null;
    target.mWaveVoiceView = null;
    target.mResultView = null;
    target.mResendTv = null;
    target.mSendBtn = null;

    // Listeners are removed so the views no longer hold a callback into the released activity.
    answerView.setOnClickListener(null);
    answerView = null;
    roundProgressView.setOnClickListener(null);
    roundProgressView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    recordAgainView.setOnClickListener(null);
    recordAgainView = null;
  }
}
