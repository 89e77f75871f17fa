/*
 * Finds recycler_view in ProfileGuildFragment's layout and assigns it to mRecyclerView, failing
 * with an error that names the field if the view is missing or of another type. unbind clears that
 * field once and throws if called again.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ProfileGuildFragment_ViewBinding implements Unbinder {
  private ProfileGuildFragment target;

  @UiThread
  public ProfileGuildFragment_ViewBinding(ProfileGuildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileGuildFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
