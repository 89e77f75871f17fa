/*
 * Binds the footer holder's RecyclerView field from its view by id and clears it on unbind, which
 * may be called only once.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookRankingSection$FooterViewHolder_ViewBinding implements Unbinder {
  private BookRankingSection.FooterViewHolder target;

  @UiThread
  public BookRankingSection$FooterViewHolder_ViewBinding(BookRankingSection.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or the view is not a
    // RecyclerView, so the footer layout must contain one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRankingSection.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
