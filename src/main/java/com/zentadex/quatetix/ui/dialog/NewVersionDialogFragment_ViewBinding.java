/*
 * Connects a NewVersionDialogFragment to its views. It fills the content text field and routes
 * clicks on the background image, the update button and the root view to onViewClicked. Each
 * clickable view is kept in its own field only so that unbind can detach its listener. unbind also
 * clears the text field, and it may run once.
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

public class NewVersionDialogFragment_ViewBinding implements Unbinder {
  private NewVersionDialogFragment target;

  private View bgView;

  private View updateView;

  private View rootView;

  @UiThread
  public NewVersionDialogFragment_ViewBinding(final NewVersionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNewVersionContentTv = Utils.findRequiredViewAsType(source, R.id.tv_new_version_content, "field 'mNewVersionContentTv'", TextView.class);
    // iv_bg is found as a plain View because it only receives a click handler. The lookup throws
    // if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootView = view;
    // As with the two views above, the debouncing wrapper drops repeat clicks within one frame
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionDialogFragment target = this.target;
    // This guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewVersionContentTv = null;

    bgView.setOnClickListener(null);
    bgView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
