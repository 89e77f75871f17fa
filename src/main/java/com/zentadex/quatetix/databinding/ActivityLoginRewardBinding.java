/*
 * Binds the activity_login_reward layout to typed references. inflate builds the view tree and
 * hands it to bind. bind looks up seven ImageViews by id beneath the root and wraps them, with the
 * root, in one object of final fields. Both inflate overloads end in bind, so every instance
 * passes the same lookups. A child that cannot be found stops bind with a NullPointerException
 * naming its id, and the root must be a LinearLayout because bind casts it.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityLoginRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  /**
   * Same LinearLayout as root, exposed publicly; bind passes the one rootView argument, cast
   * twice, into both slots.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityLoginRewardBinding(@NonNull LinearLayout root, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no parent-derived LayoutParams and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams from the
    // parent without attaching. Attachment, when asked for, happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves this block with
    // id naming the first missing view. For example, if iv_3 is absent, iv_1 and iv_2 were found
    // and the message reports iv_3.
    missingId: {
      id = R.ViewIds.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityLoginRewardBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, iv5, iv6,
          iv7, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
