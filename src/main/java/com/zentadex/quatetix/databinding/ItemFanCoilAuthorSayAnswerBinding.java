/*
 * Wraps the item_fan_coil_author_say_answer layout so callers reach its child views through typed
 * fields instead of repeated lookups. Either inflate overload creates the layout and passes the
 * new root to bind, or a caller passes an already inflated view straight to bind. bind resolves
 * every required child by ID, and the private constructor only stores what bind found, so getRoot
 * and every field keep pointing at the views from that one bind call.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemFanCoilAuthorSayAnswerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to QMUILinearLayout; getRoot returns it, and llContent
   * refers to the same object.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAuthorAvatar;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivPlayFlag;

  /**
   * Not a separate child: bind assigns the root view itself here, so anything set through
   * llContent changes the root.
   */
  @NonNull
  public final QMUILinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final TextView tvAskQuestionPrice;

  @NonNull
  public final TextView tvListenCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvTime;

  private ItemFanCoilAuthorSayAnswerBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SimpleDraweeView ivAuthorAvatar, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivPlayFlag, @NonNull QMUILinearLayout llContent,
      @NonNull RelativeLayout rlAnswer, @NonNull TextView tvAskQuestionPrice,
      @NonNull TextView tvListenCount, @NonNull TextView tvName, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPlayFlag = ivPlayFlag;
    this.llContent = llContent;
    this.rlAnswer = rlAnswer;
    this.tvAskQuestionPrice = tvAskQuestionPrice;
    this.tvListenCount = tvListenCount;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTime = tvQuestionTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanCoilAuthorSayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanCoilAuthorSayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still return the new root instead of the parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_fan_coil_author_say_answer, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanCoilAuthorSayAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // missing view; checks run in the order shown and stop at the first failure.
    missingId: {
      id = R.id.iv_author_avatar;
      SimpleDraweeView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play_flag;
      ImageView ivPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      QMUILinearLayout llContent = (QMUILinearLayout) rootView;

      // If rootView is not a QMUILinearLayout, the cast to llContent just above throws
      // ClassCastException before rl_answer is ever looked up.
      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ask_question_price;
      TextView tvAskQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionPrice == null) {
        break missingId;
      }

      id = R.id.tv_listen_count;
      TextView tvListenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFanCoilAuthorSayAnswerBinding((QMUILinearLayout) rootView, ivAuthorAvatar,
          ivAvatar, ivPlayFlag, llContent, rlAnswer, tvAskQuestionPrice, tvListenCount, tvName,
          tvQuestion, tvQuestionTime, tvTime);
    }
    // Turns the remembered numeric ID into its resource name, so a missing rl_answer gives a
    // message ending in id/rl_answer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
