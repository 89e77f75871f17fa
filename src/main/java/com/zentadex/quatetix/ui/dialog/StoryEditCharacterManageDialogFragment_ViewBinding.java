/*
 * Binds the role management dialog's RecyclerView field from the inflated layout and clears it
 * again on unbind, throwing if the id is missing or if unbind runs twice.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class StoryEditCharacterManageDialogFragment_ViewBinding implements Unbinder {
  private StoryEditCharacterManageDialogFragment target;

  @UiThread
  public StoryEditCharacterManageDialogFragment_ViewBinding(StoryEditCharacterManageDialogFragment target,
      View source) {
    this.target = target;

    // Also checks that the view is a RecyclerView, and names the field in the failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEditCharacterManageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
