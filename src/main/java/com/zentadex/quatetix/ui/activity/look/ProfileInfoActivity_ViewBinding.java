/*
 * Connects ProfileInfoActivity's @BindView fields to views looked up by id, adding to the bindings
 * that the base LCE activity class sets up. The one-argument constructor searches the window's
 * decor view. unbind clears these fields and then the base bindings, and may be called only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ProfileInfoActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private ProfileInfoActivity target;

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target, View source) {
    // The base binding runs before this class's own field lookups.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type; the quoted field name
    // is what the error message reports.
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mUserHeadIv'", SimpleDraweeView.class);
    target.mDressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'mDressIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPaylevelIv = Utils.findRequiredViewAsType(source, R.id.iv_paylevel, "field 'mPaylevelIv'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
    target.mJointimeTv = Utils.findRequiredViewAsType(source, R.id.tv_jointime, "field 'mJointimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // Nulling target marks the bindings as cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeadIv = null;
    target.mDressIv = null;
    target.mNameTv = null;
    target.mPaylevelIv = null;
    target.mVipIv = null;
    target.mJointimeTv = null;
    target.mTitleTv = null;
    target.collapsingToolbar = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;

    // This class's own fields are released first, then the base class releases the ones it bound.
    super.unbind();
  }

}
