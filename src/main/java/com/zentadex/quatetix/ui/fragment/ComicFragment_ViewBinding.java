/*
 * Binds ComicFragment's refresh layout field to its view, on top of the base LCE fragment binding,
 * which handles the base fields. unbind clears this field, calls the base unbind, and throws if
 * called a second time.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComicFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private ComicFragment fragment;

  @UiThread
  public ComicFragment_ViewBinding(ComicFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.refresh_layout = Utils.findRequiredViewAsType(source, R.ViewIds.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComicFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.refresh_layout = null;

    super.unbind();
  }
}
