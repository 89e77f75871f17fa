/*
 * Binds the dialog_listen_auido_timer layout, whose LinearLayout root holds empty_view, ll_content
 * and tv_text. The inflate overloads fix which layout is inflated. bind itself checks only ids and
 * view types, not which layout a root came from. It resolves the three ids in order and fails on
 * the first one missing.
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

public final class DialogListenAuidoTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvText;

  private DialogListenAuidoTimerBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull LinearLayout llContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenAuidoTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height have no container to resolve
    // against, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenAuidoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_listen_auido_timer, parent, false);
    if (attachToParent) {
      // Adds the root after parent's existing children; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenAuidoTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only when both earlier ids were found, because each miss leaves the block before
      // later lookups run.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogListenAuidoTimerBinding((LinearLayout) rootView, emptyView, llContent,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
