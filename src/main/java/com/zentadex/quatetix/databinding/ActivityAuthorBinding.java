/*
 * Wraps the inflated author layout and exposes its LinearLayout root and four TextView children as
 * fields. Both inflate overloads end in bind. bind resolves every child by ID and builds the
 * instance through the private constructor, so a binding exists only once all views are found. If
 * a child is absent, bind instead throws a NullPointerException naming that view.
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
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityAuthorBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind stores the same cast root both here and in the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFemailWelfare;

  @NonNull
  public final TextView tvMailWelfare;

  @NonNull
  public final TextView tvMymoney;

  @NonNull
  public final TextView tvMywork;

  private ActivityAuthorBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TextView tvFemailWelfare, @NonNull TextView tvMailWelfare,
      @NonNull TextView tvMymoney, @NonNull TextView tvMywork) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvFemailWelfare = tvFemailWelfare;
    this.tvMailWelfare = tvMailWelfare;
    this.tvMymoney = tvMymoney;
    this.tvMywork = tvMywork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = ViewIds.tv_femail_welfare;
      TextView tvFemailWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvFemailWelfare == null) {
        break missingId;
      }

      id = ViewIds.tv_mail_welfare;
      TextView tvMailWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvMailWelfare == null) {
        break missingId;
      }

      id = ViewIds.tv_mymoney;
      TextView tvMymoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMymoney == null) {
        break missingId;
      }

      id = ViewIds.tv_mywork;
      TextView tvMywork = ViewBindings.findChildViewById(rootView, id);
      if (tvMywork == null) {
        break missingId;
      }

      return new ActivityAuthorBinding(rootView_, rootView_, tvFemailWelfare,
          tvMailWelfare, tvMymoney, tvMywork);
    }
    // id still holds the ID whose lookup returned null; for example, if tv_mail_welfare is absent
    // the message names it, and tv_mymoney and tv_mywork are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
