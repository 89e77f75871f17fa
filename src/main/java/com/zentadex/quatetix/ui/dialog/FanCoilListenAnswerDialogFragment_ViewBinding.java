/*
 * Butter Knife binding for FanCoilListenAnswerDialogFragment. It assigns the price and listen
 * views to the fragment's fields. It attaches DebouncingOnClickListener instances to four views,
 * and each one forwards to onViewClicked, so rapid repeated taps are dropped. References to those
 * four views are kept so unbind can detach the listeners and clear everything. Any required view
 * missing from the layout throws during construction.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class FanCoilListenAnswerDialogFragment_ViewBinding implements Unbinder {
  private FanCoilListenAnswerDialogFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners installed below.
   */
  private View listenNowView;

  private View dismissView;

  private View cancelView;

  private View contentView;

  @UiThread
  public FanCoilListenAnswerDialogFragment_ViewBinding(FanCoilListenAnswerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    // tv_listen_now is both a bound field and a click target, so it is found once and then cast,
    // instead of looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_listen_now, "field 'mListenNowTv' and method 'onViewClicked'");
    target.mListenNowTv = Utils.castView(view, R.id.tv_listen_now, "field 'mListenNowTv'", TextView.class);
    listenNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_view, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanCoilListenAnswerDialogFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
    target.mListenNowTv = null;

    // Detaching each listener drops the anonymous classes' hold on the fragment, which they
    // capture through target.
    listenNowView.setOnClickListener(null);
    listenNowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
