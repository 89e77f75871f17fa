/*
 * Connects the fields of LookChainSection.ChainViewHolder to views in the header layout, then
 * disconnects them again. ButterKnife.bind in the holder's constructor finds this class by its
 * name and calls its constructor; unbind does the reverse.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookChainSection$ChainViewHolder_ViewBinding implements Unbinder {
  private LookChainSection.ChainViewHolder target;

  @UiThread
  public LookChainSection$ChainViewHolder_ViewBinding(LookChainSection.ChainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id. The quoted text names the field in
    // that error.
    target.chainView = Utils.findRequiredView(source, R.id.rl_chain, "field 'chainView'");
    target.mNotificationTv = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'mNotificationTv'", TextView.class);
    target.rankingView = Utils.findRequiredView(source, R.id.rl_ranking, "field 'rankingView'");
    target.class1View = Utils.findRequiredView(source, R.id.rl_class1, "field 'class1View'");
    target.allclassView = Utils.findRequiredView(source, R.id.rl_all_class, "field 'allclassView'");
    target.class1Tv = Utils.findRequiredViewAsType(source, R.id.tv_class1, "field 'class1Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookChainSection.ChainViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chainView = null;
    target.mNotificationTv = null;
    target.rankingView = null;
    target.class1View = null;
    target.allclassView = null;
    target.class1Tv = null;
  }
}
