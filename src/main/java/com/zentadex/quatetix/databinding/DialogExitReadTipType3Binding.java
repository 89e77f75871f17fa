/*
 * Holds the dialog_exit_read_tip_type3 views: a RelativeLayout root, an ImageView and three
 * TextViews, with the same IDs and field names as the first exit-tip holder minus tv_title.
 * inflate builds the tree and feeds it to bind. bind finds each child in order and returns a
 * holder when all four exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

/**
 * Private; getRoot returns it typed as RelativeLayout so callers need no cast.
 */
public final class DialogExitReadTipType3Binding implements ViewBinding {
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

  private DialogExitReadTipType3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExit,
      @NonNull TextView tvContinueRead, @NonNull TextView tvJoinBookshelf,
      @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvContinueRead = tvContinueRead;
    this.tvJoinBookshelf = tvJoinBookshelf;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is never attached and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static DialogExitReadTipType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitReadTipType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_read_tip_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the four IDs, not just one produced by inflate, as
   * long as that view is a RelativeLayout.
   */
  @NonNull
  public static DialogExitReadTipType3Binding bind(@NonNull View rootView) {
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

      return new DialogExitReadTipType3Binding((RelativeLayout) rootView, ivExit, tvContinueRead,
          tvJoinBookshelf, tvTaskDesc);
    }
    // Only reached via break, with id naming the lookup that returned null; a missing view always
    // ends in this exception rather than in a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
