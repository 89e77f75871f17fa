/*
 * Binds the charge screen's list, grid, text and checkbox views into the activity's fields and
 * sends taps on the charge button to the activity's onViewClicked(). The one-argument constructor
 * searches the activity's decor view. unbind() nulls those fields and detaches the listener, and
 * throws if it is called a second time.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;

public final class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also serves as the marker that the bindings were already
   * released.
   */
  private ChargeActivity target;

  /**
   * Held so that unbind() can remove the click listener later.
   */
  private View chargeView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    target.mChargeTypeLv = Utils.findRequiredViewAsType(source, R.id.lv_charge_type, "field 'mChargeTypeLv'", AutoHeightListView.class);
    target.mMoneyGv = Utils.findRequiredViewAsType(source, R.id.gv_money, "field 'mMoneyGv'", AutoHeightGridView.class);
    target.mChargeCostTv = Utils.findRequiredViewAsType(source, R.id.tv_charge_cost, "field 'mChargeCostTv'", TextView.class);
    target.mChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'mChargeTip'", TextView.class);
    // The checkbox field is bound to the login-privacy image view id, so the layout must contain
    // that id.
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_login_privacy, "field 'ivCheckBox'", ImageView.class);
    chargeView = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    // Debouncing drops rapid repeat taps, so one burst of taps on the charge button gives one
    // onViewClicked() call.
    chargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing fields makes any later unbind() throw at the check above.
    this.target = null;

    target.mChargeTypeLv = null;
    target.mMoneyGv = null;
    target.mChargeCostTv = null;
    target.mChargeTip = null;
    target.ivCheckBox = null;

    // Detaching the listener stops the button from keeping the activity reachable through it.
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
