/*
 * Binds the views of ReadAdDialogFragment's layout to its fields and sends clicks on four of them
 * to its onViewClicked method, and unbind undoes both. The constructor runs on the UI thread with
 * the inflated root as source. Each clickable view is also kept in a private field so that unbind
 * can detach its listener. unbind may run only once.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReadAdDialogFragment_ViewBinding implements Unbinder {
  private ReadAdDialogFragment target;

  private View adView;

  private View rewardView;

  private View memberView;

  private View exitView;

  @UiThread
  public ReadAdDialogFragment_ViewBinding(final ReadAdDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mContentIv'", ImageView.class);
    // findRequiredView throws if the id is absent, and this description string names the field and
    // method in that error; castView then checks the type before the view is stored.
    view = Utils.findRequiredView(source, R.id.btn_ad, "field 'mAdBtn' and method 'onViewClicked'");
    target.mAdBtn = Utils.castView(view, R.id.btn_ad, "field 'mAdBtn'", ImageView.class);
    adView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onViewClicked once; the handler tells the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'mRewardBtn' and method 'onViewClicked'");
    target.mRewardBtn = Utils.castView(view, R.id.btn_reward, "field 'mRewardBtn'", ImageView.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'mMemberTv' and method 'onViewClicked'");
    target.mMemberTv = Utils.castView(view, R.id.tv_open_member, "field 'mMemberTv'", TextView.class);
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit button has no field on the fragment, only a click handler, so its one reference is
    // exitView, kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    exitView = view;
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
    ReadAdDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.mBgIv = null;
    target.mTimeTv = null;
    target.mContentIv = null;
    target.mAdBtn = null;
    target.mRewardBtn = null;
    target.mMemberTv = null;

    // Each anonymous listener holds the fragment, so removing it drops the view's reference to the
    // fragment.
    adView.setOnClickListener(null);
    adView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
