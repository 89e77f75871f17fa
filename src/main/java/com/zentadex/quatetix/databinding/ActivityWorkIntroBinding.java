/*
 * Binds the activity_work_intro layout, which holds one EditText for entering text and one
 * TextView for tips under a LinearLayout root. inflate creates the tree and always delegates to
 * bind, which finds both children and returns the binding or throws naming the absent id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityWorkIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ActivityWorkIntroBinding(@NonNull LinearLayout root, @NonNull EditText etIntro,
      @NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.root = root;
    this.etIntro = etIntro;
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.et_intro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast, which throws ClassCastException if it
      // is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // root and rootView receive the same object.
      return new ActivityWorkIntroBinding((LinearLayout) rootView, etIntro, rootView_, tvTips);
    }
    // id is whichever of the two lookups failed first; et_intro is checked before tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
