/*
 * Binds the fast scroller into BookCategoryActivity and routes taps on the sort icon to its
 * onViewClicked through a debouncing listener. unbind nulls the field and removes the listener
 * from the stored view.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.futuremind.recyclerviewfastscroll.FastScroller;

public class BookCategoryActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private BookCategoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the sort icon.
   */
  private View sortView;

  @UiThread
  public BookCategoryActivity_ViewBinding(BookCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCategoryActivity_ViewBinding(final BookCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFastscroll = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'mFastscroll'", FastScroller.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_change_sort, "method 'onViewClicked'");
    sortView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps toggles the sort only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookCategoryActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFastscroll = null;

    sortView.setOnClickListener(null);
    sortView = null;

    super.unbind();
  }
}
