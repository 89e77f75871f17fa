/*
 * Fills ExitAppDialog's two buttons, title and ad container from its view by id, failing if any is
 * missing or of another type. No listeners are set here; the dialog wires its own buttons. unbind
 * nulls the four fields.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ExitAppDialog_ViewBinding implements Unbinder {
  private ExitAppDialog target;

  @UiThread
  public ExitAppDialog_ViewBinding(ExitAppDialog target, View source) {
    this.target = target;

    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnDisAgree = Utils.findRequiredViewAsType(source, R.id.btn_disagree, "field 'btnDisAgree'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_content, "field 'rlAdContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitAppDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAgree = null;
    target.btnDisAgree = null;
    target.tvTitle = null;
    target.rlAdContainer = null;
  }
}
