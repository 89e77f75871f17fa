/*
 * Connects EasyWebActivity's annotated fields and click methods to views found under a source
 * view, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as that source. Each lookup fails at once when a required id is missing, and the three
 * clickable views are kept in fields so their listeners can be removed later.
 */
package com.zentadex.quatetix.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class EasyWebActivity_ViewBinding implements Unbinder {
  private EasyWebActivity target;

  private View backIvView;

  private View optionTvView;

  private View chooseAlbumView;

  @UiThread
  public EasyWebActivity_ViewBinding(EasyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyWebActivity_ViewBinding(final EasyWebActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method so that a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.ViewIds.iv_back, "field 'mBackIv' and method 'backAction'");
    target.mBackIv = view;
    backIvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so double taps do not call
    // backAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_option, "field 'mOptionTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.mOptionTv = Utils.castView(view, R.ViewIds.tv_option, "field 'mOptionTv'", TextView.class);
    optionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentWv = Utils.findRequiredViewAsType(source, R.ViewIds.wv_content, "field 'mContentWv'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.ViewIds.progressbar_updown, "field 'mProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.ViewIds.contentView, "field 'mContentView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.ViewIds.errorView, "field 'mErrorView'", LinearLayout.class);
    // This view has no field in the activity, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.ViewIds.tv_choose_album, "method 'onViewClicked'");
    chooseAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws; the activity's fields are nulled first, then each stored view's listener
   * is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    EasyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mOptionTv = null;
    target.mContentWv = null;
    target.mProgressBar = null;
    target.mContentView = null;
    target.mErrorView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    optionTvView.setOnClickListener(null);
    optionTvView = null;
    chooseAlbumView.setOnClickListener(null);
    chooseAlbumView = null;
  }
}
