/*
 * Binds the tab strip of the CommunityIndexSection class header: the constructor finds
 * sliding_tab_menu as a CommonTabLayout and stores it in menuTabView, and unbind sets it to null.
 * A second unbind throws because target is cleared first.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.CommonTabLayout;

public class CommunityIndexSection$CommunityHeaderViewHoleder_ViewBinding implements Unbinder {
  private CommunityIndexSection.CommunityHeaderViewHoleder target;

  @UiThread
  public CommunityIndexSection$CommunityHeaderViewHoleder_ViewBinding(
      CommunityIndexSection.CommunityHeaderViewHoleder target, View source) {
    this.target = target;

    // Fails at once if the header view has no sliding_tab_menu of this type.
    target.menuTabView = Utils.findRequiredViewAsType(source, R.id.sliding_tab_menu, "field 'menuTabView'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityIndexSection.CommunityHeaderViewHoleder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTabView = null;
  }
}
