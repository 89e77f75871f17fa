/*
 * Links RecommendRuleActivity's image and rule text fields to their views by id, and clears them
 * on unbind. unbind throws if it is called a second time.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class RecommendRuleActivity_ViewBinding implements Unbinder {
  private RecommendRuleActivity target;

  @UiThread
  public RecommendRuleActivity_ViewBinding(RecommendRuleActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendRuleActivity_ViewBinding(RecommendRuleActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, naming the field.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRuleActivity target = this.target;
    // The nulled target acts as the "already cleared" flag checked by any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_rule = null;
  }
}
