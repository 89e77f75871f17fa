/*
 * Binds the dialog_install_apk layout, a LinearLayout root holding a progress bar and a text view,
 * to a holder with direct references to both. inflate builds the tree and passes it to bind. bind
 * checks progressbar_updown before tv_cancel_down and throws on the first one that is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogInstallApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarUpdown;

  @NonNull
  public final TextView tvCancelDown;

  private DialogInstallApkBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarUpdown, @NonNull TextView tvCancelDown) {
    this.rootView = rootView;
    this.progressbarUpdown = progressbarUpdown;
    this.tvCancelDown = tvCancelDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the view and returning the parent; the parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_install_apk, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallApkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progressbar_updown;
      // findChildViewById searches below rootView, so an id set on the root itself does not match.
      ProgressBar progressbarUpdown = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      id = R.id.tv_cancel_down;
      TextView tvCancelDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDown == null) {
        break missingId;
      }

      // The root cast is checked only here, after both children are found.
      return new DialogInstallApkBinding((LinearLayout) rootView, progressbarUpdown, tvCancelDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
