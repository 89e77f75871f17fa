/*
 * Connects a DailySignRetroactiveDialogFragment to its inflated view. The constructor looks up the
 * title, description, spinner and buy views by id and stores them in the fragment's fields. It
 * also sends clicks on the buy text and on the free container to the fragment's single
 * onViewClicked(View). unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class DailySignRetroactiveDialogFragment_ViewBinding implements Unbinder {
  private DailySignRetroactiveDialogFragment target;

  /**
   * Kept only so unbind can detach its listener. The buy view is also stored on the target; the
   * free container is not.
   */
  private View buyView;

  private View freeView;

  @UiThread
  public DailySignRetroactiveDialogFragment_ViewBinding(final DailySignRetroactiveDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // every one of these ids must exist.
    target.mSignTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sign_retroactive_title, "field 'mSignTitleTv'", TextView.class);
    target.mSignDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sign_retroactive_description, "field 'mSignDescriptionTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.tv_daily_sign_retroactive_buy, "field 'mSignBuyTv' and method 'onViewClicked'");
    target.mSignBuyTv = Utils.castView(view, R.id.tv_daily_sign_retroactive_buy, "field 'mSignBuyTv'", TextView.class);
    buyView = view;
    // Both listeners pass the clicked view, so onViewClicked must tell buy from free by the view's
    // id. The debouncing base ignores a repeat click that lands before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daily_sign_retroactive_free, "method 'onViewClicked'");
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DailySignRetroactiveDialogFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignTitleTv = null;
    target.mSignDescriptionTv = null;
    target.spinKitView = null;
    target.mSignBuyTv = null;

    buyView.setOnClickListener(null);
    buyView = null;
    freeView.setOnClickListener(null);
    freeView = null;
  }
}
