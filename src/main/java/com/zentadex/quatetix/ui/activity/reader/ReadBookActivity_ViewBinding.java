/*
 * Connects a ReadBookActivity to its reader layout by looking up twenty-three views by id, storing
 * them in the activity's fields, and wiring nine clickable views to the activity's onViewClicked.
 * Three of the clickable views are also stored as fields, and six are only listened to. The lookup
 * root is the window decor view unless a source view is passed in. unbind clears every field and
 * listener in one pass and rejects a second call.
 */
package com.zentadex.quatetix.ui.activity.reader;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.readview.page.PageView;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ReadBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private ReadBookActivity target;

  /**
   * The nine View fields hold the clickable views so unbind can detach their listeners; for six of
   * them these fields are the only references kept.
   */
  private View viewChangeSort;

  private View viewGuard;

  private View viewVipPrompt;

  private View viewShare;

  private View viewRefresh;

  private View viewListen;

  private View viewComment;

  private View viewCatBack;

  private View viewDownload;

  @UiThread
  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    // The decor view is the search root, so the activity's content must be inflated before this
    // runs or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookActivity_ViewBinding(final ReadBookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent, and
    // the typed variant also throws when the view has another class, so a layout change shows up
    // at bind time rather than as a null field later.
    target.mReadPageWidget = Utils.findRequiredViewAsType(source, R.id.page_read, "field 'mReadPageWidget'", PageView.class);
    // Kept as a plain View with no cast, so any view class is accepted for this id.
    target.mReadScrollView = Utils.findRequiredView(source, R.id.rl_scroll_read, "field 'mReadScrollView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCategoryView = Utils.findRequiredView(source, R.id.ll_book_categroy, "field 'mCategoryView'");
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mBookCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookCoverIv'", ImageView.class);
    target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'mCategoryLv'", ListView.class);
    // A view that is both a field and a click target is found once, cast for the field, then
    // reused for the listener; the description names both uses, so a missing id reports them
    // together.
    view = Utils.findRequiredView(source, R.id.iv_change_sort, "field 'mChangeSortIv' and method 'onViewClicked'");
    target.mChangeSortIv = Utils.castView(view, R.id.iv_change_sort, "field 'mChangeSortIv'", ImageView.class);
    viewChangeSort = view;
    // Debouncing drops a click that arrives while an earlier one is still pending; every listener
    // here forwards to the same onViewClicked, which has to branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTopMenuView = Utils.findRequiredViewAsType(source, R.id.abl_top_menu, "field 'mTopMenuView'", AppBarLayout.class);
    target.mBottomMenuView = Utils.findRequiredViewAsType(source, R.id.ll_read_bottom_menu, "field 'mBottomMenuView'", LinearLayout.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'mCategoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_guard, "field 'mGuardTv' and method 'onViewClicked'");
    target.mGuardTv = Utils.castView(view, R.id.tv_menu_guard, "field 'mGuardTv'", TextView.class);
    viewGuard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_setting, "field 'mSettingTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_comment_count, "field 'mCommentCountTv'", TextView.class);
    target.mNightModeBtn = Utils.findRequiredViewAsType(source, R.id.btn_night_mode, "field 'mNightModeBtn'", ImageButton.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotiocnsKeyBoard.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'mBannerContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_prompt, "field 'mVipPromptTv' and method 'onViewClicked'");
    target.mVipPromptTv = Utils.castView(view, R.id.tv_vip_prompt, "field 'mVipPromptTv'", TextView.class);
    viewVipPrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    // From here on the views only get listeners; the activity keeps no field for them, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_menu_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_iv_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_listen, "method 'onViewClicked'");
    viewListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catback, "method 'onViewClicked'");
    viewCatBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onViewClicked'");
    viewDownload = view;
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
    // Read into a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    ReadBookActivity target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so activity code that reads these fields after
    // unbind gets null.
    target.mReadPageWidget = null;
    target.mReadScrollView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDrawerLayout = null;
    target.mCategoryView = null;
    target.mLineView = null;
    target.mBookNameTv = null;
    target.mBookCoverIv = null;
    target.mCategoryLv = null;
    target.mChangeSortIv = null;
    target.mToolBar = null;
    target.mTopMenuView = null;
    target.mBottomMenuView = null;
    target.mCategoryTv = null;
    target.mGuardTv = null;
    target.mSettingTv = null;
    target.mCommentCountTv = null;
    target.mNightModeBtn = null;
    target.mEmoticonKeyBoard = null;
    target.mBannerContainer = null;
    target.mVipPromptTv = null;
    target.mPromptTv = null;

    // Each anonymous listener captures the activity, so removing it before dropping the reference
    // keeps the view from holding the activity after unbind.
    viewChangeSort.setOnClickListener(null);
    viewChangeSort = null;
    viewGuard.setOnClickListener(null);
    viewGuard = null;
    viewVipPrompt.setOnClickListener(null);
    viewVipPrompt = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewListen.setOnClickListener(null);
    viewListen = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewCatBack.setOnClickListener(null);
    viewCatBack = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
