/*
 * Gives typed access to the child views of the activity_create_fan_coil_question layout. Either
 * inflate overload inflates that layout and passes its root to bind. bind looks up each required
 * child id in turn, casts the root to LinearLayout, and builds the binding only when every lookup
 * finds a view. The first absent id becomes a NullPointerException naming that resource. Each
 * field is set once in the private constructor and never changes.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityCreateFanCoilQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etAddMoney;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDress;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvQuestion;

  private ActivityCreateFanCoilQuestionBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText etAddMoney, @NonNull EditText etQuestion, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivAvatarDress, @NonNull LinearLayout rootView, @NonNull TextView tvAuthor,
      @NonNull TextView tvCount, @NonNull TextView tvMoney, @NonNull TextView tvQuestion) {
    this.rootView_ = rootView_;
    this.etAddMoney = etAddMoney;
    this.etQuestion = etQuestion;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDress = ivAvatarDress;
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCreateFanCoilQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFanCoilQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params,
    // while attachment is left to the check below.
    View root = inflater.inflate(R.layout.activity_create_fan_coil_question, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from et_add_money to tv_question, so when both et_question and
   * tv_money are absent the error names et_question.
   */
  @NonNull
  public static ActivityCreateFanCoilQuestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.et_add_money;
      EditText etAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (etAddMoney == null) {
        break missingId;
      }

      id = R.ViewIds.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_dress;
      ImageView ivAvatarDress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after the four
      // earlier lookups have succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityCreateFanCoilQuestionBinding((LinearLayout) rootView, etAddMoney,
          etQuestion, ivAvatar, ivAvatarDress, rootView1, tvAuthor, tvCount, tvMoney, tvQuestion);
    }
    // getResourceName turns the saved id into its full package:id/entry name, so an absent
    // tv_count gives a message ending in :id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
