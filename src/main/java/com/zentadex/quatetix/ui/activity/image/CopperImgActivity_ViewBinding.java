/*
 * Binds the clipping view and the cancel and done text views of CopperImgActivity, and routes
 * clicks on both buttons to the one onViewClicked(View), which tells them apart by id. The
 * one-argument constructor looks views up from the window's decor view. unbind may run only once:
 * it nulls the activity's fields and removes both listeners.
 */
package com.zentadex.quatetix.ui.activity.image;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.clipping.ClipSquareImageView;

/**
 * Holds the activity and each clickable view, so the listeners can be removed after the activity's
 * fields are cleared.
 */
public class CopperImgActivity_ViewBinding implements Unbinder {
  private CopperImgActivity target;

  private View cancelView;

  private View doneView;

  @UiThread
  public CopperImgActivity_ViewBinding(CopperImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopperImgActivity_ViewBinding(final CopperImgActivity target, View source) {
    this.target = target;

    target.mClipSquareIv = Utils.findRequiredViewAsType(source, R.ViewIds.clipSquareIV, "field 'mClipSquareIv'", ClipSquareImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.ViewIds.tv_cancel, "field 'mCancelTv' and method 'onViewClicked'");
    // The view is looked up once and then cast to TextView, so one lookup serves both the field
    // and the listener.
    target.mCancelTv = Utils.castView(view, R.ViewIds.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_doneBtn, "field 'mDoneBtn' and method 'onViewClicked'");
    target.mDoneBtn = Utils.castView(view, R.ViewIds.tv_doneBtn, "field 'mDoneBtn'", TextView.class);
    doneView = view;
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
    CopperImgActivity target = this.target;
    // A second call fails fast here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipSquareIv = null;
    target.mCancelTv = null;
    target.mDoneBtn = null;

    // Listeners are removed through the saved views, since the activity's copies were nulled just
    // above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
