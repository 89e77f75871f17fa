/*
 * Binds the layout_empty_dialog_comment layout, whose LinearLayout root doubles as the emptyView
 * field. Like the other bindings, inflate creates the tree and hands it to bind. Here bind only
 * guards against a null root and performs the cast, since no children are looked up.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class LayoutEmptyDialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutEmptyDialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. With false here, only the explicit addView below
    // puts the view into parent.
    View root = inflater.inflate(R.layout.layout_empty_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDialogCommentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object ends up in both fields, because emptyView is the root cast rather than a
    // separate child.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LayoutEmptyDialogCommentBinding((LinearLayout) rootView, emptyView);
  }
}
