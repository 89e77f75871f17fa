/*
 * Gives typed access to the views of the activity_fan_coil_author_answer layout so callers need no
 * ID lookups of their own. Either inflate overload inflates the layout and passes the new tree to
 * bind. bind finds each required child by ID, casts the root to LinearLayout and calls the private
 * constructor, so a binding exists only when every view was found. If a view is missing, bind
 * throws with that ID's resource name instead. The private rootView_ returned by getRoot and the
 * public rootView field hold the same LinearLayout instance.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.LineWaveVoiceView;
import com.zentadex.quatetix.widget.RoundProgressButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for layout activity_fan_coil_author_answer
 */
public final class ActivityFanCoilAuthorAnswerBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind passes the cast root both here and to rootView, so the two
   * fields never differ.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Root view
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field below is set once in the constructor and is non-null, because bind throws
   * before construction whenever any of these views is absent.
   */
  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final Button btnRecordAgain;

  /**
   * The field type must match the element used for btn_round_progress in the layout, or its
   * assignment in bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RoundProgressButton btnRoundProgress;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SimpleDraweeView ivAuthorAvatar;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivPlayFlag;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvAskQuestionPrice;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSendStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LineWaveVoiceView waveVoiceView;

  /**
   * Parameters follow the alphabetical order of the view IDs, with the root slotted in by the name
   * rootView after rlResult. Many neighbours share a type, such as the nine TextViews, so a
   * swapped argument still compiles but binds the wrong view.
   */
  private ActivityFanCoilAuthorAnswerBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageButton btnRecord, @NonNull Button btnRecordAgain,
      @NonNull RoundProgressButton btnRoundProgress, @NonNull Button btnSend,
      @NonNull SimpleDraweeView ivAuthorAvatar, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivPlayFlag, @NonNull RelativeLayout rlAnswer,
      @NonNull RelativeLayout rlResult, @NonNull LinearLayout rootView,
      @NonNull TextView tvAskQuestionPrice, @NonNull TextView tvAuthor, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvRecordLabel, @NonNull TextView tvResend, @NonNull TextView tvSendStatus,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull LineWaveVoiceView waveVoiceView) {
    this.rootView_ = rootView_;
    this.btnRecord = btnRecord;
    this.btnRecordAgain = btnRecordAgain;
    this.btnRoundProgress = btnRoundProgress;
    this.btnSend = btnSend;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPlayFlag = ivPlayFlag;
    this.rlAnswer = rlAnswer;
    this.rlResult = rlResult;
    this.rootView = rootView;
    this.tvAskQuestionPrice = tvAskQuestionPrice;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTime = tvQuestionTime;
    this.tvRecordLabel = tvRecordLabel;
    this.tvResend = tvResend;
    this.tvSendStatus = tvSendStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.waveVoiceView = waveVoiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; when attachToParent was true, this is the same view
    // already added to the parent.
    return rootView_;
  }

  @NonNull
  public static ActivityFanCoilAuthorAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against a container and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanCoilAuthorAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment is
    // always false here, so inflate returns the layout's own root rather than parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.activity_fan_coil_author_answer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported only once the tree is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFanCoilAuthorAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A successful lookup falls through to the next one and finally to the return at the end of
    // the block; any break skips that return and lands on the throw below.
    missingId: {
      // Lookups run in alphabetical ID order. For example, if btn_record is found but
      // btn_record_again is not, id is left as R.ViewIds.btn_record_again, the other eighteen
      // lookups never run, and the message names btn_record_again.
      id = R.ViewIds.btn_record;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own ID is never matched here.
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.ViewIds.btn_record_again;
      Button btnRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAgain == null) {
        break missingId;
      }

      id = R.ViewIds.btn_round_progress;
      RoundProgressButton btnRoundProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundProgress == null) {
        break missingId;
      }

      id = R.ViewIds.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.ViewIds.iv_author_avatar;
      SimpleDraweeView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play_flag;
      ImageView ivPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.ViewIds.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      // The root gets no lookup; it is cast directly, so a layout whose root is another type fails
      // here with ClassCastException. The cast sits at this point because rootView falls between
      // rl_result and tv_ask_question_price in the ordering.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.ViewIds.tv_ask_question_price;
      TextView tvAskQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_status;
      TextView tvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.wave_voice_view;
      LineWaveVoiceView waveVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (waveVoiceView == null) {
        break missingId;
      }

      // The root is cast once more for rootView_ while rootView2 fills rootView, so both arguments
      // are the same object.
      return new ActivityFanCoilAuthorAnswerBinding((LinearLayout) rootView, btnRecord,
          btnRecordAgain, btnRoundProgress, btnSend, ivAuthorAvatar, ivAvatar, ivPlayFlag,
          rlAnswer, rlResult, rootView2, tvAskQuestionPrice, tvAuthor, tvName, tvQuestion,
          tvQuestionTime, tvRecordLabel, tvResend, tvSendStatus, tvTag, tvTime, waveVoiceView);
    }
    // Reached only through a break, when id holds the lookup that failed; getResourceName turns
    // that number into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
