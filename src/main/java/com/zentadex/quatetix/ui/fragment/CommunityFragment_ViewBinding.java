/*
 * Adds the post image to the base LCE view bindings that super sets up, and routes taps on it to
 * the fragment's onViewClicked. unbind undoes this in reverse: it clears its own field and click
 * listener first, then hands over to the base unbind.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;

public class CommunityFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private CommunityFragment target;

  private View postIvView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is required, so a layout without iv_post fails at bind time. The description string
    // names both the field and the click method in that error.
    target.mPostIv = Utils.castView(view = Utils.findRequiredView(source, R.ViewIds.iv_post, "field 'mPostIv' and method 'onViewClicked'"), R.ViewIds.iv_post, "field 'mPostIv'", ImageView.class);
    // The raw view is kept so unbind can detach the listener after the fragment's field has been
    // nulled.
    postIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostIv = null;

    postIvView.setOnClickListener(null);
    postIvView = null;

    super.unbind();
  }
}
