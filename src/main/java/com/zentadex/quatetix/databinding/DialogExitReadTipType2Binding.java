/*
 * Wraps dialog_exit_read_tip_type2 in a holder with a RelativeLayout root, one ImageView and three
 * TextViews, including a tvCancel that the other exit-tip holders here lack. Callers get an
 * instance from inflate or bind. bind resolves iv_exit, tv_cancel, tv_join_bookshelf and
 * tv_task_desc in that order and throws on the first absence, so every public field of a returned
 * instance is non-null.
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

public final class DialogExitReadTipType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJoinBookshelf;

  @NonNull
  public final TextView tvTaskDesc;

  /**
   * Reached only from bind, once all four children are known to be non-null.
   */
  private DialogExitReadTipType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExit, @NonNull TextView tvCancel, @NonNull TextView tvJoinBookshelf,
      @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvCancel = tvCancel;
    this.tvJoinBookshelf = tvJoinBookshelf;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitReadTipType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and in that case parent must not be
   * null.
   */
  @NonNull
  public static DialogExitReadTipType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_read_tip_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitReadTipType2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    // Example: if tv_cancel is absent, iv_exit is found first, then the break leaves id equal to
    // tv_cancel and the later two lookups are skipped.
    missingId: {
      id = R.ViewIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // A root that is not a RelativeLayout gives a ClassCastException here instead of the
      // missing-view message.
      return new DialogExitReadTipType2Binding((RelativeLayout) rootView, ivExit, tvCancel,
          tvJoinBookshelf, tvTaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
