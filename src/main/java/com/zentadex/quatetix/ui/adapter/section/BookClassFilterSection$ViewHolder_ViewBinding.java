/*
 * Fills ViewHolder's two view fields from a row layout: mFilterTv becomes the item_txt_filter
 * TextView, and mFilterView becomes the rl_filter view of any type. A missing view makes
 * construction fail with a message naming the field, and unbind clears both fields and may run
 * only once.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookClassFilterSection$ViewHolder_ViewBinding implements Unbinder {
  private BookClassFilterSection.ViewHolder target;

  @UiThread
  public BookClassFilterSection$ViewHolder_ViewBinding(BookClassFilterSection.ViewHolder target,
      View source) {
    this.target = target;

    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.item_txt_filter, "field 'mFilterTv'", TextView.class);
    target.mFilterView = Utils.findRequiredView(source, R.id.rl_filter, "field 'mFilterView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassFilterSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterTv = null;
    target.mFilterView = null;
  }
}
