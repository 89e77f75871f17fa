/*
 * Binds ChannelSection204ChildFragment's recycler view field to the inflated layout and clears it
 * again on unbind. It implements Unbinder directly and extends no base binding. A second unbind
 * throws, because the first one drops the fragment reference.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChannelSection204ChildFragment_ViewBinding implements Unbinder {
  private ChannelSection204ChildFragment fragment;

  @UiThread
  public ChannelSection204ChildFragment_ViewBinding(ChannelSection204ChildFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.ry = Utils.findRequiredViewAsType(source, R.ViewIds.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSection204ChildFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.ry = null;
  }
}
