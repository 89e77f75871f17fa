/*
 * Connects BookEmgDialogFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the matching fragment field, and attaches click handlers that route three views
 * into onViewClicked. unbind later reverses all of this.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookEmgDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were already cleared.
   */
  private BookEmgDialogFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners, even after the
   * fragment fields are cleared.
   */
  private View viewDialogBg;

  private View viewGoDevil;

  private View viewDevilTip;

  @UiThread
  public BookEmgDialogFragment_ViewBinding(final BookEmgDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout.
    // castView throws when the view is not of the expected type. The quoted field names appear in
    // those error messages.
    target.mCoverBgIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mCoverBgIv'", ImageView.class);
    // rl_dialog_bg is both the mContentView field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_dialog_bg, "field 'mContentView' and method 'onViewClicked'");
    target.mContentView = view;
    viewDialogBg = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked, so a double tap on send does not issue two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRankTopView = Utils.findRequiredView(source, R.id.ll_reward_top_lable, "field 'mRankTopView'");
    target.mTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'mTopRecyclerView'", RecyclerView.class);
    target.mTotalRewardTv = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTotalRewardTv'", TextView.class);
    target.mRankBottomView = Utils.findRequiredView(source, R.id.rl_rewarder, "field 'mRankBottomView'");
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", SimpleDraweeView.class);
    target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mGiftIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mGiftTv = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mGiftTv'", TextView.class);
    target.mCastCountTv = Utils.findRequiredViewAsType(source, R.id.tv_castcount, "field 'mCastCountTv'", TextView.class);
    target.mRewardProductGv = Utils.findRequiredViewAsType(source, R.id.gv_reward, "field 'mRewardProductGv'", AutoHeightGridView.class);
    // The send view is first looked up as a plain View, then cast to TextView for the field, and
    // kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_godevil, "field 'mGoRewardTv' and method 'onViewClicked'");
    target.mGoRewardTv = Utils.castView(view, R.id.tv_godevil, "field 'mGoRewardTv'", TextView.class);
    viewGoDevil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTicketTv'", TextView.class);
    target.mTipView = Utils.findRequiredView(source, R.id.ll_tip, "field 'mTipView'");
    // The tip icon has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_devil_tip, "method 'onViewClicked'");
    viewDevilTip = view;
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
    BookEmgDialogFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mGoRewardTv = null;
    target.mTicketTv = null;
    target.mTipView = null;

    // Detaching the listeners releases their captured reference to the fragment.
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
    viewGoDevil.setOnClickListener(null);
    viewGoDevil = null;
    viewDevilTip.setOnClickListener(null);
    viewDevilTip = null;
  }
}
