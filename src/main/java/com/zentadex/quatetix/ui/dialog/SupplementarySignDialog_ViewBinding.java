/*
 * Connects a SupplementarySignDialog to its inflated layout. The constructor looks up five views
 * into the dialog's fields and sends taps on the sign text, the close icon and the watch-video
 * area to the dialog's onViewClicked, passing the tapped view so the dialog can tell them apart.
 * unbind undoes this once: it nulls the dialog's fields and the three kept views and removes their
 * listeners, and a second call throws.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zentadex.quatetix.R;

/**
 * Binds the make-up sign dialog's fields, and its close, video and sign taps to onViewClicked;
 * unbind reverses it.
 */
public class SupplementarySignDialog_ViewBinding implements Unbinder {
  private SupplementarySignDialog target;
  /**
   * The three tappable views are held here so that unbind can detach their listeners. The video
   * area is never stored on the dialog itself, so this holder is the only reference to it.
   */
  private View closeView;
  private View videoView;
  private View signView;

  @UiThread
  public SupplementarySignDialog_ViewBinding(final SupplementarySignDialog target, View source) {
    this.target = target;

    target.tv_supplementary = Utils.findRequiredViewAsType(source, R.id.tv_supplementary, "field 'tv_supplementary'", TextView.class);
    // The view is fetched as a plain View first so the same reference serves both the typed field
    // below and the click listener. If the id is missing, the lookup throws with this description
    // in its message.
    signView = Utils.findRequiredView(source, R.id.tv_coin_supplementary_sign, "field 'tv_coin_supplementary_sign' and method 'onViewClicked'");
    target.tv_coin_supplementary_sign = Utils.castView(signView, R.id.tv_coin_supplementary_sign, "field 'tv_coin_supplementary_sign'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(closeView, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.tv_supplementary_card_count = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_card_count, "field 'tv_supplementary_card_count'", TextView.class);
    videoView = Utils.findRequiredView(source, R.id.watch_video_root, "method 'onViewClicked'");
    // One debounced listener is shared by all three views; onViewClicked gets the tapped view as
    // p0 and must branch on its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    signView.setOnClickListener(click);
    closeView.setOnClickListener(click);
    videoView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SupplementarySignDialog target = this.target;
    // target is set to null before anything is cleared, so a repeated unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplementary = null;
    target.tv_coin_supplementary_sign = null;
    target.iv_close = null;
    target.spin_kit = null;
    target.tv_supplementary_card_count = null;

    signView.setOnClickListener(null);
    signView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
