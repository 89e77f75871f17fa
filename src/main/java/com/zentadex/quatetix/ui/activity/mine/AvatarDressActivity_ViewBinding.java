/*
 * Connects AvatarDressActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id under source, assigns it to the activity's field, and routes
 * both clickable views to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public class AvatarDressActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private AvatarDressActivity target;

  private View setNowView;

  private View openMemberView;

  @UiThread
  public AvatarDressActivity_ViewBinding(AvatarDressActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDressActivity_ViewBinding(AvatarDressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mUserHeadIv'", SimpleDraweeView.class);
    target.mDressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'mDressIv'", SimpleDraweeView.class);
    View view;
    // Found as a plain View first because the same view feeds both a field and a click listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_set_now, "field 'mSetNowBtn' and method 'onViewClicked'");
    target.mSetNowBtn = Utils.castView(view, R.id.btn_set_now, "field 'mSetNowBtn'", Button.class);
    // Kept so unbind can remove the listener.
    setNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound only for clicks; no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_open_member, "method 'onViewClicked'");
    openMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarDressActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeadIv = null;
    target.mDressIv = null;
    target.mSetNowBtn = null;
    target.mPromptTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    setNowView.setOnClickListener(null);
    this.setNowView = null;
    openMemberView.setOnClickListener(null);
    this.openMemberView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
