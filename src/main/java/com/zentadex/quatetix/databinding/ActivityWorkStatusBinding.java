/*
 * Binds the activity_work_status layout: inflate builds the tree and bind resolves two
 * RelativeLayout children and one ImageView under a LinearLayout root. It throws with the resource
 * name of the first lookup that finds nothing. The view under tv_pub must be an ImageView here,
 * since both the field and the lookup use that type.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityWorkStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root, which getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlNoEnd;

  @NonNull
  public final ImageView tvPub;

  private ActivityWorkStatusBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlNoEnd, @NonNull ImageView tvPub) {
    this.root = root;
    this.rootView = rootView;
    this.rlEnd = rlEnd;
    this.rlNoEnd = rlNoEnd;
    this.tvPub = tvPub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater supply layout params without attaching; the
    // addView below attaches only when asked, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view; rl_end is
      // checked first, so it is reported if both layouts are absent.
      id = R.ViewIds.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.ViewIds.rl_no_end;
      RelativeLayout rlNoEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlNoEnd == null) {
        break missingId;
      }

      // The cast follows two lookups, so a non-LinearLayout root missing rl_end or rl_no_end
      // reports the missing view first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_pub;
      // A view under tv_pub that is not an ImageView fails this assignment with
      // ClassCastException.
      ImageView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      return new ActivityWorkStatusBinding((LinearLayout) rootView, rootView_, rlEnd, rlNoEnd,
          tvPub);
    }
    // Reached only after a break; the message carries the resource name of the view that was not
    // found, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
