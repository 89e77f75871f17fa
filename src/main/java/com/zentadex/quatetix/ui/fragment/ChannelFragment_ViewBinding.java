/*
 * Connects ChannelFragment's refresh layout and recycler view fields to the inflated view, on top
 * of the base fragment's binding. The constructor looks each view up by id and fails if one is
 * missing or has another type. unbind clears both fields, then lets the base binding clear its own
 * fields, and may run only once.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceViewStateFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelFragment_ViewBinding extends BaseMvpLceViewStateFragment_ViewBinding {
  private ChannelFragment fragment;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.refresh_layout = Utils.findRequiredViewAsType(source, R.ViewIds.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    fragment.recycler_view = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind lands here, because the first one set fragment to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.refresh_layout = null;
    fragment.recycler_view = null;

    super.unbind();
  }
}
