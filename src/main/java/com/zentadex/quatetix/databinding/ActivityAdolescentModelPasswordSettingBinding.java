/*
 * Binds the activity_adolescent_model_password_setting layout to a VerificationCodeInputView and
 * three TextViews under a LinearLayout root. Both inflate overloads end in bind, which finds each
 * child by ID in a fixed order. bind stops at the first missing child with a NullPointerException,
 * and otherwise passes the children and the root, given twice, to the private constructor. The
 * root is then reachable through getRoot and the public rootView field alike.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.view.VerificationCodeInputView;

public final class ActivityAdolescentModelPasswordSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is always the same object as rootView, since bind is the only caller
   * of the constructor and passes one root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the project's VerificationCodeInputView. The lookup in bind casts to that class, so
   * the view under code_input_view must be an instance of it or of a subclass.
   */
  @NonNull
  public final VerificationCodeInputView codeInputView;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityAdolescentModelPasswordSettingBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull VerificationCodeInputView codeInputView,
      @NonNull TextView tvBtnOpen, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.tvBtnOpen = tvBtnOpen;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAdolescentModelPasswordSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdolescentModelPasswordSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent only provides layout params. A true
    // attachToParent then requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.activity_adolescent_model_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdolescentModelPasswordSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // All four IDs are checked in the order code_input_view, tv_btn_open, tv_subtitle, tv_title.
    // If, say, tv_subtitle is missing, id holds R.ViewIds.tv_subtitle at the break, and tv_title
    // is never looked up.
    missingId: {
      id = R.ViewIds.code_input_view;
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      // The root cast runs after the code input lookup but before the TextViews. A missing
      // code_input_view is reported even for a non-LinearLayout root, whereas a missing TextView
      // with such a root yields ClassCastException instead.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_btn_open;
      TextView tvBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is given twice so that rootView_ and rootView are the same view.
      return new ActivityAdolescentModelPasswordSettingBinding((LinearLayout) rootView, rootView_,
          codeInputView, tvBtnOpen, tvSubtitle, tvTitle);
    }
    // Only a break reaches this point. getResourceName resolves the pending id to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
