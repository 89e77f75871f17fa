/*
 * Binds the activity_read_encourage layout: a RelativeLayout root holding a grid view, a linear
 * layout and four text views, all required. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds the six children by id in field order and either builds a binding with
 * every field set or throws, naming the first id it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityReadEncourageBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(). bind never searches for it; it is the view bind
   * receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvTuijian;

  @NonNull
  public final LinearLayout llRecomend;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvGuardClose;

  @NonNull
  public final TextView tvGuardPrice;

  @NonNull
  public final TextView tvPrompt;

  private ActivityReadEncourageBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvTuijian, @NonNull LinearLayout llRecomend, @NonNull TextView tvGuard,
      @NonNull TextView tvGuardClose, @NonNull TextView tvGuardPrice, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.gvTuijian = gvTuijian;
    this.llRecomend = llRecomend;
    this.tvGuard = tvGuard;
    this.tvGuardClose = tvGuardClose;
    this.tvGuardPrice = tvGuardPrice;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadEncourageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout parameters are not applied until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadEncourageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the manual addView afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadEncourageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The first check that fails ends the block with id still set, so only that id is reported.
      // A view of the wrong type under this id throws a ClassCastException at the assignment
      // instead.
      id = R.id.gv_tuijian;
      GridView gvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (gvTuijian == null) {
        break missingId;
      }

      id = R.id.ll_recomend;
      LinearLayout llRecomend = ViewBindings.findChildViewById(rootView, id);
      if (llRecomend == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_guard_close;
      TextView tvGuardClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardClose == null) {
        break missingId;
      }

      id = R.id.tv_guard_price;
      TextView tvGuardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardPrice == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every child is found, so a non-RelativeLayout root
      // surfaces only once the layout has all six children.
      return new ActivityReadEncourageBinding((RelativeLayout) rootView, gvTuijian, llRecomend,
          tvGuard, tvGuardClose, tvGuardPrice, tvPrompt);
    }
    // For example, if gv_tuijian and ll_recomend are found but tv_guard is not, the message names
    // tv_guard, and tv_guard_close, tv_guard_price and tv_prompt are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
