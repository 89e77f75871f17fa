/*
 * Adds the daily-sign calendar view and a loading spinner to the views already bound by the base
 * loading-screen binding. The super constructor binds the base fields first, and unbind() clears
 * this class's fields before calling super.unbind(), so the base cleanup runs last.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.zentadex.quatetix.ui.component.signcanlendar.ExpandCalendarView;

public final class DailySignActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * A separate reference from the base class's own target, nulled here to detect a repeated
   * unbind().
   */
  private DailySignActivity target;

  @UiThread
  public DailySignActivity_ViewBinding(DailySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySignActivity_ViewBinding(DailySignActivity target, View source) {
    super(target, source);
    this.target = target;

    target.dailySignView = Utils.findRequiredViewAsType(source, R.id.ecv_daily_sign_view, "field 'dailySignView'", ExpandCalendarView.class);
    // Bound as a plain View with no class cast, so any view type at that id is accepted.
    target.spinKitView = Utils.findRequiredView(source, R.id.spin_kit, "field 'spinKitView'");
  }

  @Override
  public void unbind() {
    DailySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailySignView = null;
    target.spinKitView = null;

    // Called after the local fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
