/*
 * Wires the share dialog's views to its fragment. The constructor looks up the content container
 * and seven tappable views in the inflated layout, and routes every tap to the fragment's single
 * onViewClicked(View), which receives the tapped view as its argument. Each clickable view is kept
 * in its own field so that unbind() can detach its listener later. The binding needs the layout to
 * exist when it is created, and it may be unbound only once; a second unbind throws.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private ShareDialogFragment target;

  private View viewWechat;

  private View viewPyq;

  private View viewWeibo;

  private View viewQzone;

  private View viewQq;

  private View viewCollect;

  private View viewBg;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted string only names
    // the member in that error message.
    target.mContentView = Utils.findRequiredView(source, R.ViewIds.rl_dialog_bg, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.ViewIds.tv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    // The debouncing listener passes a tap on and drops further taps until clicks are re-enabled
    // on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_pyq, "method 'onViewClicked'");
    viewPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_weibo, "method 'onViewClicked'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_qzone, "method 'onViewClicked'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background view has the same handler, so onViewClicked also receives taps outside the
    // share buttons.
    view = Utils.findRequiredView(source, R.ViewIds.rl_bg, "method 'onViewClicked'");
    viewBg = view;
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
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a later unbind fail at the check above.
    this.target = null;

    target.mContentView = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPyq.setOnClickListener(null);
    viewPyq = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}
