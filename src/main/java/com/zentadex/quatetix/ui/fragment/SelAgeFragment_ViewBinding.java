/*
 * Binds SelAgeFragment's rvReaderAge to the RecyclerView with id rv_reader_age under source and
 * sets the field back to null on unbind. unbind drops target first, so calling it twice throws
 * IllegalStateException.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class SelAgeFragment_ViewBinding implements Unbinder {
  private SelAgeFragment target;

  @UiThread
  public SelAgeFragment_ViewBinding(SelAgeFragment target, View source) {
    this.target = target;

    target.rvReaderAge = Utils.findRequiredViewAsType(source, R.id.rv_reader_age, "field 'rvReaderAge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReaderAge = null;
  }
}
