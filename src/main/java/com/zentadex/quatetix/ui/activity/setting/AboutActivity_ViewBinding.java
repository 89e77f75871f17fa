/*
 * Wires AboutActivity to its layout. The constructor finds the version text and the two clickable
 * links in the source view, and sends clicks on both links to the activity's onViewClicked; unbind
 * undoes each step. The constructor has to run once the layout is in place, and unbind runs once,
 * when the activity is done with its views.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of AboutActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;
  private View view_tv_private;
  private View view_tv_protocol;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;
    // If tv_version is missing or is not a TextView, this throws at once with the field's
    // description, so mVersionTv is never left null.
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    view_tv_private = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    view_tv_private.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view_tv_protocol = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view_tv_protocol.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mVersionTv = null;
    view_tv_private.setOnClickListener(null);
    view_tv_private = null;
    view_tv_protocol.setOnClickListener(null);
    view_tv_protocol = null;
  }
}
