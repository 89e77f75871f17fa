/*
 * Connects HeaderViewHolder's mSectionTv to the item_txt_section TextView inside the header
 * layout, and releases it later. The constructor does the lookup once, and unbind nulls the field
 * so the holder stops referencing the view.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookClassFilterSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private BookClassFilterSection.HeaderViewHolder target;

  @UiThread
  public BookClassFilterSection$HeaderViewHolder_ViewBinding(
      BookClassFilterSection.HeaderViewHolder target, View source) {
    this.target = target;

    target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.item_txt_section, "field 'mSectionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassFilterSection.HeaderViewHolder target = this.target;
    // Because the target was nulled on the first call, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTv = null;
  }
}
