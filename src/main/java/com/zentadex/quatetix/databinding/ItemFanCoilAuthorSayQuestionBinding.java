/*
 * Wraps the item_fan_coil_author_say_question layout so callers reach its views through typed
 * fields. An inflate overload builds the layout and hands its root to bind, which looks up each
 * required child by ID and fails on the first one it cannot find. The private constructor stores
 * only what bind has checked, so one instance always refers to the views of a single bind call.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemFanCoilAuthorSayQuestionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; it is the same object as llContent.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * bind fills this with the root view cast to QMUILinearLayout, not with a child found by ID.
   */
  @NonNull
  public final QMUILinearLayout llContent;

  @NonNull
  public final TextView tvAnwser;

  @NonNull
  public final TextView tvAskQuestionPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private ItemFanCoilAuthorSayQuestionBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull QMUILinearLayout llContent,
      @NonNull TextView tvAnwser, @NonNull TextView tvAskQuestionPrice, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvAnwser = tvAnwser;
    this.tvAskQuestionPrice = tvAskQuestionPrice;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanCoilAuthorSayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanCoilAuthorSayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fan_coil_author_say_question, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanCoilAuthorSayQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      QMUILinearLayout llContent = (QMUILinearLayout) rootView;

      // A root that is not a QMUILinearLayout has already failed with ClassCastException at the
      // llContent cast above, before tv_anwser is checked.
      id = R.id.tv_anwser;
      TextView tvAnwser = ViewBindings.findChildViewById(rootView, id);
      if (tvAnwser == null) {
        break missingId;
      }

      id = R.id.tv_ask_question_price;
      TextView tvAskQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionPrice == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFanCoilAuthorSayQuestionBinding((QMUILinearLayout) rootView, ivAvatar,
          llContent, tvAnwser, tvAskQuestionPrice, tvName, tvQuestion, tvTime);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
