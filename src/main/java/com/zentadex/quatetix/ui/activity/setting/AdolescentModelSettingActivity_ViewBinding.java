/*
 * Fills AdolescentModelSettingActivity's tv_title, tv_open_adolescent_model and root_view from the
 * source view, and unbind sets all three back to null. The fields are set only in the constructor,
 * so the activity can read them only between construction and unbind.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of AdolescentModelSettingActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AdolescentModelSettingActivity_ViewBinding implements Unbinder {
  private AdolescentModelSettingActivity target;

  public AdolescentModelSettingActivity_ViewBinding(final AdolescentModelSettingActivity target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_open_adolescent_model = Utils.findRequiredViewAsType(source, R.id.tv_open_adolescent_model, "field 'tv_open_adolescent_model'", TextView.class);
    // root_view must be a LinearLayout in this layout; any other container type makes the lookup
    // throw.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdolescentModelSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_title = null;
    target.tv_open_adolescent_model = null;
    target.root_view = null;
  }
}
