/*
 * Binds the intro EditText of GuildCreateIntroActivity from its layout and clears it again in
 * unbind, which may run only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class GuildCreateIntroActivity_ViewBinding implements Unbinder {
  private GuildCreateIntroActivity target;

  @UiThread
  public GuildCreateIntroActivity_ViewBinding(GuildCreateIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildCreateIntroActivity_ViewBinding(GuildCreateIntroActivity target, View source) {
    this.target = target;

    target.mInfoEt = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mInfoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildCreateIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its field is cleared, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.mInfoEt = null;
  }
}
