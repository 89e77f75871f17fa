/*
 * Finds the activity's views by resource ID, checks each against its expected class, and stores it
 * in a field of the activity. It also gives 23 views debounced click listeners that forward to
 * three activity handlers: onViewClicked and onUserViewClicked, which both receive the tapped
 * view, and onClickListeningView, which takes none. The base binding is built first through the
 * super constructor. Each clickable view is also held here so unbind can detach its listener.
 * Callers make one constructor call while the layout is in place, then at most one unbind; a
 * second unbind throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.widget.ScrollListenScorllView;
import com.zentadex.quatetix.widget.love.LoveIconView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Construction and unbind both chain to the base binding, so the base fields are bound first and
 * released last around the ones handled here.
 */
public final class BookDetailNewActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind and also marks the bound state: unbind clears it and
   * treats an already-null value as a repeated call.
   */
  private BookDetailNewActivity activity;

  /**
   * Each of these 23 views gets a click listener in the constructor. They are kept only so unbind
   * can remove those listeners, including views with no matching field on the activity.
   */
  private View backView;
  private View shareView;
  private View downloadView;
  private View bookcoverView;
  private View writerView;
  private View signView;
  private View readView;
  private View guardAnimView;
  private View createFanCoilView;
  private View fanCoilInfoView;
  private View expandView;
  private View moreCommentView;
  private View listeningContainerView;
  private View categoryContainerView;
  private View changeSameView;
  private View contributionView;
  private View followLayoutView;
  private View openGuardView;
  private View rateView;
  private View writeCommentView;
  private View recommendContainerView;
  private View rewardContainerView;
  private View emgInfoContainerView;

  @UiThread
  public BookDetailNewActivity_ViewBinding(BookDetailNewActivity activity) {
    // Searches from the window's decor view, so each ID below is looked up across the whole window
    // hierarchy. The content view must already be set, or the first required lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailNewActivity_ViewBinding(final BookDetailNewActivity activity, View source) {
    // The base binding reads its own views from the same source before anything here. A missing
    // view there fails before any of this constructor's lookups run.
    super(activity, source);
    // The click listeners below capture the final parameter, not this field, so clearing this
    // field in unbind does not detach them on its own.
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent from source or the
    // view is not of the given class. The quoted description names the field in that message.
    activity.mTitleTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_title, "field 'mTitleTv'", TextView.class);
    activity.mNavigationView = Utils.findRequiredView(source, R.ViewIds.fl_navigation, "field 'mNavigationView'");
    activity.mScrollView = Utils.findRequiredViewAsType(source, R.ViewIds.scrollView, "field 'mScrollView'", ScrollListenScorllView.class);
    // A clickable view is found untyped and then cast separately, so the same reference can be
    // stored on the activity and also given a listener. The description names both the field and
    // the handler, so a missing ID reports every binding it breaks.
    View view = Utils.findRequiredView(source, R.ViewIds.iv_back, "field 'mBackIv' and method 'onViewClicked'");
    activity.mBackIv = Utils.castView(view, R.ViewIds.iv_back, "field 'mBackIv'", ImageView.class);
    // Kept only so unbind can clear this listener. Without it the view would keep a path back to
    // the activity after unbinding.
    backView = view;
    // DebouncingOnClickListener uses one flag shared by all such listeners and re-enables it with
    // a post to the main thread. A second tap on any bound view before that post runs is dropped.
    // doClick passes on the tapped view, and the activity needs it to tell apart the many views
    // that share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_menu_share, "field 'mShareIv' and method 'onViewClicked'");
    activity.mShareIv = Utils.castView(view, R.ViewIds.iv_menu_share, "field 'mShareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // This view goes to onUserViewClicked, the second shared handler, not onViewClicked. The
    // handler for each view is fixed only by which method its listener calls here.
    view = Utils.findRequiredView(source, R.ViewIds.iv_download, "field 'mDownloadIv' and method 'onUserViewClicked'");
    activity.mDownloadIv = Utils.castView(view, R.ViewIds.iv_download, "field 'mDownloadIv'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    // Lookups with no listener only assign a field. They still fail the whole constructor if the
    // ID is missing or has the wrong class.
    activity.mEmgRankView = Utils.findRequiredView(source, R.ViewIds.rl_emg_rank, "field 'mEmgRankView'");
    activity.mEmgRankTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_emg_rank, "field 'mEmgRankTv'", TextView.class);
    activity.mEmgMonthTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_emg_month, "field 'mEmgMonthTv'", TextView.class);
    activity.mBookNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_book_name, "field 'mBookNameTv'", TextView.class);
    // The cast requires a SimpleDraweeView, the Fresco image view, at this ID. A plain ImageView
    // in the layout makes castView throw here.
    view = Utils.findRequiredView(source, R.ViewIds.iv_bookcover, "field 'mBookcoverIv' and method 'onViewClicked'");
    activity.mBookcoverIv = Utils.castView(view, R.ViewIds.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
    bookcoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mBookcoverBgIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_bookcover_bg, "field 'mBookcoverBgIv'", SimpleDraweeView.class);
    activity.mGuardDressIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_guard_dress, "field 'mGuardDressIv'", SimpleDraweeView.class);
    activity.mZhenwenIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_zhenwen, "field 'mZhenwenIv'", ImageView.class);
    activity.mUpdateStatusTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_update_status, "field 'mUpdateStatusTv'", TextView.class);
    activity.mClassifyTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_classify, "field 'mClassifyTv'", TextView.class);
    activity.mBooknumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_booknum, "field 'mBooknumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_writer, "field 'mWriterTv' and method 'onViewClicked'");
    activity.mWriterTv = Utils.castView(view, R.ViewIds.tv_writer, "field 'mWriterTv'", TextView.class);
    writerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mMainCharacterTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_main_character, "field 'mMainCharacterTv'", TextView.class);
    activity.mFollowNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_follow_num, "field 'mFollowNumTv'", TextView.class);
    activity.mEmgNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_emg_num, "field 'mEmgNumTv'", TextView.class);
    activity.mRewardNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_reward_num, "field 'mRewardNumTv'", TextView.class);
    activity.mRecomendNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_recomend_num, "field 'mRecomendNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.iv_sign, "field 'mSignIv' and method 'onUserViewClicked'");
    activity.mSignIv = Utils.castView(view, R.ViewIds.iv_sign, "field 'mSignIv'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    activity.mVipTagIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_bookcover_vip_tag, "field 'mVipTagIv'", ImageView.class);
    activity.mFollowTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_follow, "field 'mFollowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_read, "field 'mReadTv' and method 'onViewClicked'");
    activity.mReadTv = Utils.castView(view, R.ViewIds.tv_read, "field 'mReadTv'", TextView.class);
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // The cast requires a LoveIconView at guard_anim_view. Any other view class declared at this
    // ID fails here rather than later in the activity.
    view = Utils.findRequiredView(source, R.ViewIds.guard_anim_view, "field 'mGuardAnimView' and method 'onViewClicked'");
    activity.mGuardAnimView = Utils.castView(view, R.ViewIds.guard_anim_view, "field 'mGuardAnimView'", LoveIconView.class);
    guardAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mGuardNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_guard_num, "field 'mGuardNumTv'", TextView.class);
    activity.mFanCoilEmptyView = Utils.findRequiredView(source, R.ViewIds.rl_fan_coil_empty, "field 'mFanCoilEmptyView'");
    activity.mFanCoilEmptyIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_fan_coil_empty, "field 'mFanCoilEmptyIv'", ImageView.class);
    activity.mFanCoilEmptyAuthorIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_fan_coil_empty_author, "field 'mFanCoilEmptyAuthorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_create_fan_coil, "field 'mCreateFanCoilTv' and method 'onUserViewClicked'");
    activity.mCreateFanCoilTv = Utils.castView(view, R.ViewIds.tv_create_fan_coil, "field 'mCreateFanCoilTv'", TextView.class);
    createFanCoilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    // Stored with no class check because it is assigned the untyped view directly. Only the view's
    // presence is verified.
    view = Utils.findRequiredView(source, R.ViewIds.rl_fan_coil_info, "field 'mFanCoilInfoView' and method 'onUserViewClicked'");
    activity.mFanCoilInfoView = view;
    fanCoilInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    activity.mFanCoilAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_fan_coil_avatar, "field 'mFanCoilAvatarIv'", SimpleDraweeView.class);
    activity.mFanCoilNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_fan_coil_name, "field 'mFanCoilNameTv'", TextView.class);
    activity.mFanCoilCountTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_fan_coil_count, "field 'mFanCoilCountTv'", TextView.class);
    activity.mJoinTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_join, "field 'mJoinTv'", TextView.class);
    activity.mIntroTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_intro, "field 'mIntroTv'", TextView.class);
    // The only optional lookup in this constructor. If the layout has no tv_intro_long,
    // mIntroLongTv is set to null instead of throwing, so activity code that uses it must handle
    // null.
    activity.mIntroLongTv = Utils.findOptionalViewAsType(source, R.ViewIds.tv_intro_long, "field 'mIntroLongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_expand, "field 'mExpandTv' and method 'onViewClicked'");
    activity.mExpandTv = Utils.castView(view, R.ViewIds.tv_expand, "field 'mExpandTv'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mCategoryTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_category, "field 'mCategoryTv'", TextView.class);
    activity.mTimeTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_time, "field 'mTimeTv'", TextView.class);
    activity.mRateTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_rate_score, "field 'mRateTv'", TextView.class);
    activity.mRatingBar = Utils.findRequiredViewAsType(source, R.ViewIds.rating_bar, "field 'mRatingBar'", RatingBar.class);
    activity.mPeripheralView = Utils.findRequiredView(source, R.ViewIds.ll_peripheral, "field 'mPeripheralView'");
    activity.mPeripheralIv1 = Utils.findRequiredViewAsType(source, R.ViewIds.iv_peripheral1, "field 'mPeripheralIv1'", ImageView.class);
    activity.mPeripheralIv2 = Utils.findRequiredViewAsType(source, R.ViewIds.iv_peripheral2, "field 'mPeripheralIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_more_comment, "field 'mMoreCommentTv' and method 'onUserViewClicked'");
    activity.mMoreCommentTv = Utils.castView(view, R.ViewIds.tv_more_comment, "field 'mMoreCommentTv'", TextView.class);
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    activity.mCommentRecycler = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_comment, "field 'mCommentRecycler'", RecyclerView.class);
    activity.mSameworkGv = Utils.findRequiredViewAsType(source, R.ViewIds.gv_samework, "field 'mSameworkGv'", AutoHeightGridView.class);
    activity.mFirstAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_first, "field 'mFirstAvatarIv'", SimpleDraweeView.class);
    activity.mSecondAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_second, "field 'mSecondAvatarIv'", SimpleDraweeView.class);
    activity.mThirdAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_third, "field 'mThirdAvatarIv'", SimpleDraweeView.class);
    activity.mAnimationIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_animation, "field 'mAnimationIv'", ImageView.class);
    // Required like the others, but its listener calls a handler that takes no argument.
    view = Utils.findRequiredView(source, R.ViewIds.cl_listening, "field 'mListeningView' and method 'onClickListeningView'");
    activity.mListeningView = view;
    listeningContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is ignored because onClickListeningView takes no parameter. Only this
        // one view calls it, so it needs no view to tell it apart.
        activity.onClickListeningView();
      }
    });
    activity.mListeningIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_listening, "field 'mListeningIv'", SimpleDraweeView.class);
    activity.mListenningAnimationIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_listening_animation, "field 'mListenningAnimationIv'", ImageView.class);
    activity.mFeedAdContainer = Utils.findRequiredViewAsType(source, R.ViewIds.feed_ad_container, "field 'mFeedAdContainer'", ViewGroup.class);
    activity.mRatePeopleTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_rate_people, "field 'mRatePeopleTv'", TextView.class);
    // From here on the views get no activity field. The description names only the handler, and
    // this binding holds the only reference, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.ViewIds.cl_category, "method 'onViewClicked'");
    categoryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_changesame, "method 'onViewClicked'");
    changeSameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.rl_contri, "method 'onViewClicked'");
    contributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Routed to onUserViewClicked with the tapped view, like mFollowTv's neighbours above. The
    // container view is what the handler receives, not any child inside it.
    view = Utils.findRequiredView(source, R.ViewIds.ll_follow, "method 'onUserViewClicked'");
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_open_guard, "method 'onUserViewClicked'");
    openGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_rate, "method 'onUserViewClicked'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_wirte_comment, "method 'onUserViewClicked'");
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.cl_recommend, "method 'onUserViewClicked'");
    recommendContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.cl_reward, "method 'onUserViewClicked'");
    rewardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
    // The last listener attached. If any earlier required lookup threw, none of the later fields
    // or listeners exist, and unbind must not be called on a partly built binding.
    view = Utils.findRequiredView(source, R.ViewIds.cl_emg_info, "method 'onUserViewClicked'");
    emgInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onUserViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below still
    // has a target while the binding already counts as unbound.
    BookDetailNewActivity target = activity;
    // Guards against a second call. Without this check, the field writes below would fail with a
    // NullPointerException instead of this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clears each view field the constructor set, including the optional mIntroLongTv, so the
    // activity holds no views after unbinding. Views bound only for their listeners have no field
    // to clear here.
    target.mTitleTv = null;
    target.mNavigationView = null;
    target.mScrollView = null;
    target.mBackIv = null;
    target.mShareIv = null;
    target.mDownloadIv = null;
    target.mEmgRankView = null;
    target.mEmgRankTv = null;
    target.mEmgMonthTv = null;
    target.mBookNameTv = null;
    target.mBookcoverIv = null;
    target.mBookcoverBgIv = null;
    target.mGuardDressIv = null;
    target.mZhenwenIv = null;
    target.mUpdateStatusTv = null;
    target.mClassifyTv = null;
    target.mBooknumTv = null;
    target.mWriterTv = null;
    target.mMainCharacterTv = null;
    target.mFollowNumTv = null;
    target.mEmgNumTv = null;
    target.mRewardNumTv = null;
    target.mRecomendNumTv = null;
    target.mSignIv = null;
    target.mVipTagIv = null;
    target.mFollowTv = null;
    target.mReadTv = null;
    target.mGuardAnimView = null;
    target.mGuardNumTv = null;
    target.mFanCoilEmptyView = null;
    target.mFanCoilEmptyIv = null;
    target.mFanCoilEmptyAuthorIv = null;
    target.mCreateFanCoilTv = null;
    target.mFanCoilInfoView = null;
    target.mFanCoilAvatarIv = null;
    target.mFanCoilNameTv = null;
    target.mFanCoilCountTv = null;
    target.mJoinTv = null;
    target.mIntroTv = null;
    target.mIntroLongTv = null;
    target.mExpandTv = null;
    target.mCategoryTv = null;
    target.mTimeTv = null;
    target.mRateTv = null;
    target.mRatingBar = null;
    target.mPeripheralView = null;
    target.mPeripheralIv1 = null;
    target.mPeripheralIv2 = null;
    target.mMoreCommentTv = null;
    target.mCommentRecycler = null;
    target.mSameworkGv = null;
    target.mFirstAvatarIv = null;
    target.mSecondAvatarIv = null;
    target.mThirdAvatarIv = null;
    target.mAnimationIv = null;
    target.mListeningView = null;
    target.mListeningIv = null;
    target.mListenningAnimationIv = null;
    target.mFeedAdContainer = null;
    target.mRatePeopleTv = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // activity, so leaving them on the views would keep the activity reachable from the view tree.
    // These calls assume the constructor finished, since only then are all 23 fields non-null.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    bookcoverView.setOnClickListener(null);
    bookcoverView = null;
    writerView.setOnClickListener(null);
    writerView = null;
    signView.setOnClickListener(null);
    signView = null;
    readView.setOnClickListener(null);
    readView = null;
    guardAnimView.setOnClickListener(null);
    guardAnimView = null;
    createFanCoilView.setOnClickListener(null);
    createFanCoilView = null;
    fanCoilInfoView.setOnClickListener(null);
    fanCoilInfoView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    listeningContainerView.setOnClickListener(null);
    listeningContainerView = null;
    categoryContainerView.setOnClickListener(null);
    categoryContainerView = null;
    changeSameView.setOnClickListener(null);
    changeSameView = null;
    contributionView.setOnClickListener(null);
    contributionView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
    openGuardView.setOnClickListener(null);
    openGuardView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    recommendContainerView.setOnClickListener(null);
    recommendContainerView = null;
    rewardContainerView.setOnClickListener(null);
    rewardContainerView = null;
    emgInfoContainerView.setOnClickListener(null);
    emgInfoContainerView = null;

    // The base binding is released last, the reverse of construction, where it was bound first.
    super.unbind();
  }
}
