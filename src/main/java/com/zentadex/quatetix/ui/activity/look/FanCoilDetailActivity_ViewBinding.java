/*
 * Binds FanCoilDetailActivity's annotated fields to views of the given layout and routes clicks on
 * the join text, renewal button and question entry to its onViewClicked. The constructor runs the
 * base binding first, then looks up each view by id. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind nulls every field, removes those listeners and lets
 * the base class clear its own bindings last; a binding can be unbound only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.zentadex.quatetix.widget.NestedScrollTopView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.widget.HeaderViewPager;

public class FanCoilDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private FanCoilDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View joinView;

  private View renewalView;

  private View questionView;

  @UiThread
  public FanCoilDetailActivity_ViewBinding(FanCoilDetailActivity target) {
    // This form binds against the window's decor view, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanCoilDetailActivity_ViewBinding(final FanCoilDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field description, when the id is missing or the
    // view has another type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_fan_coil_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_fan_coil_name, "field 'mNameTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_fan_coil_count, "field 'mCountTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_fan_coil_intro, "field 'mIntroTv'", TextView.class);
    // Clickable views are found untyped first so the same view can both fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mJoinTv' and method 'onViewClicked'");
    target.mJoinTv = Utils.castView(view, R.id.tv_join, "field 'mJoinTv'", TextView.class);
    joinView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadView'", NestedScrollTopView.class);
    // No type check is done, because the activity field is a plain View.
    target.mMyInfoView = Utils.findRequiredView(source, R.id.cl_my_info, "field 'mMyInfoView'");
    target.mMyAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'mMyAvatarIv'", SimpleDraweeView.class);
    target.mMyLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_my_level, "field 'mMyLevelIv'", ImageView.class);
    target.mMyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mMyNameTv'", TextView.class);
    target.mMyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'mMyTimeTv'", TextView.class);
    target.mJionConditionTv = Utils.findRequiredViewAsType(source, R.id.tv_join_condition, "field 'mJionConditionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renewal, "field 'mRenewalBtn' and method 'onViewClicked'");
    target.mRenewalBtn = Utils.castView(view, R.id.btn_renewal, "field 'mRenewalBtn'", Button.class);
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'mQuestionView' and method 'onViewClicked'");
    // The question entry is also a plain View, so no cast is needed.
    target.mQuestionView = view;
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FanCoilDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mScrollableLayout = null;
    target.mViewPager = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mCountTv = null;
    target.mIntroTv = null;
    target.mJoinTv = null;
    target.mHeadView = null;
    target.mMyInfoView = null;
    target.mMyAvatarIv = null;
    target.mMyLevelIv = null;
    target.mMyNameTv = null;
    target.mMyTimeTv = null;
    target.mJionConditionTv = null;
    target.mRenewalBtn = null;
    target.mQuestionView = null;

    // Detaching the listeners stops the views from referencing the activity through them.
    joinView.setOnClickListener(null);
    joinView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
    questionView.setOnClickListener(null);
    questionView = null;

    // Base bindings are cleared last, after this subclass's fields.
    super.unbind();
  }
}
