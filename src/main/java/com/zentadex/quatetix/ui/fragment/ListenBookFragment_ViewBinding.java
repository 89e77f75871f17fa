/*
 * Binds the fragment's `refresh_layout` field to the `SmartRefreshLayout` with that id, after the
 * superclass binding has bound its own views. `unbind` works in reverse: it clears this field
 * first, then unbinds the superclass.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenBookFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private ListenBookFragment fragment;

  @UiThread
  public ListenBookFragment_ViewBinding(ListenBookFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListenBookFragment fragment = this.fragment;
    // A second `unbind` throws here, before the superclass `unbind` is reached again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.refresh_layout = null;

    super.unbind();
  }
}
