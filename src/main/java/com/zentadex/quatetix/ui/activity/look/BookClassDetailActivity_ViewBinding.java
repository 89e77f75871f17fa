/*
 * Binds a book-class detail screen's title text and three image views to its activity, and sends
 * clicks on those image views to the activity's single onViewClicked handler. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one. The
 * superclass binds its own views first. unbind releases everything once; a second call throws
 * because the target reference has already been cleared.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class BookClassDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks bindings that are already released.
   */
  private BookClassDetailActivity target5;

  private View switchView;

  private View backView;

  private View filterView;

  @UiThread
  public BookClassDetailActivity_ViewBinding(BookClassDetailActivity target5) {
    this(target5, target5.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BookClassDetailActivity target5 = this.target5;
    // Failing here stops a second unbind from touching views whose references are already null.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.mTitleTv = null;
    target5.mSwichIv = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    switchView.setOnClickListener(null);
    switchView = null;
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;

    super.unbind();
  }

  @UiThread
  public BookClassDetailActivity_ViewBinding(final BookClassDetailActivity target5, View source5) {
    super(target5, source5);

    this.target5 = target5;

    target5.mTitleTv = Utils.findRequiredViewAsType(source5, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    View view;
    // The switch view is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source5, R.id.iv_switch, "field 'mSwichIv' and method 'onViewClicked'");
    target5.mSwichIv = Utils.castView(view, R.id.iv_switch, "field 'mSwichIv'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target5.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source5, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target5.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source5, R.id.iv_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target5.onViewClicked(v);
      }
    });
  }
}
