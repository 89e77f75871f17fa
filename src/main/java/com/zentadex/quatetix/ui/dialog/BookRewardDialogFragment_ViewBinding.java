/*
 * Wires a BookRewardDialogFragment to its inflated layout: the constructor looks up each required
 * view under source, stores it in the fragment's fields, and routes clicks on five views to the
 * fragment's single onViewClicked handler. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. The constructor runs once the layout exists,
 * and unbind may run only once, after which the fragment's view fields are null.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookRewardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private BookRewardDialogFragment target;

  /**
   * These five fields hold the views that carry click listeners, so unbind can remove the
   * listeners without looking the views up again.
   */
  private View contentView;

  private View goRewardView;

  private View lianfaView;

  private View rechargeView;

  private View containerView;

  @UiThread
  public BookRewardDialogFragment_ViewBinding(final BookRewardDialogFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type, so a layout change surfaces here rather than as a null field later.
    target.mCoverBgIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mCoverBgIv'", SimpleDraweeView.class);
    View view;
    // The description names both a field and a handler because this one view fills mContentView
    // and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.rl_dialog_bg, "field 'mContentView' and method 'onViewClicked'");
    target.mContentView = view;
    contentView = view;
    // A debounced listener drops rapid repeat clicks; every clickable view funnels into
    // onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRankTopView = Utils.findRequiredView(source, R.id.ll_reward_top_lable, "field 'mRankTopView'");
    target.mTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_reward, "field 'mTopRecyclerView'", RecyclerView.class);
    target.mTotalRewardTv = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTotalRewardTv'", TextView.class);
    target.mRankBottomView = Utils.findRequiredView(source, R.id.rl_rewarder, "field 'mRankBottomView'");
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", SimpleDraweeView.class);
    target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mGiftIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mGiftTv = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mGiftTv'", TextView.class);
    target.mCastCountTv = Utils.findRequiredViewAsType(source, R.id.tv_castcount, "field 'mCastCountTv'", TextView.class);
    target.mRewardProductGv = Utils.findRequiredViewAsType(source, R.id.gv_reward, "field 'mRewardProductGv'", AutoHeightGridView.class);
    // The view is looked up untyped first so it can take the listener, then cast for the typed
    // TextView field.
    view = Utils.findRequiredView(source, R.id.tv_go_reward, "field 'mGorewardBtn' and method 'onViewClicked'");
    target.mGorewardBtn = Utils.castView(view, R.id.tv_go_reward, "field 'mGorewardBtn'", TextView.class);
    goRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTicketTv'", TextView.class);
    target.mLianfaInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_lianfa_info, "field 'mLianfaInfoTv'", TextView.class);
    target.mLianfaGiftIv = Utils.findRequiredViewAsType(source, R.id.iv_lianfa, "field 'mLianfaGiftIv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_lianfa, "field 'mLianfaBtn' and method 'onViewClicked'");
    target.mLianfaBtn = Utils.castView(view, R.id.tv_lianfa, "field 'mLianfaBtn'", TextView.class);
    lianfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumsLl = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'mNumsLl'", LinearLayout.class);
    target.mLianfaInfoView = Utils.findRequiredView(source, R.id.rl_lianfa_info, "field 'mLianfaInfoView'");
    // tv_recharge and ll_container have no field on the fragment; only their listeners are bound,
    // and only this object keeps the view references.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRewardDialogFragment target = this.target;
    // A second call fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view hierarchy.
    target.mCoverBgIv = null;
    target.mContentView = null;
    target.mRankTopView = null;
    target.mTopRecyclerView = null;
    target.mTotalRewardTv = null;
    target.mRankBottomView = null;
    target.mHeadIv = null;
    target.mGiftIv = null;
    target.mNameTv = null;
    target.mGiftTv = null;
    target.mCastCountTv = null;
    target.mRewardProductGv = null;
    target.mGorewardBtn = null;
    target.mTicketTv = null;
    target.mLianfaInfoTv = null;
    target.mLianfaGiftIv = null;
    target.mLianfaBtn = null;
    target.mNumsLl = null;
    target.mLianfaInfoView = null;

    // Removing the listeners means a later click cannot reach onViewClicked on a fragment whose
    // view fields are already null.
    contentView.setOnClickListener(null);
    contentView = null;
    goRewardView.setOnClickListener(null);
    goRewardView = null;
    lianfaView.setOnClickListener(null);
    lianfaView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
