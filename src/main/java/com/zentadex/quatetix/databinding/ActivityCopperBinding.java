/*
 * Binds the activity_copper layout, whose root is a RelativeLayout. It holds a ClipSquareImageView
 * and two TextViews. The inflate overloads inflate the layout and then call bind. bind finds the
 * three children by id in order and stops at the first that is absent, naming it in a
 * NullPointerException. No public field aliases the root here, so getRoot is the only way to reach
 * it.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.clipping.ClipSquareImageView;

public final class ActivityCopperBinding implements ViewBinding {
  /**
   * Private and not duplicated in any public field; unlike the LinearLayout bindings, callers
   * reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClipSquareImageView clipSquareIV;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoneBtn;

  private ActivityCopperBinding(@NonNull RelativeLayout rootView,
      @NonNull ClipSquareImageView clipSquareIV, @NonNull TextView tvCancel,
      @NonNull TextView tvDoneBtn) {
    this.rootView = rootView;
    this.clipSquareIV = clipSquareIV;
    this.tvCancel = tvCancel;
    this.tvDoneBtn = tvDoneBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to inflate; the addView below handles it and throws a
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message below.
    missingId: {
      id = R.ViewIds.clipSquareIV;
      ClipSquareImageView clipSquareIV = ViewBindings.findChildViewById(rootView, id);
      if (clipSquareIV == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_doneBtn;
      TextView tvDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ActivityCopperBinding((RelativeLayout) rootView, clipSquareIV, tvCancel,
          tvDoneBtn);
    }
    // Example: if tv_doneBtn is missing, the two earlier lookups succeeded and id names
    // tv_doneBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
