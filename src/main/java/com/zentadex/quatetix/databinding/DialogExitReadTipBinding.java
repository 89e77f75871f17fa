/*
 * Maps the dialog_exit_read_tip layout onto fields: a RelativeLayout root with an ImageView and
 * four TextViews. Both inflate overloads hand the new root to bind. bind looks up the five child
 * IDs in sequence and creates the holder only if each is found; otherwise it throws, naming the
 * first missing one.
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

public final class DialogExitReadTipBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the child fields all live beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvJoinBookshelf;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only with five views it has already checked for null.
   */
  private DialogExitReadTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExit,
      @NonNull TextView tvContinueRead, @NonNull TextView tvJoinBookshelf,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvContinueRead = tvContinueRead;
    this.tvJoinBookshelf = tvJoinBookshelf;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitReadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitReadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only supplies LayoutParams. addView below
    // attaches only when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_read_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitReadTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.ViewIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_continue_read;
      TextView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_join_bookshelf;
      TextView tvJoinBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinBookshelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // tv_title is the last lookup, so its absence is reported only after the four earlier IDs
      // were all found.
      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExitReadTipBinding((RelativeLayout) rootView, ivExit, tvContinueRead,
          tvJoinBookshelf, tvTaskDesc, tvTitle);
    }
    // The message reads "Missing required view with ID: " followed by the package:type/entry name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
