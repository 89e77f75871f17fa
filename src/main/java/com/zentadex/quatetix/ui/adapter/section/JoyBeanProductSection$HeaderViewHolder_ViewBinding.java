/*
 * Binds the root, the section title and the label views of JoyBeanProductSection.HeaderViewHolder
 * by id from the inflated header view. unbind releases them, and only once per instance, because a
 * second call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class JoyBeanProductSection$HeaderViewHolder_ViewBinding implements Unbinder {

  /**
   * unbind clears this, and a null value marks the bindings as already released.
   */
  private JoyBeanProductSection.HeaderViewHolder target;

  @UiThread
  public JoyBeanProductSection$HeaderViewHolder_ViewBinding(JoyBeanProductSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The root is looked up as a plain View. The section only sets its background, while the
    // header's click goes on itemView.
    target.mRootView = Utils.findRequiredView(source, R.ViewIds.rl_root, "field 'mRootView'");
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_section, "field 'mSectionTv'", TextView.class);
    target.mMyJoybeanLabelTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_joybean_label, "field 'mMyJoybeanLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoyBeanProductSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mSectionTv = null;
    target.mMyJoybeanLabelTv = null;
  }

}
