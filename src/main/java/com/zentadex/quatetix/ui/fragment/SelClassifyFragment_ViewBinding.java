/*
 * Assigns SelClassifyFragment's rvReaderClassify from the view with id rv_reader_classify under
 * source and clears it in unbind. The target reference is dropped before the field is cleared, so
 * a repeated unbind throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class SelClassifyFragment_ViewBinding implements Unbinder {
  private SelClassifyFragment target;

  @UiThread
  public SelClassifyFragment_ViewBinding(SelClassifyFragment target, View source) {
    this.target = target;

    target.rvReaderClassify = Utils.findRequiredViewAsType(source, R.id.rv_reader_classify, "field 'rvReaderClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReaderClassify = null;
  }
}
