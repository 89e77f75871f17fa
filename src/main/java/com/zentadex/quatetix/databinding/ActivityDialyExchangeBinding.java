/*
 * Gives typed access to three TextViews of the activity_dialy_exchange layout. The inflate
 * overloads inflate the layout and hand its root to bind. bind casts the root to LinearLayout,
 * then looks up tv_bean_num, tv_change and tv_rules in that order. It returns a binding only if
 * all three are found, and reports the first absent id in a NullPointerException.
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

public final class ActivityDialyExchangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets this field and rootView to the same cast root.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBeanNum;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvRules;

  private ActivityDialyExchangeBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView tvBeanNum, @NonNull TextView tvChange,
      @NonNull TextView tvRules) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvBeanNum = tvBeanNum;
    this.tvChange = tvChange;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDialyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it by
    // addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_dialy_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialyExchangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup here, so a non-LinearLayout root throws ClassCastException
      // before any child is searched.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_bean_num;
      TextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new ActivityDialyExchangeBinding((LinearLayout) rootView, rootView1, tvBeanNum,
          tvChange, tvRules);
    }
    // If tv_change is absent, id still holds its value, and the message ends with its full
    // resource name, package:id/tv_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
