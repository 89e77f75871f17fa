/*
 * Fills BindPhoneNumFailDetailActivity's icon, name and id fields from its layout and routes taps
 * on to_change_user to onViewClick. unbind clears them and may run only once.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of BindPhoneNumFailDetailActivity (as its annotation processor writes it): the bound views and clicks. */
public final class BindPhoneNumFailDetailActivity_ViewBinding implements Unbinder {
  private BindPhoneNumFailDetailActivity target;
  /**
   * Only the tappable view is kept, so unbind can remove its listener. The three display views
   * live only in the activity's fields.
   */
  private View view_to_change_user;

  public BindPhoneNumFailDetailActivity_ViewBinding(final BindPhoneNumFailDetailActivity target, View source) {
    this.target = target;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'userId'", TextView.class);
    view_to_change_user = Utils.findRequiredView(source, R.id.to_change_user, "method 'onViewClick'");
    // The debouncing listener swallows taps that come before the previous one is handled, so one
    // quick double press does not run onViewClick twice.
    view_to_change_user.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNumFailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userIcon = null;
    target.userName = null;
    target.userId = null;
    view_to_change_user.setOnClickListener(null);
    view_to_change_user = null;
  }
}
