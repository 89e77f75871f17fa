/*
 * Fills ReaderActivity's view fields and attaches its click listeners from a layout tree, then
 * undoes both. The constructor looks up each required id under a source view and writes typed
 * references straight into the activity's fields. For each clickable id it also keeps the view in
 * a private field here and attaches a listener built from this binding and the activity. unbind
 * first nulls the activity fields, then uses the kept views to detach every listener. It may run
 * only once: it clears target and throws if called again.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.component.readview.reader.ReaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ReaderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set by the constructor and cleared by unbind, which uses null as
     * its already-unbound marker.
     */
    private ReaderActivity target;

    /**
     * Each view that gets a listener (thirteen in all) is kept in one of these fields. This lets
     * unbind detach listeners even from views such as share, listen or download, which no activity
     * field holds.
     */
    private View downloadView;

    private View changeSortView;

    private View openMemberView;

    private View openVideoAdView;

    private View shareView;

    private View listenView;

    private View toBookCoverView;

    private View commentView;

    private View categoryView;

    private View refreshView;

    private View settingView;

    private View guardView;

    private View vipPromptView;

    /**
     * Binds against the window's decor view, the root of the window, so every id is searched
     * across the whole activity window.
     */
    @UiThread
    public ReaderActivity_ViewBinding(ReaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if its id is absent under source. The quoted description is what
     * that failure reports, so a renamed field or handler should have its string renamed to match.
     */
    @UiThread
    public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view while it is looked up, cast, stored and given a
        // listener.
        View view;
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootView'", RelativeLayout.class);
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainerView'", FrameLayout.class);
        target.mReadPageWidget = Utils.findRequiredViewAsType(source, R.id.reader_view, "field 'mReadPageWidget'", ReaderView.class);
        // Kept as a plain View with no type check, unlike most neighbors. The same goes for
        // mCategoryView and mLineView below.
        target.mReadScrollView = Utils.findRequiredView(source, R.id.rl_scroll_read, "field 'mReadScrollView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mCategoryView = Utils.findRequiredView(source, R.id.ll_book_categroy, "field 'mCategoryView'");
        target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
        target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
        target.mBookCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookCoverIv'", SimpleDraweeView.class);
        target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'mCategoryLv'", ListView.class);
        // For a clickable view that also has a field, the lookup returns an untyped View and
        // castView then checks the type under the field's description. The same object goes into
        // the activity field, the private field and setOnClickListener.
        view = Utils.findRequiredView(source, R.id.iv_change_sort, "field 'mChangeSortIv' and method 'onViewClicked'");
        target.mChangeSortIv = Utils.castView(view, R.id.iv_change_sort, "field 'mChangeSortIv'", ImageView.class);
        changeSortView = view;
        // Every listener is built with this binding and the activity, so a view holds both for as
        // long as its listener stays attached.
        view.setOnClickListener(new ChangeSortClickListener(this,target));
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mTopMenuView = Utils.findRequiredViewAsType(source, R.id.abl_top_menu, "field 'mTopMenuView'", AppBarLayout.class);
        target.mBottomMenuView = Utils.findRequiredViewAsType(source, R.id.ll_read_bottom_menu, "field 'mBottomMenuView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_menu_guard, "field 'mGuardTv' and method 'onViewClicked'");
        target.mGuardTv = Utils.castView(view, R.id.tv_menu_guard, "field 'mGuardTv'", TextView.class);
        guardView = view;
        view.setOnClickListener(new GuardClickListener(this,target));
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_comment_count, "field 'mCommentCountTv'", TextView.class);
        target.mNightModeBtn = Utils.findRequiredViewAsType(source, R.id.btn_night_mode, "field 'mNightModeBtn'", ImageButton.class);
        // The field type is used exactly as spelled by the keyboard library's class.
        target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotiocnsKeyBoard.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'mBannerContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_prompt, "field 'mVipPromptTv' and method 'onViewClicked'");
        target.mVipPromptTv = Utils.castView(view, R.id.tv_vip_prompt, "field 'mVipPromptTv'", TextView.class);
        vipPromptView = view;
        view.setOnClickListener(new VipPromptClickListener(this,target));
        target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'mAdContainerView'", LinearLayout.class);
        target.mNativeAdContainerView = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mNativeAdContainerView'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_open_member, "field 'mOpenMemberIv' and method 'onViewClicked'");
        target.mOpenMemberIv = Utils.castView(view, R.id.iv_open_member, "field 'mOpenMemberIv'", SimpleDraweeView.class);
        openMemberView = view;
        view.setOnClickListener(new OpenMemberClickListener(this,target));
        // Bound the same way as the open-member icon just above, with its own listener class.
        view = Utils.findRequiredView(source, R.id.iv_open_video_ad, "field 'mOpenVideoAdIv' and method 'onViewClicked'");
        target.mOpenVideoAdIv = Utils.castView(view, R.id.iv_open_video_ad, "field 'mOpenVideoAdIv'", SimpleDraweeView.class);
        openVideoAdView = view;
        view.setOnClickListener(new OpenVideoAdClickListener(this,target));
        // From here on, views are bound only for clicks. No activity field receives them, so the
        // private field is the sole reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_menu_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_menu_listen, "method 'onViewClicked'");
        listenView = view;
        view.setOnClickListener(new ListenClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_menu_to_bookcover, "method 'onViewClicked'");
        toBookCoverView = view;
        view.setOnClickListener(new ToBookCoverClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.read_iv_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new RefreshClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_menu_category, "method 'onViewClicked'");
        categoryView = view;
        view.setOnClickListener(new CategoryClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_menu_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new SettingClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_menu_comment, "method 'onViewClicked'");
        commentView = view;
        view.setOnClickListener(new CommentClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_download, "method 'onViewClicked'");
        downloadView = view;
        view.setOnClickListener(new DownloadClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before any other work, so a repeated call
        // hits the check and throws instead of clearing twice.
        ReaderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference the activity holds into the bound view tree. These are the same
        // twenty-six fields the constructor filled; the click-only views never had one.
        target.mRootView = null;
        target.mContainerView = null;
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
        target.mGuardTv = null;
        target.mCommentCountTv = null;
        target.mNightModeBtn = null;
        target.mEmoticonKeyBoard = null;
        target.mBannerContainer = null;
        target.mVipPromptTv = null;
        target.mAdContainerView = null;
        target.mNativeAdContainerView = null;
        target.mOpenMemberIv = null;
        target.mOpenVideoAdIv = null;

        // Listeners are detached through the kept views, which the constructor set without
        // exception. This releases each view's hold on its listener, and through it the binding
        // and activity.
        changeSortView.setOnClickListener(null);
        changeSortView = null;
        guardView.setOnClickListener(null);
        guardView = null;
        vipPromptView.setOnClickListener(null);
        vipPromptView = null;
        openMemberView.setOnClickListener(null);
        openMemberView = null;
        openVideoAdView.setOnClickListener(null);
        openVideoAdView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        toBookCoverView.setOnClickListener(null);
        toBookCoverView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        // The download button was bound last and is released last, but order among these pairs has
        // no effect since each is independent.
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
