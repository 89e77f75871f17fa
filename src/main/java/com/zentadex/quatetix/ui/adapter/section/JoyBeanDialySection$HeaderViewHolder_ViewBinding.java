/*
 * Fills and clears the view fields of JoyBeanDialySection.HeaderViewHolder for a header row. The
 * constructor finds the root, the section title and the label views by id in the source view.
 * unbind nulls them and throws an IllegalStateException on a second call.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class JoyBeanDialySection$HeaderViewHolder_ViewBinding implements Unbinder {

  private JoyBeanDialySection.HeaderViewHolder target;

  @UiThread
  public JoyBeanDialySection$HeaderViewHolder_ViewBinding(JoyBeanDialySection.HeaderViewHolder target, View source) {
    this.target = target;

    // The root is kept as a plain View because the section only changes its background.
    target.mRootView = Utils.findRequiredView(source, R.ViewIds.rl_root, "field 'mRootView'");
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_section, "field 'mSectionTv'", TextView.class);
    // If the view at this id is not a TextView, the lookup fails at bind time with the field name
    // in the message.
    target.mMyJoybeanLabelTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_joybean_label, "field 'mMyJoybeanLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoyBeanDialySection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mSectionTv = null;
    target.mMyJoybeanLabelTv = null;
  }

}
