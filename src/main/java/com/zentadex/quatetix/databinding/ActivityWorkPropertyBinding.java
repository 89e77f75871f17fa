/*
 * Wraps the views of the activity_work_property layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind requires the root to be a LinearLayout and resolves four TextView children under it. It
 * fails fast on the first absent id and names that id in the error.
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

public final class ActivityWorkPropertyBinding implements ViewBinding {
  /**
   * Private backing for getRoot; bind passes the same root view for both this field and rootView,
   * so the two always refer to one object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPub;

  @NonNull
  public final TextView tvPubTips;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTips;

  private ActivityWorkPropertyBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView tvPub, @NonNull TextView tvPubTips, @NonNull TextView tvSign,
      @NonNull TextView tvSignTips) {
    this.root = root;
    this.rootView = rootView;
    this.tvPub = tvPub;
    this.tvPubTips = tvPubTips;
    this.tvSign = tvSign;
    this.tvSignTips = tvSignTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the container while
    // attachment is left to the explicit addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_work_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPropertyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Each step stores its id before the lookup, so a break leaves id holding exactly the view
      // that was not found.
      id = R.ViewIds.tv_pub;
      TextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pub_tips;
      TextView tvPubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign_tips;
      TextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      return new ActivityWorkPropertyBinding((LinearLayout) rootView, rootView_, tvPub, tvPubTips,
          tvSign, tvSignTips);
    }
    // Reached only through a break; a missing tv_sign, for example, yields a name of the form
    // package:id/tv_sign in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
