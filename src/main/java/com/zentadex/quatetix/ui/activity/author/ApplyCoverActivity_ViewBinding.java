/*
 * Binds ApplyCoverActivity's input fields, cover preview and upload view by id, sends taps on the
 * upload view to onViewClicked, and clears all of this again in unbind.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ApplyCoverActivity_ViewBinding implements Unbinder {

  private ApplyCoverActivity target;

  private View uploadView;

  @UiThread
  public ApplyCoverActivity_ViewBinding(ApplyCoverActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCoverActivity_ViewBinding(final ApplyCoverActivity target, View source) {
    this.target = target;

    View view;
    target.mClassEt = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'mClassEt'", EditText.class);
    target.mStyleEt = Utils.findRequiredViewAsType(source, R.id.et_style, "field 'mStyleEt'", EditText.class);
    target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookcoverIv'", ImageView.class);
    // The upload view is assigned to mUploadTv and also kept in uploadView, so unbind can detach
    // its listener after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClicked'");
    target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", TextView.class);
    uploadView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCoverActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassEt = null;
    target.mStyleEt = null;
    target.mBookcoverIv = null;
    target.mUploadTv = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
