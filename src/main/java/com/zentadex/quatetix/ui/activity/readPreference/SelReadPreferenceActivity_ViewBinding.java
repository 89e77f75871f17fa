/*
 * Binds the preference screen's five TextViews by id into the fields of SelReadPreferenceActivity.
 * Each lookup throws if its id is missing from the view tree. unbind nulls those fields and throws
 * on a second call. No click listeners are attached here, so unbind has nothing else to release.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class SelReadPreferenceActivity_ViewBinding implements Unbinder {
  private SelReadPreferenceActivity target;

  @UiThread
  public SelReadPreferenceActivity_ViewBinding(SelReadPreferenceActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelReadPreferenceActivity_ViewBinding(SelReadPreferenceActivity target, View source) {
    this.target = target;

    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'tvPoint1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'tvPoint2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'tvPoint3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelReadPreferenceActivity target = this.target;
    // The target is cleared first, so a repeated unbind always throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.tvNext = null;
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.tvPoint3 = null;
  }
}
