/*
 * Connects InternalPushDialogFragment's image field and its image and close click handlers to the
 * inflated views, and releases them on unbind.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InternalPushDialogFragment_ViewBinding implements Unbinder {
  private InternalPushDialogFragment target;

  private View viewContent;

  private View viewClose;

  @UiThread
  public InternalPushDialogFragment_ViewBinding(final InternalPushDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The image view is looked up once and then cast, because it serves both as the mContentIv
    // field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_content, "field 'mContentIv' and method 'onViewClicked'");
    target.mContentIv = Utils.castView(view, R.id.iv_content, "field 'mContentIv'", SimpleDraweeView.class);
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view, so onViewClicked can tell the image from the close
        // button by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    InternalPushDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise work on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentIv = null;

    // The listeners are removed as well, so these views no longer call into the fragment.
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
