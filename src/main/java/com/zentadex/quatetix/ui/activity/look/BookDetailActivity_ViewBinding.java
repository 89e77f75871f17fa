/*
 * Connects BookDetailActivity's view fields to the views in its layout and sends clicks on eleven
 * of those views to the activity's single onClick method. The constructor looks up each required
 * id under the source view, casts it to the field's type and stores it on the target. Views that
 * also get a listener are kept in private fields, so that unbind can detach them later. unbind
 * clears every field and listener, and it may run only once for each binding.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;

public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  /**
   * Each of these fields holds a view that was given a click listener. It is kept only so that
   * unbind can remove that listener and drop the reference.
   */
  private View bookcoverClickView;

  private View writerClickView;

  private View followClickView;

  private View levelClickView;

  private View signClickView;

  private View mengClickView;

  private View guardOpenClickView;

  private View rewardClickView;

  private View recomendClickView;

  private View emgClickView;

  private View readClickView;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // This local is reused for every view that needs both a field and a click listener, or a
    // listener alone.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bookcoverBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover_bg, "field 'bookcoverBgIv'", ImageView.class);
    target.emgRankTv = Utils.findRequiredViewAsType(source, R.id.tv_emg_rank, "field 'emgRankTv'", TextView.class);
    target.emgMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_emg_month, "field 'emgMonthTv'", TextView.class);
    target.emgRankView = Utils.findRequiredViewAsType(source, R.id.rl_emg_rank, "field 'emgRankView'", RelativeLayout.class);
    // The view is found once and then cast separately. That way the same instance becomes both the
    // field value and the listener's host. The description names both the field and the method, so
    // a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.iv_bookcover, "field 'bookcoverIv' and method 'onClick'");
    target.bookcoverIv = Utils.castView(view, R.id.iv_bookcover, "field 'bookcoverIv'", ImageView.class);
    bookcoverClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick method, so the activity has
        // to tell the views apart by their id.
        target.onClick(p0);
      }
    });
    target.bookUpdatingIv = Utils.findRequiredViewAsType(source, R.id.iv_book_updating, "field 'bookUpdatingIv'", ImageView.class);
    target.zhenwenIv = Utils.findRequiredViewAsType(source, R.id.iv_zhenwen, "field 'zhenwenIv'", ImageView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_writer, "field 'writerTv' and method 'onClick'");
    target.writerTv = Utils.castView(view, R.id.tv_writer, "field 'writerTv'", TextView.class);
    writerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'classifyTv'", TextView.class);
    target.booknumTv = Utils.findRequiredViewAsType(source, R.id.tv_booknum, "field 'booknumTv'", TextView.class);
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'followNumTv'", TextView.class);
    target.emgNumTv = Utils.findRequiredViewAsType(source, R.id.tv_emg_num, "field 'emgNumTv'", TextView.class);
    target.recomendNumTv = Utils.findRequiredViewAsType(source, R.id.tv_recomend_num, "field 'recomendNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mFollowIv' and method 'onClick'");
    // No cast is made here, so mFollowIv receives the plain View as found.
    target.mFollowIv = view;
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
    target.followprogressTv = Utils.findRequiredViewAsType(source, R.id.tv_followprogress, "field 'followprogressTv'", TextView.class);
    target.progressbarUpdown = Utils.findRequiredViewAsType(source, R.id.progressbar_updown, "field 'progressbarUpdown'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_follow_level, "field 'mFollowLevelRl' and method 'onClick'");
    target.mFollowLevelRl = Utils.castView(view, R.id.rl_follow_level, "field 'mFollowLevelRl'", RelativeLayout.class);
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mSigncontiTv = Utils.findRequiredViewAsType(source, R.id.tv_signconti, "field 'mSigncontiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mSignView' and method 'onClick'");
    target.mSignView = Utils.castView(view, R.id.iv_sign, "field 'mSignView'", RelativeLayout.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotiocnsKeyBoard.class);
    target.mGuardRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_guard, "field 'mGuardRecyclerView'", RecyclerView.class);
    target.mGuardNumTv = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'mGuardNumTv'", TextView.class);
    // This lookup is untyped, like mOptionView below. Any view kind at this id is accepted.
    target.mNoGuardView = Utils.findRequiredView(source, R.id.rl_no_guard, "field 'mNoGuardView'");
    target.mGuardDressIv = Utils.findRequiredViewAsType(source, R.id.iv_guard_dress, "field 'mGuardDressIv'", ImageView.class);
    target.mOptionView = Utils.findRequiredView(source, R.id.ll_book_option, "field 'mOptionView'");
    view = Utils.findRequiredView(source, R.id.rl_meng, "field 'mMengView' and method 'onClick'");
    target.mMengView = view;
    mengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.animationIv = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'animationIv'", ImageView.class);
    // The guard-open view and the four menu buttons below have no field on the activity. They are
    // looked up only to attach a listener, and their descriptions name only the method.
    view = Utils.findRequiredView(source, R.id.iv_guard_open, "method 'onClick'");
    guardOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_reward, "method 'onClick'");
    rewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_recomend, "method 'onClick'");
    recomendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_emg, "method 'onClick'");
    emgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_read, "method 'onClick'");
    readClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer keeps the activity reachable
    // even if a later step throws.
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind. Any access after
    // this point sees null.
    target.toolbar = null;
    target.titleTv = null;
    target.collapsingToolbar = null;
    target.slidingTabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.bookcoverBgIv = null;
    target.emgRankTv = null;
    target.emgMonthTv = null;
    target.emgRankView = null;
    target.bookcoverIv = null;
    target.bookUpdatingIv = null;
    target.zhenwenIv = null;
    target.progressTv = null;
    target.writerTv = null;
    target.classifyTv = null;
    target.booknumTv = null;
    target.followNumTv = null;
    target.emgNumTv = null;
    target.recomendNumTv = null;
    target.mFollowIv = null;
    target.levelTv = null;
    target.followprogressTv = null;
    target.progressbarUpdown = null;
    target.mFollowLevelRl = null;
    target.mSignTv = null;
    target.mSigncontiTv = null;
    target.mSignView = null;
    target.mEmoticonKeyBoard = null;
    target.mGuardRecyclerView = null;
    target.mGuardNumTv = null;
    target.mNoGuardView = null;
    target.mGuardDressIv = null;
    target.mOptionView = null;
    target.mMengView = null;
    target.animationIv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. The stored view reference is then dropped.
    bookcoverClickView.setOnClickListener(null);
    bookcoverClickView = null;
    writerClickView.setOnClickListener(null);
    writerClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    mengClickView.setOnClickListener(null);
    mengClickView = null;
    guardOpenClickView.setOnClickListener(null);
    guardOpenClickView = null;
    rewardClickView.setOnClickListener(null);
    rewardClickView = null;
    recomendClickView.setOnClickListener(null);
    recomendClickView = null;
    emgClickView.setOnClickListener(null);
    emgClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
  }
}
