/*
 * Assigns the four channel views of LookFragment's layout to its fields and throws if any id is
 * missing or of the wrong type; none of them gets a click handler, so unbind only clears fields.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookFragment_ViewBinding implements Unbinder {
  private LookFragment target;

  @UiThread
  public LookFragment_ViewBinding(LookFragment target, View source) {
    this.target = target;

    target.mBoysView = Utils.findRequiredViewAsType(source, R.id.rl_boys, "field 'mBoysView'", RelativeLayout.class);
    target.mGirlsView = Utils.findRequiredViewAsType(source, R.id.rl_girls, "field 'mGirlsView'", RelativeLayout.class);
    target.mEcyView = Utils.findRequiredViewAsType(source, R.id.rl_ecy, "field 'mEcyView'", RelativeLayout.class);
    target.mChannelSwitchView = Utils.findRequiredViewAsType(source, R.id.ll_channel_switch, "field 'mChannelSwitchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than repeat silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoysView = null;
    target.mGirlsView = null;
    target.mEcyView = null;
    target.mChannelSwitchView = null;
  }
}
