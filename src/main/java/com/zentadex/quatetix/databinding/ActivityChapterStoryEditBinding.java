/*
 * Binding for activity_chapter_story_edit: a LinearLayout root holding an EditText, a FrameLayout,
 * four ImageViews, a RecyclerView and two TextViews. inflate produces the view tree and hands it
 * to bind. bind can also be used directly on a tree inflated elsewhere, as long as every id below
 * exists beneath the given root. The lookups run in a fixed order inside a labeled block, and the
 * first one that returns null jumps out to build an exception message from its id. The constructor
 * is therefore reached only with a non-null view for every argument.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityChapterStoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView_, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvSave;

  private ActivityChapterStoryEditBinding(@NonNull LinearLayout rootView_, @NonNull EditText etName,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivAnalysis, @NonNull ImageView ivBack,
      @NonNull ImageView ivTimer, @NonNull ImageView ivWarn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView tvOption, @NonNull TextView tvSave) {
    this.rootView_ = rootView_;
    this.etName = etName;
    this.frameContainer = frameContainer;
    this.ivAnalysis = ivAnalysis;
    this.ivBack = ivBack;
    this.ivTimer = ivTimer;
    this.ivWarn = ivWarn;
    this.recyclerView = recyclerView;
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
  public static ActivityChapterStoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterStoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. When
    // attachToParent is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapter_story_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterStoryEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // id. Any null takes the break to the exception below.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_analysis;
      ImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment types the result, so the view with id recyclerView must be an androidx
      // RecyclerView, or this line throws a ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the first seven lookups succeed. A root of another type throws
      // a ClassCastException here, unless one of those seven views is missing first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView_ fills both the private root and the public rootView field.
      return new ActivityChapterStoryEditBinding(rootView_, etName, frameContainer,
          ivAnalysis, ivBack, ivTimer, ivWarn, recyclerView, rootView_, tvOption, tvSave);
    }
    // id holds the last id assigned before the break. For example, a missing tv_save produces a
    // message ending in a name of the form package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
