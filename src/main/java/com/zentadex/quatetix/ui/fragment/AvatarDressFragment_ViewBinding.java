/*
 * Assigns the fragment's recycler view from the inflated layout and clears it again on unbind. The
 * lookup fails at once if the id is missing or the view is not a RecyclerView.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AvatarDressFragment_ViewBinding implements Unbinder {
  private AvatarDressFragment target;

  @UiThread
  public AvatarDressFragment_ViewBinding(AvatarDressFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarDressFragment target = this.target;
    // Clearing the target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
