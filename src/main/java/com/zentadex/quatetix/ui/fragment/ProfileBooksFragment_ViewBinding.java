/*
 * Connects ProfileBooksFragment's mRecyclerView to the view with id recycler_view under source,
 * and releases it again. unbind clears target before the field, so a second call throws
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

/**
 * 个人信息追书
 */
public class ProfileBooksFragment_ViewBinding implements Unbinder {
  private ProfileBooksFragment target;

  @UiThread
  public ProfileBooksFragment_ViewBinding(ProfileBooksFragment target, View source) {
    this.target = target;

    // Throws when the view is absent or is not a RecyclerView, and the quoted field name appears
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
