/*
 * Binds the activity_create_fan_coil layout: three EditTexts, a SimpleDraweeView, two TextViews
 * and a nested loading binding. The inflate overloads inflate the layout and then call bind. bind
 * resolves each id in a fixed order and stops at the first that is absent, naming it in a
 * NullPointerException. For progress_bar it stores a LayoutLoadingViewBinding built from the found
 * view instead of the view itself. The root LinearLayout is cast from the passed view, not looked
 * up, and is stored in both root and rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityCreateFanCoilBinding implements ViewBinding {
  /**
   * Returned by getRoot and set to the same object as rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etJoinCondtion;

  @NonNull
  public final EditText etName;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * A nested binding over the view with id progress_bar, built in bind by
   * LayoutLoadingViewBinding.bind.
   */
  @NonNull
  public final LayoutLoadingViewBinding progressBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAskQuestionPrice;

  @NonNull
  public final TextView tvCreate;

  private ActivityCreateFanCoilBinding(@NonNull LinearLayout root, @NonNull EditText etIntro,
      @NonNull EditText etJoinCondtion, @NonNull EditText etName,
      @NonNull SimpleDraweeView ivAvatar, @NonNull LayoutLoadingViewBinding progressBar,
      @NonNull LinearLayout rootView, @NonNull TextView tvAskQuestionPrice,
      @NonNull TextView tvCreate) {
    this.root = root;
    this.etIntro = etIntro;
    this.etJoinCondtion = etJoinCondtion;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvAskQuestionPrice = tvAskQuestionPrice;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateFanCoilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFanCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the explicit addView below does the attaching, and a null
    // parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_fan_coil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFanCoilBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves the failing id for the message
    // after this block.
    missingId: {
      id = R.ViewIds.et_intro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.ViewIds.et_join_condtion;
      EditText etJoinCondtion = ViewBindings.findChildViewById(rootView, id);
      if (etJoinCondtion == null) {
        break missingId;
      }

      id = R.ViewIds.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      // Found as a plain View because it only feeds the nested binding; a null still breaks out
      // with id set to progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the root cast and the two TextView
      // lookups run.
      LayoutLoadingViewBinding binding_progressBar = LayoutLoadingViewBinding.bind(progressBar);

      // A root that is not a LinearLayout throws ClassCastException here, after the first five
      // lookups have passed.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_ask_question_price;
      TextView tvAskQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // root and rootView get the same object, and the nested binding takes the place of the raw
      // progress_bar view.
      return new ActivityCreateFanCoilBinding((LinearLayout) rootView, etIntro, etJoinCondtion,
          etName, ivAvatar, binding_progressBar, rootView1, tvAskQuestionPrice, tvCreate);
    }
    // Example: if tv_create is absent, every earlier lookup passed, and id names tv_create in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
