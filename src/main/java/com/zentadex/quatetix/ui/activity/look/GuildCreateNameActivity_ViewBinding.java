/*
 * Puts the activity's name EditText into its field on bind and nulls it on unbind. The
 * one-argument constructor searches the whole window through the decor view.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class GuildCreateNameActivity_ViewBinding implements Unbinder {
  private GuildCreateNameActivity target;

  @UiThread
  public GuildCreateNameActivity_ViewBinding(GuildCreateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildCreateNameActivity_ViewBinding(GuildCreateNameActivity target, View source) {
    this.target = target;

    // Throws if et_name is missing from the layout or is not an EditText.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildCreateNameActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
  }
}
