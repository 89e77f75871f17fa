/*
 * Inflates and binds a single-month block of a daily sign view, a LinearLayout root with one
 * LinearLayout content child. inflate creates the block, optionally attaches it and calls bind,
 * which looks up that content child and builds the binding only if it exists.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemDailySignSingleMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDailySignMonthContent;

  private ItemDailySignSingleMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDailySignMonthContent) {
    this.rootView = rootView;
    this.llDailySignMonthContent = llDailySignMonthContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignSingleMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignSingleMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView attaches the block when asked,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_sign_single_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignSingleMonthBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // ll_daily_sign_month_content, so that id is always the one reported.
    missingId: {
      id = R.ViewIds.ll_daily_sign_month_content;
      LinearLayout llDailySignMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (llDailySignMonthContent == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new ItemDailySignSingleMonthBinding((LinearLayout) rootView, llDailySignMonthContent);
    }
    // Turns the missing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
