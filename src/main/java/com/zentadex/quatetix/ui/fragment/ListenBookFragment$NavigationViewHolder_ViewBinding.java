/*
 * Looks up the navigation holder's two clickable views, with ids `rl_ranking` and `rl_free`, in an
 * item view and stores them on the holder. `unbind` clears both fields once and throws on any
 * later call.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenBookFragment$NavigationViewHolder_ViewBinding implements Unbinder {
  private ListenBookFragment.NavigationViewHolder holder;

  @UiThread
  public ListenBookFragment$NavigationViewHolder_ViewBinding(ListenBookFragment.NavigationViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mRankingView = Utils.findRequiredView(source, R.id.rl_ranking, "field 'mRankingView'");
    // Both lookups are required: if either id is missing from the source, the exception names the
    // field it was meant for.
    holder.mFreeView = Utils.findRequiredView(source, R.id.rl_free, "field 'mFreeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenBookFragment.NavigationViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing makes a repeated `unbind` fail at the check above.
    this.holder = null;

    holder.mRankingView = null;
    holder.mFreeView = null;
  }
}
