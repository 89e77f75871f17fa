/*
 * Finds the fragment's three annotated views in the given root view and assigns them, then clears
 * them in unbind. findRequiredViewAsType throws when an id is missing or the view has another
 * type, so the layout and the fields must match. target is nulled before the fields, so a second
 * unbind call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ReadMoreSettingDialogFragment_ViewBinding implements Unbinder {
  private ReadMoreSettingDialogFragment target;

  @UiThread
  public ReadMoreSettingDialogFragment_ViewBinding(ReadMoreSettingDialogFragment target,
      View source) {
    this.target = target;

    target.mPagemodeLayout = Utils.findRequiredViewAsType(source, R.id.pagemode_layout, "field 'mPagemodeLayout'", SegmentTabLayout.class);
    target.mParagraphModeLayout = Utils.findRequiredViewAsType(source, R.id.paragraph_mode_layout, "field 'mParagraphModeLayout'", SegmentTabLayout.class);
    target.mTurnPageCb = Utils.findRequiredViewAsType(source, R.id.cb_keyturn, "field 'mTurnPageCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadMoreSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagemodeLayout = null;
    target.mParagraphModeLayout = null;
    target.mTurnPageCb = null;
  }
}
