/*
 * Connects the title field of BookDecorateSection.HeaderViewHolder to the tv_title TextView inside
 * a header view, and clears it again on unbind. The constructor does the lookup, and unbind may
 * run only once after it.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookDecorateSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private BookDecorateSection.HeaderViewHolder target;

  @UiThread
  public BookDecorateSection$HeaderViewHolder_ViewBinding(BookDecorateSection.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout has no tv_title or it is not a TextView, so the header layout
    // must contain one.
    target.mSectionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mSectionTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDecorateSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTitleTv = null;
  }
}
