/*
 * Binds the activity_chapter_edit layout: two EditText fields, five ImageViews and two TextViews
 * beneath a LinearLayout root. Each inflate overload builds the view tree from the layout resource
 * and passes it to bind. bind resolves the children one at a time in a fixed order. It returns a
 * holder only when every child exists; the first one it cannot find is reported by resource name
 * in a NullPointerException.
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
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityChapterEditBinding implements ViewBinding {
  /**
   * The value getRoot() returns. bind also stores the same root in the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPs;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so the only way in is bind, which supplies every view already checked for null.
   */
  private ActivityChapterEditBinding(@NonNull LinearLayout rootView_, @NonNull EditText etContent,
      @NonNull EditText etName, @NonNull ImageView ivAnalysis, @NonNull ImageView ivBack,
      @NonNull ImageView ivPs, @NonNull ImageView ivTimer, @NonNull ImageView ivWarn,
      @NonNull LinearLayout rootView, @NonNull TextView tvOption, @NonNull TextView tvSave) {
    this.rootView_ = rootView_;
    this.etContent = etContent;
    this.etName = etName;
    this.ivAnalysis = ivAnalysis;
    this.ivBack = ivBack;
    this.ivPs = ivPs;
    this.ivTimer = ivTimer;
    this.ivWarn = ivWarn;
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChapterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent. The inflater itself is never
   * asked to attach, so when the flag is false the parent only shapes the layout parameters. A
   * null parent with the flag true makes addView throw.
   */
  @NonNull
  public static ActivityChapterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterEditBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing child can be reported by name.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the absent child's
    // ID for the error below. With et_name missing, for instance, et_content is found, et_name
    // comes back null, and the message names et_name.
    missingId: {
      id = ViewIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.iv_analysis;
      // The generic lookup casts the found view to ImageView here. A view with this ID of another
      // class throws ClassCastException rather than being treated as missing.
      ImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_ps;
      ImageView ivPs = ViewBindings.findChildViewById(rootView, id);
      if (ivPs == null) {
        break missingId;
      }

      id = ViewIds.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = ViewIds.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      // The cast is placed after the seven ImageView and EditText lookups. A root of any other
      // class fails with ClassCastException only once those seven children have all been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The same root object fills both the private root and the public rootView field.
      return new ActivityChapterEditBinding((LinearLayout) rootView, etContent, etName, ivAnalysis,
          ivBack, ivPs, ivTimer, ivWarn, rootView_, tvOption, tvSave);
    }
    // Only reachable through a break. It builds the error message from the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
