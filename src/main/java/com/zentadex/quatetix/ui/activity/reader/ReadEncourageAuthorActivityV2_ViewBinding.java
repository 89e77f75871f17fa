/*
 * Connects the activity's fields and click handlers to its layout and disconnects them on unbind.
 * The constructor looks up each view by id, assigns it to the matching field, and routes taps on
 * the guard and back views to onViewClicked through ButterKnife debouncing listeners. unbind
 * clears every field and both listeners, and it may be called only once.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class ReadEncourageAuthorActivityV2_ViewBinding implements Unbinder {
  private ReadEncourageAuthorActivityV2 target;

  private View guardView;

  private View backView;

  @UiThread
  public ReadEncourageAuthorActivityV2_ViewBinding(ReadEncourageAuthorActivityV2 target) {
    // Binds against the window's decor view, so all ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadEncourageAuthorActivityV2_ViewBinding(final ReadEncourageAuthorActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if a view is missing or has a different type, and the
    // quoted field name appears in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.scroll_root_layout = Utils.findRequiredViewAsType(source, R.id.scroll_root_layout, "field 'scroll_root_layout'", CoordinatorLayout.class);
    target.recommend_banner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'recommend_banner'", Banner.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_scroll_top = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'iv_scroll_top'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chapter_content = Utils.findRequiredViewAsType(source, R.id.tv_chapter_content, "field 'tv_chapter_content'", TextView.class);
    target.tv_continue_read = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'tv_continue_read'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_guard, "method 'onViewClicked'");
    guardView = view;
    // The debouncing listener drops a second tap that arrives before the previous one is finished,
    // so a double tap on the guard button starts only one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    ReadEncourageAuthorActivityV2 target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.scroll_root_layout = null;
    target.recommend_banner = null;
    target.appbar_layout = null;
    target.scrollView = null;
    target.iv_scroll_top = null;
    target.tv_book_name = null;
    target.tv_title = null;
    target.tv_chapter_content = null;
    target.tv_continue_read = null;

    // The listeners are detached because each anonymous listener holds the activity, which would
    // otherwise stay reachable through these views.
    guardView.setOnClickListener(null);
    guardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
