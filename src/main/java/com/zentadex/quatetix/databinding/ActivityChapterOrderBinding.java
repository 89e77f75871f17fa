/*
 * Binds the activity_chapter_order layout: a ListView of chapters, a RelativeLayout row and four
 * TextViews under a LinearLayout root. Both inflate paths create the view tree from the layout
 * resource and finish in bind. bind looks up every required child in order and either builds a
 * full holder or throws a NullPointerException naming the first missing ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityChapterOrderBinding implements ViewBinding {
  /**
   * getRoot() returns this field. It holds the same root object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ListView lvChapter;

  @NonNull
  public final RelativeLayout rlChapterSelect;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChapterAfter;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDone;

  private ActivityChapterOrderBinding(@NonNull LinearLayout rootView_,
      @NonNull ListView lvChapter, @NonNull RelativeLayout rlChapterSelect,
      @NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChapterAfter, @NonNull TextView tvChapterName,
      @NonNull TextView tvDone) {
    this.rootView_ = rootView_;
    this.lvChapter = lvChapter;
    this.rlChapterSelect = rlChapterSelect;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChapterAfter = tvChapterAfter;
    this.tvChapterName = tvChapterName;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with no parent and no attach, so the inflated root is left detached.
   */
  @NonNull
  public static ActivityChapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; addView runs only when attachToParent is true, and then
   * parent must not be null.
   */
  @NonNull
  public static ActivityChapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterOrderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing child can be reported by name.
    int id;
    // Because id is set before each search, a break carries the missing child's ID to the error.
    // With tv_done absent, the five lookups before it succeed and the message names tv_done.
    missingId: {
      id = ViewIds.lv_chapter;
      ListView lvChapter = ViewBindings.findChildViewById(rootView, id);
      if (lvChapter == null) {
        break missingId;
      }

      id = ViewIds.rl_chapter_select;
      RelativeLayout rlChapterSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlChapterSelect == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after
      // lv_chapter and rl_chapter_select have been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_chapter_after;
      TextView tvChapterAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterAfter == null) {
        break missingId;
      }

      id = ViewIds.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = ViewIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root fills both the private root and the public rootView field as one object.
      return new ActivityChapterOrderBinding((LinearLayout) rootView, lvChapter, rlChapterSelect,
          rootView_, tvCancel, tvChapterAfter, tvChapterName, tvDone);
    }
    // Only reached through a break. The missing ID is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
