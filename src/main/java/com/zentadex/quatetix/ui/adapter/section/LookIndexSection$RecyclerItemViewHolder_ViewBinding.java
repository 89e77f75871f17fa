/*
 * Connects LookIndexSection.RecyclerItemViewHolder's nested list field to its view and clears it
 * on unbind. ButterKnife.bind in the holder finds this class by name.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookIndexSection$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private LookIndexSection.RecyclerItemViewHolder target;

  @UiThread
  public LookIndexSection$RecyclerItemViewHolder_ViewBinding(LookIndexSection.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with that id, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookIndexSection.RecyclerItemViewHolder target = this.target;
    // Calling unbind twice fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
