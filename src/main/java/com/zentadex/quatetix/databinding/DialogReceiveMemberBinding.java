/*
 * Gives typed access to a dialog layout with a RelativeLayout root holding an ImageButton, two
 * ImageViews and a nested RelativeLayout. Inflation and binding both pass through bind. bind fails
 * fast with a NullPointerException naming the first child it cannot find, and otherwise returns an
 * object whose final fields reference those four views.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogReceiveMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnReceiveMember;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  /**
   * A child distinct from the root: it is found by searching inside the root, so the root cannot
   * fill this field even if it carries the same id.
   */
  @NonNull
  public final RelativeLayout rlBg;

  private DialogReceiveMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnReceiveMember, @NonNull ImageView ivClose,
      @NonNull ImageView ivContent, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.btnReceiveMember = btnReceiveMember;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; the view is added by hand below so the
    // inflater returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_receive_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_receive_member, iv_close, iv_content and rl_bg in that order. If both iv_close and
   * rl_bg are missing, the exception names iv_close, since the first failure ends the search.
   */
  @NonNull
  public static DialogReceiveMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.btn_receive_member;
      ImageButton btnReceiveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMember == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      return new DialogReceiveMemberBinding((RelativeLayout) rootView, btnReceiveMember, ivClose,
          ivContent, rlBg);
    }
    // Reached only via a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
