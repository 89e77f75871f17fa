/*
 * Binds the activity_sel_read_preference_modify layout, whose root is a LinearLayout, to one typed
 * field per required view. inflate builds the tree detached unless asked otherwise and then defers
 * to bind, which other code may also call on a tree inflated elsewhere. Either path looks up every
 * listed child exactly once. It then either returns a fully populated object or throws, so no
 * field is ever null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivitySelReadPreferenceModifyBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills both this and rootView with the same view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView rbMan;

  @NonNull
  public final TextView rbWoman;

  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReaderClassify;

  @NonNull
  public final TextView tvClassifySubtitle;

  @NonNull
  public final TextView tvGenderSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelReadPreferenceModifyBinding(@NonNull LinearLayout root,
      @NonNull TextView rbMan, @NonNull TextView rbWoman, @NonNull LinearLayout rg,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvReaderClassify,
      @NonNull TextView tvClassifySubtitle, @NonNull TextView tvGenderSubtitle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rg = rg;
    this.rootView = rootView;
    this.rvReaderClassify = rvReaderClassify;
    this.tvClassifySubtitle = tvClassifySubtitle;
    this.tvGenderSubtitle = tvGenderSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelReadPreferenceModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelReadPreferenceModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets its layout params apply to the new root, while false stops the
    // inflater from attaching it. When attachToParent is true, addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sel_read_preference_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelReadPreferenceModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_man;
      // findChildViewById returns whatever type the receiving variable declares. A view with this
      // ID that is not a TextView fails with ClassCastException on this assignment rather than
      // being skipped.
      TextView rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      TextView rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The cast sits between lookups but is only used in the constructor call. A root of another
      // type throws ClassCastException here, before the later IDs are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_reader_classify;
      RecyclerView rvReaderClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvReaderClassify == null) {
        break missingId;
      }

      id = R.id.tv_classify_subtitle;
      TextView tvClassifySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_subtitle;
      TextView tvGenderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelReadPreferenceModifyBinding((LinearLayout) rootView, rbMan, rbWoman, rg,
          rootView_, rvReaderClassify, tvClassifySubtitle, tvGenderSubtitle, tvTitle);
    }
    // id holds the ID that failed. For example, with rb_man and rb_woman present and rg absent,
    // the message names id/rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
