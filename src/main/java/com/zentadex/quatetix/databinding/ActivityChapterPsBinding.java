/*
 * Wraps the activity_chapter_ps layout, whose root is a LinearLayout, in a ViewBinding that
 * exposes two EditTexts, a RelativeLayout and two TextViews as final fields. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called directly on a
 * tree that was inflated elsewhere. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is constructed only when
 * every lookup has returned a view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityChapterPsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etCar;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final RelativeLayout rlCar;

  /**
   * This is the same object as rootView_, because bind passes the cast root for both constructor
   * arguments; this field and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsInviter;

  private ActivityChapterPsBinding(@NonNull LinearLayout rootView_, @NonNull EditText etCar,
      @NonNull EditText etIntro, @NonNull RelativeLayout rlCar, @NonNull LinearLayout rootView,
      @NonNull TextView tvTips, @NonNull TextView tvTipsInviter) {
    this.rootView_ = rootView_;
    this.etCar = etCar;
    this.etIntro = etIntro;
    this.rlCar = rlCar;
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvTipsInviter = tvTipsInviter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChapterPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params.
    // Attaching, when asked for, is done by the addView call below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chapter_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterPsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_car;
      EditText etCar = ViewBindings.findChildViewById(rootView, id);
      if (etCar == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = ViewBindings.findChildViewById(rootView, id);
      if (rlCar == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the root is not a LinearLayout, the
      // ClassCastException is thrown only after et_car, et_intro and rl_car have all been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_inviter;
      TextView tvTipsInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInviter == null) {
        break missingId;
      }

      return new ActivityChapterPsBinding(rootView_, etCar, etIntro, rlCar, rootView_, tvTips,
          tvTipsInviter);
    }
    // This is reached only through a break, so id still holds the id that failed. For example, a
    // missing tv_tips gives a message ending in its full resource name, in the form
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
