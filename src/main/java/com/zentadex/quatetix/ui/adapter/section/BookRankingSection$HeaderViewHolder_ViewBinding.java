/*
 * Looks up the ranking header's title and more views by id when a header holder is built, and
 * drops both references on unbind. Unbind throws if it is called twice.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookRankingSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private BookRankingSection.HeaderViewHolder target;

  @UiThread
  public BookRankingSection$HeaderViewHolder_ViewBinding(BookRankingSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'classNameTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before nulling the field lets the clearing below proceed,
    // while any later unbind sees null and throws.
    BookRankingSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.moreTv = null;
  }
}
