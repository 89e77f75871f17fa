/*
 * Binds the character dialog's avatar, name field and confirm view into the fragment. Taps on the
 * avatar, confirm and close views all go to the one onViewClicked handler, which switches on the
 * view id. unbind nulls the fields, detaches the three listeners, and throws if it is called
 * twice.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoryModifyCharacterDialogFragment_ViewBinding implements Unbinder {
  private StoryModifyCharacterDialogFragment target;

  private View avatarView;

  private View confirmView;

  private View closeView;

  @UiThread
  public StoryModifyCharacterDialogFragment_ViewBinding(
      final StoryModifyCharacterDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv' and method 'onViewClicked'");
    // The avatar is both a field and a click target, so the plain lookup is cast to
    // SimpleDraweeView afterwards.
    target.mAvatarIv = Utils.castView(view, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmView' and method 'onViewClicked'");
    // Stored as a plain View, because the fragment only toggles its enabled state.
    target.mConfirmView = view;
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryModifyCharacterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameEt = null;
    target.mConfirmView = null;

    // Listener views are kept apart from the target fields because closeView has no target field
    // and still has to be detached.
    avatarView.setOnClickListener(null);
    avatarView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
