/*
 * Connects a BookshelfFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in a field of the fragment. For twelve of those views it also
 * installs a debouncing click listener that forwards to the fragment's single onViewClicked
 * handler, and keeps the view in a field here so unbind can detach the listener later. The base
 * binding is set up first and torn down last. A binding serves one fragment view: after unbind the
 * fragment's view fields are null, and a second unbind throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderViewPager;

public class BookshelfFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BookshelfFragment target;

  /**
   * This field and the eleven view fields below each hold one clickable view only so unbind can
   * remove its listener; the fragment's own fields are cleared separately.
   */
  private View viewEdit;

  private View viewOptionAll;

  private View viewDeleteBooks;

  private View viewFloating;

  private View viewClose;

  private View viewSwitch;

  private View viewReadRecord;

  private View viewSearch;

  private View viewTaskInfoRoot;

  private View viewSign;

  private View viewDailySign;

  private View viewOptionCancel;

  /**
   * Runs on the main thread because it touches views. Source is the root of the fragment's
   * inflated layout, and every id looked up below must be present in it, or the lookup throws with
   * the field named in the description string.
   */
  @UiThread
  public BookshelfFragment_ViewBinding(final BookshelfFragment target, View source) {
    // Binds the views declared by the base fragment before any of this fragment's own.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mNavigationView = Utils.findRequiredView(source, R.id.ll_navigation, "field 'mNavigationView'");
    target.mNavigationLineView = Utils.findRequiredView(source, R.id.view_navigation_line, "field 'mNavigationLineView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView, so a layout that puts another widget type under this id fails here rather
    // than at first use.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.iv_edit, "field 'mEditIv'", ImageView.class);
    viewEdit = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked must branch on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_all, "field 'mOptionAllTv' and method 'onViewClicked'");
    target.mOptionAllTv = Utils.castView(view, R.id.tv_option_all, "field 'mOptionAllTv'", TextView.class);
    viewOptionAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are only looked up and stored.
    target.mDaySignView = Utils.findRequiredView(source, R.id.rl_day_sign, "field 'mDaySignView'");
    view = Utils.findRequiredView(source, R.id.rl_delete_follow, "field 'mDeleteBooksView' and method 'onViewClicked'");
    // Stored without a cast, so any widget type may carry this id.
    target.mDeleteBooksView = view;
    viewDeleteBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'mFloatingIv' and method 'onViewClicked'");
    target.mFloatingIv = Utils.castView(view, R.id.iv_floating, "field 'mFloatingIv'", SimpleDraweeView.class);
    viewFloating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mCloseBtn'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mSwichIv' and method 'onViewClicked'");
    target.mSwichIv = Utils.castView(view, R.id.iv_switch, "field 'mSwichIv'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read_record, "field 'mReadRecord' and method 'onViewClicked'");
    target.mReadRecord = Utils.castView(view, R.id.iv_read_record, "field 'mReadRecord'", ImageView.class);
    viewReadRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed lookups check the class the same way castView does; for example, the scrollable_layout
    // id must be a HeaderViewPager.
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mRecommendGv = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'mRecommendGv'", RecyclerView.class);
    target.mContentAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_animation_content, "field 'mContentAnimIv'", ImageView.class);
    target.mCoverAnimationIv = Utils.findRequiredViewAsType(source, R.id.iv_animation_cover, "field 'mCoverAnimationIv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_info_root, "field 'll_task_info_root' and method 'onViewClicked'");
    target.ll_task_info_root = Utils.castView(view, R.id.ll_task_info_root, "field 'll_task_info_root'", LinearLayout.class);
    viewTaskInfoRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_quick_sign_tip = Utils.findRequiredViewAsType(source, R.id.tv_quick_sign_tip, "field 'tv_quick_sign_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onViewClicked'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", ImageButton.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_add_book_tip = Utils.findRequiredViewAsType(source, R.id.tv_add_book_tip, "field 'tv_add_book_tip'", TextView.class);
    target.read_task_tip_root = Utils.findRequiredViewAsType(source, R.id.read_task_tip_root, "field 'read_task_tip_root'", ConstraintLayout.class);
    target.read_task_finish_tip_root = Utils.findRequiredViewAsType(source, R.id.read_task_finish_tip_root, "field 'read_task_finish_tip_root'", ConstraintLayout.class);
    target.tv_read_time = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tv_read_time'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    // These two views get a listener but no fragment field; the fields kept here are the binding's
    // only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_daily_sign, "method 'onViewClicked'");
    viewDailySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_cancel, "method 'onViewClicked'");
    viewOptionCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookshelfFragment target = this.target;
    // A second call finds target null and throws, so unbind can run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views of a layout that is being
    // torn down.
    target.mRootView = null;
    target.mNavigationView = null;
    target.mNavigationLineView = null;
    target.mTitleTv = null;
    target.mEditIv = null;
    target.mOptionAllTv = null;
    target.mDaySignView = null;
    target.mDeleteBooksView = null;
    target.mFloatingIv = null;
    target.mCloseBtn = null;
    target.mSwichIv = null;
    target.mReadRecord = null;
    target.mSearchIv = null;
    target.mScrollableLayout = null;
    target.mRecommendGv = null;
    target.mContentAnimIv = null;
    target.mCoverAnimationIv = null;
    target.ll_task_info_root = null;
    target.tv_quick_sign_tip = null;
    target.btn_sign = null;
    target.tv_add_book_tip = null;
    target.read_task_tip_root = null;
    target.read_task_finish_tip_root = null;
    target.tv_read_time = null;
    target.tv_task_desc = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // the anonymous listeners, which reference the fragment.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewOptionAll.setOnClickListener(null);
    viewOptionAll = null;
    viewDeleteBooks.setOnClickListener(null);
    viewDeleteBooks = null;
    viewFloating.setOnClickListener(null);
    viewFloating = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewReadRecord.setOnClickListener(null);
    viewReadRecord = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTaskInfoRoot.setOnClickListener(null);
    viewTaskInfoRoot = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewDailySign.setOnClickListener(null);
    viewDailySign = null;
    viewOptionCancel.setOnClickListener(null);
    viewOptionCancel = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
