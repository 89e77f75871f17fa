/*
 * Looks up the reader screen's views in a root view and stores them in ReadActivity's fields, and
 * attaches a click handler to the VIP prompt text that calls the activity's onViewClicked. unbind
 * reverses both steps. Call it exactly once after binding; a second call throws.
 */
package com.zentadex.quatetix.ui.activity.reader.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.widget.ReaderViewLayout;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private View vipPromptView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredView throws an IllegalStateException naming the quoted field when
    // the id is absent, so a layout without one of these ids fails here instead of leaving a null
    // field.
    target.mRootView = Utils.findRequiredView(source, R.id.rl_root, "field 'mRootView'");
    target.mReaderViewLayout = Utils.findRequiredViewAsType(source, R.id.reader_view_layout, "field 'mReaderViewLayout'", ReaderViewLayout.class);
    target.mBannerAdView = Utils.findRequiredView(source, R.id.rl_bannerAd, "field 'mBannerAdView'");
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'mBannerContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_vip_prompt, "field 'mVipPromptTv' and method 'onViewClicked'");
    target.mVipPromptTv = Utils.castView(view, R.id.tv_vip_prompt, "field 'mVipPromptTv'", TextView.class);
    // Kept so that unbind can detach the listener from the same view later.
    vipPromptView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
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
    ReadActivity target = this.target;
    // Reading and clearing target first makes any later unbind call fail with this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mReaderViewLayout = null;
    target.mBannerAdView = null;
    target.mBannerContainer = null;
    target.mVipPromptTv = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    vipPromptView.setOnClickListener(null);
    vipPromptView = null;
  }
}
