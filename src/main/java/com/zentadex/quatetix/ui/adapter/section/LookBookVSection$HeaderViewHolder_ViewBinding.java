/*
 * Binds the title text, "more" text and ranking area of the vertical section's header to the
 * holder's fields, and on unbind clears them; a second unbind throws.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookBookVSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private LookBookVSection.HeaderViewHolder target;

  @UiThread
  public LookBookVSection$HeaderViewHolder_ViewBinding(LookBookVSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'classNameTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    // The ranking area stays an untyped View; the section only toggles its visibility and sets a
    // click listener on it.
    target.rankingView = Utils.findRequiredView(source, R.id.rl_ranking, "field 'rankingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookVSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.moreTv = null;
    target.rankingView = null;
  }
}
