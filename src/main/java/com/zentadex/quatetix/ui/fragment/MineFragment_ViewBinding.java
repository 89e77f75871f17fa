/*
 * Connects MineFragment's annotated view fields and click handlers to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks up each required id, casts it where a
 * field needs a concrete type, and attaches a debouncing listener. That listener forwards to one
 * of three fragment handlers: onViewClicked, onFloatingViewClicked or onUserViewClicked. The
 * constructor runs once per view; unbind then clears the fields and listeners, and a second unbind
 * throws.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect that the bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener without another lookup;
   * views bound only as fields, such as the text views, need no entry.
   */
  private View userHeadView;

  private View floatingView;

  private View closeView;

  private View memberView;

  private View prizeView;

  private View officialView;

  private View downloadView;

  private View kubiView;

  private View beanstoreView;

  private View messageView;

  private View historyView;

  private View authorView;

  private View dressupView;

  private View settingView;

  private View fanCoilView;

  private View taskView;

  private View bookDecorateView;

  private View setReadPreferenceView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the
   * description string names the field or method involved.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once, cast to SimpleDraweeView
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'userHeadIv' and method 'onViewClicked'");
    target.userHeadIv = Utils.castView(view, R.id.iv_user_head, "field 'userHeadIv'", SimpleDraweeView.class);
    userHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // reset posted to the main thread runs, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener and no stored
    // reference.
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", SimpleDraweeView.class);
    target.payLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_paylevel, "field 'payLevelIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mUserIdTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.beanNumTv = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'beanNumTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mMsgTv'", TextView.class);
    // The badge field is declared as a plain View, so no cast is needed.
    target.mBadgeView = Utils.findRequiredView(source, R.id.view_badge, "field 'mBadgeView'");
    // The member icon is routed to onViewClicked like the avatar, and the fragment tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_memeber, "field 'mMemberIv' and method 'onViewClicked'");
    target.mMemberIv = Utils.castView(view, R.id.iv_memeber, "field 'mMemberIv'", ImageView.class);
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The floating image and its close button share onFloatingViewClicked, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'mFloatingIv' and method 'onFloatingViewClicked'");
    target.mFloatingIv = Utils.castView(view, R.id.iv_floating, "field 'mFloatingIv'", SimpleDraweeView.class);
    floatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseBtn' and method 'onFloatingViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mCloseBtn'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingViewClicked(v);
      }
    });
    // From here on the views are click-only: the fragment has no field for them, and only the
    // reference kept for unbind is stored. The balance, bean and settings tiles go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_kubi, "method 'onViewClicked'");
    kubiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beanstore, "method 'onViewClicked'");
    beanstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eleven ids all go to onUserViewClicked. Each id in the fragment's @OnClick lists needs
    // a matching lookup in this constructor, or that view gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_set_read_preference, "method 'onUserViewClicked'");
    setReadPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onUserViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onUserViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_coil, "method 'onUserViewClicked'");
    fanCoilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'onUserViewClicked'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onUserViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prize, "method 'onUserViewClicked'");
    prizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dressup, "method 'onUserViewClicked'");
    dressupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_author, "method 'onUserViewClicked'");
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bookdecorate, "method 'onUserViewClicked'");
    bookDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_official, "method 'onUserViewClicked'");
    officialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClicked(v);
      }
    });
  }

  /**
   * Clears target first so a repeated call fails fast, then nulls the fragment's view fields, and
   * finally detaches every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields are null, so fragment code that touches them after
    // unbind gets a NullPointerException.
    target.userHeadIv = null;
    target.dressIv = null;
    target.payLevelIv = null;
    target.vipIv = null;
    target.nameTv = null;
    target.mUserIdTv = null;
    target.moneyTv = null;
    target.beanNumTv = null;
    target.mMsgTv = null;
    target.mBadgeView = null;
    target.mMemberIv = null;
    target.mFloatingIv = null;
    target.mCloseBtn = null;

    // Each anonymous listener captures the fragment, so removing it breaks the reference from the
    // views back to the fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    floatingView.setOnClickListener(null);
    floatingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    kubiView.setOnClickListener(null);
    kubiView = null;
    beanstoreView.setOnClickListener(null);
    beanstoreView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    setReadPreferenceView.setOnClickListener(null);
    setReadPreferenceView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    fanCoilView.setOnClickListener(null);
    fanCoilView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    prizeView.setOnClickListener(null);
    prizeView = null;
    dressupView.setOnClickListener(null);
    dressupView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    bookDecorateView.setOnClickListener(null);
    bookDecorateView = null;
    officialView.setOnClickListener(null);
    officialView = null;
  }
}
