/*
 * Wires the block dialog to its layout. It binds the user name TextView and the radio group to
 * their fields, then attaches debouncing click listeners on tv_block and iv_close that both call
 * onViewClicked with the clicked view. The two clickable views are kept in fields so unbind can
 * remove their listeners and clear every field; unbinding twice throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BlockCommunityUserDialogFragment_ViewBinding implements Unbinder {
  private BlockCommunityUserDialogFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View blockView;

  private View closeView;

  @UiThread
  public BlockCommunityUserDialogFragment_ViewBinding(final BlockCommunityUserDialogFragment target,
      View source) {
    this.target = target;

    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'mRadioGroup'", RadioGroup.class);
    // 禁言按钮
    blockView = Utils.findRequiredView(source, R.id.tv_block, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls onViewClicked once.
    blockView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The quoted method name appears in the error if iv_close is missing.
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockCommunityUserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTv = null;
    target.mRadioGroup = null;

    // Removing the listeners lets go of the anonymous classes that hold target.
    blockView.setOnClickListener(null);
    blockView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
