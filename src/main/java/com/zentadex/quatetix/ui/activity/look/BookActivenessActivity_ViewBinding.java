/*
 * Finds the seven views BookActivenessActivity uses for its tab strip, pager and user header
 * inside a source view and assigns them to the activity's fields; unbind clears them and can run
 * only once. The class is not final and unbind is marked @CallSuper, so a subclass that overrides
 * unbind must call this one.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public class BookActivenessActivity_ViewBinding implements Unbinder {
  private BookActivenessActivity target;

  @UiThread
  public BookActivenessActivity_ViewBinding(BookActivenessActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    BookActivenessActivity target = this.target;
    if (target == null) {
      // Reaching here means unbind already ran and nulled target, so repeated unbinding fails
      // loudly.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMyInfoView = null;
    target.mMyAvatarIv = null;
    target.mMyLevelTv = null;
    target.mMyNameTv = null;
    target.mMyLevelValueTv = null;
  }

  @UiThread
  public BookActivenessActivity_ViewBinding(BookActivenessActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.ViewIds.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    // The header container is bound as a plain View with no type check, since the activity only
    // toggles its visibility.
    target.mMyInfoView = Utils.findRequiredView(source, R.ViewIds.cl_my_info, "field 'mMyInfoView'");
    target.mMyAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_my_avatar, "field 'mMyAvatarIv'", SimpleDraweeView.class);
    target.mMyLevelTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_level, "field 'mMyLevelTv'", TextView.class);
    target.mMyNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_name, "field 'mMyNameTv'", TextView.class);
    target.mMyLevelValueTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_level_value, "field 'mMyLevelValueTv'", TextView.class);
  }
}
