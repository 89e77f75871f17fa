/*
 * Gives typed, non-null access to the views of the activity_book_detail_new layout. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order. If every child is found, it builds the binding. If one is
 * missing, it stops at that child and throws an exception that names its resource. All view fields
 * are final and set once, and the root is reachable only through getRoot. The constructor is
 * private, so callers must obtain an instance through inflate or bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.widget.ScrollListenScorllView;
import com.zentadex.quatetix.widget.love.LoveIconView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot. The class is final
 * and its constructor is private, so instances come only from bind, either called directly or
 * through one of the inflate overloads.
 */
public final class ActivityBookDetailNewBinding implements ViewBinding {
  /**
   * Unlike the child views, the root is private and exposed only through getRoot. It is typed
   * FrameLayout because bind casts the view it receives to that class before calling the
   * constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view in bind's lookup order. If this id is absent from the tree, bind throws about it
   * before trying any other lookup.
   */
  @NonNull
  public final ImageButton btnOpenGuard;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clEmgInfo;

  @NonNull
  public final ConstraintLayout clListening;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clReward;

  /**
   * Although it is named like a root, this is a child ConstraintLayout found by id like the rest.
   * The real root is not looked up by id; it is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout feedAdContainer;

  /**
   * FlexboxLayout comes from the Google flexbox library. The view in the layout with this id must
   * be a FlexboxLayout or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flNavigation;

  /**
   * Held as the project's own LoveIconView type, so callers can use its methods without casting.
   * The binding only stores the reference and never configures the view.
   */
  @NonNull
  public final LoveIconView guardAnimView;

  /**
   * Project-specific grid type, stored as found. Any sizing or adapter work is left to the code
   * that uses the binding.
   */
  @NonNull
  public final AutoHeightGridView gvSamework;

  @NonNull
  public final ImageView ivAnimation;

  /**
   * The SimpleDraweeView fields are Fresco image views. This binding never sets an image URI or
   * controller on them, so the caller must load every image.
   */
  @NonNull
  public final SimpleDraweeView ivAvatarFirst;

  @NonNull
  public final SimpleDraweeView ivAvatarSecond;

  @NonNull
  public final SimpleDraweeView ivAvatarThird;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final SimpleDraweeView ivBookcoverBg;

  @NonNull
  public final ImageView ivBookcoverVipTag;

  @NonNull
  public final ImageView ivChangesame;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final SimpleDraweeView ivFanCoilAvatar;

  @NonNull
  public final ImageView ivFanCoilEmpty;

  @NonNull
  public final ImageView ivFanCoilEmptyAuthor;

  @NonNull
  public final SimpleDraweeView ivGuardDress;

  @NonNull
  public final SimpleDraweeView ivListening;

  @NonNull
  public final ImageView ivListeningAnimation;

  @NonNull
  public final ImageView ivMenuShare;

  @NonNull
  public final ImageView ivPeripheral1;

  @NonNull
  public final ImageView ivPeripheral2;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivZhenwen;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPeripheral;

  /**
   * Declared as a ConstraintLayout despite the ll prefix. The declared type is what bind's
   * assignment checks against, so changing the layout's element type for this id means changing
   * this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final ConstraintLayout llRate;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final RelativeLayout rlBookcover;

  @NonNull
  public final RelativeLayout rlContri;

  @NonNull
  public final RelativeLayout rlEmgRank;

  @NonNull
  public final RelativeLayout rlFanCoilEmpty;

  @NonNull
  public final RelativeLayout rlFanCoilInfo;

  /**
   * Typed as the project's custom scroll view, so callers reach its own methods directly instead
   * of casting from a platform ScrollView.
   */
  @NonNull
  public final ScrollListenScorllView scrollView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBooknum;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvContriLabel;

  @NonNull
  public final TextView tvCreateFanCoil;

  @NonNull
  public final TextView tvEmgLabel;

  @NonNull
  public final TextView tvEmgMonth;

  @NonNull
  public final TextView tvEmgNum;

  @NonNull
  public final TextView tvEmgRank;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFanCoilCount;

  @NonNull
  public final TextView tvFanCoilName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvGuardNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroLong;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMainCharacter;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvMyContri;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRatePeople;

  @NonNull
  public final TextView tvRateScore;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRecomendNum;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final TextView tvRewardLabel;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvSamelable;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvWirteComment;

  /**
   * Last view in bind's lookup order. By the time this lookup runs, every earlier field's view has
   * already been found.
   */
  @NonNull
  public final TextView tvWriter;

  /**
   * The constructor takes the root followed by one argument per field, in the same order as the
   * call at the end of bind. Many parameters share a type such as TextView, so swapping two of
   * them would still compile but would silently bind views to the wrong fields.
   */
  private ActivityBookDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnOpenGuard, @NonNull ConstraintLayout clCategory,
      @NonNull ConstraintLayout clEmgInfo, @NonNull ConstraintLayout clListening,
      @NonNull ConstraintLayout clRecommend, @NonNull ConstraintLayout clReward,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout feedAdContainer,
      @NonNull FlexboxLayout flNavigation, @NonNull LoveIconView guardAnimView,
      @NonNull AutoHeightGridView gvSamework, @NonNull ImageView ivAnimation,
      @NonNull SimpleDraweeView ivAvatarFirst, @NonNull SimpleDraweeView ivAvatarSecond,
      @NonNull SimpleDraweeView ivAvatarThird, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBookcover, @NonNull SimpleDraweeView ivBookcoverBg,
      @NonNull ImageView ivBookcoverVipTag, @NonNull ImageView ivChangesame,
      @NonNull ImageView ivDownload, @NonNull SimpleDraweeView ivFanCoilAvatar,
      @NonNull ImageView ivFanCoilEmpty, @NonNull ImageView ivFanCoilEmptyAuthor,
      @NonNull SimpleDraweeView ivGuardDress, @NonNull SimpleDraweeView ivListening,
      @NonNull ImageView ivListeningAnimation, @NonNull ImageView ivMenuShare,
      @NonNull ImageView ivPeripheral1, @NonNull ImageView ivPeripheral2,
      @NonNull ImageView ivSign, @NonNull ImageView ivZhenwen, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPeripheral,
      @NonNull ConstraintLayout llRate, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerComment, @NonNull RelativeLayout rlBookcover,
      @NonNull RelativeLayout rlContri, @NonNull RelativeLayout rlEmgRank,
      @NonNull RelativeLayout rlFanCoilEmpty, @NonNull RelativeLayout rlFanCoilInfo,
      @NonNull ScrollListenScorllView scrollView, @NonNull TextView tvBookName,
      @NonNull TextView tvBooknum, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvClassify,
      @NonNull TextView tvContriLabel, @NonNull TextView tvCreateFanCoil,
      @NonNull TextView tvEmgLabel, @NonNull TextView tvEmgMonth, @NonNull TextView tvEmgNum,
      @NonNull TextView tvEmgRank, @NonNull TextView tvExpand, @NonNull TextView tvFanCoilCount,
      @NonNull TextView tvFanCoilName, @NonNull TextView tvFollow, @NonNull TextView tvFollowNum,
      @NonNull TextView tvGuardNum, @NonNull TextView tvIntro, @NonNull TextView tvIntroLong,
      @NonNull TextView tvJoin, @NonNull TextView tvMainCharacter, @NonNull TextView tvMoreComment,
      @NonNull TextView tvMyContri, @NonNull TextView tvRate, @NonNull TextView tvRatePeople,
      @NonNull TextView tvRateScore, @NonNull TextView tvRead, @NonNull TextView tvRecomendNum,
      @NonNull TextView tvRecommendLabel, @NonNull TextView tvRewardLabel,
      @NonNull TextView tvRewardNum, @NonNull TextView tvSamelable, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateStatus, @NonNull TextView tvWirteComment,
      @NonNull TextView tvWriter) {
    // No null checks are made here because bind only reaches the constructor call after every
    // lookup has returned a non-null view. That guarantee is what backs the @NonNull annotations
    // on the fields.
    this.rootView = rootView;
    this.btnOpenGuard = btnOpenGuard;
    this.clCategory = clCategory;
    this.clEmgInfo = clEmgInfo;
    this.clListening = clListening;
    this.clRecommend = clRecommend;
    this.clReward = clReward;
    this.contentView = contentView;
    this.feedAdContainer = feedAdContainer;
    this.flNavigation = flNavigation;
    this.guardAnimView = guardAnimView;
    this.gvSamework = gvSamework;
    this.ivAnimation = ivAnimation;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivBack = ivBack;
    this.ivBookcover = ivBookcover;
    this.ivBookcoverBg = ivBookcoverBg;
    this.ivBookcoverVipTag = ivBookcoverVipTag;
    this.ivChangesame = ivChangesame;
    this.ivDownload = ivDownload;
    this.ivFanCoilAvatar = ivFanCoilAvatar;
    this.ivFanCoilEmpty = ivFanCoilEmpty;
    this.ivFanCoilEmptyAuthor = ivFanCoilEmptyAuthor;
    this.ivGuardDress = ivGuardDress;
    this.ivListening = ivListening;
    this.ivListeningAnimation = ivListeningAnimation;
    this.ivMenuShare = ivMenuShare;
    this.ivPeripheral1 = ivPeripheral1;
    this.ivPeripheral2 = ivPeripheral2;
    this.ivSign = ivSign;
    this.ivZhenwen = ivZhenwen;
    this.llFollow = llFollow;
    this.llInfo = llInfo;
    this.llPeripheral = llPeripheral;
    this.llRate = llRate;
    this.ratingBar = ratingBar;
    this.recyclerComment = recyclerComment;
    this.rlBookcover = rlBookcover;
    this.rlContri = rlContri;
    this.rlEmgRank = rlEmgRank;
    this.rlFanCoilEmpty = rlFanCoilEmpty;
    this.rlFanCoilInfo = rlFanCoilInfo;
    this.scrollView = scrollView;
    this.tvBookName = tvBookName;
    this.tvBooknum = tvBooknum;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvClassify = tvClassify;
    this.tvContriLabel = tvContriLabel;
    this.tvCreateFanCoil = tvCreateFanCoil;
    this.tvEmgLabel = tvEmgLabel;
    this.tvEmgMonth = tvEmgMonth;
    this.tvEmgNum = tvEmgNum;
    this.tvEmgRank = tvEmgRank;
    this.tvExpand = tvExpand;
    this.tvFanCoilCount = tvFanCoilCount;
    this.tvFanCoilName = tvFanCoilName;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvGuardNum = tvGuardNum;
    this.tvIntro = tvIntro;
    this.tvIntroLong = tvIntroLong;
    this.tvJoin = tvJoin;
    this.tvMainCharacter = tvMainCharacter;
    this.tvMoreComment = tvMoreComment;
    this.tvMyContri = tvMyContri;
    this.tvRate = tvRate;
    this.tvRatePeople = tvRatePeople;
    this.tvRateScore = tvRateScore;
    this.tvRead = tvRead;
    this.tvRecomendNum = tvRecomendNum;
    this.tvRecommendLabel = tvRecommendLabel;
    this.tvRewardLabel = tvRewardLabel;
    this.tvRewardNum = tvRewardNum;
    this.tvSamelable = tvSamelable;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvWirteComment = tvWirteComment;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact FrameLayout passed to bind. When the binding was made through inflate,
    // this is the freshly inflated root, and it is what a caller would pass to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied. This suits a root that will become an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed so the inflater can build matching LayoutParams for the
    // root, but attachToRoot is always false here. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view and cast it.
    View root = inflater.inflate(R.layout.activity_book_detail_new, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true. Otherwise the addView
    // call below throws a NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the binding is created either way. If a required
    // view is missing, the exception comes after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all the ids, not only one created by inflate, but the
   * root passed in must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityBookDetailNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Labeled block used as a single exit for failure. Any null lookup breaks out past the return
    // and falls through to the throw, so only one error path exists for every required view.
    missingId: {
      // Each step first records the id it is about to try, then searches. Keeping that order
      // matters, because the error message reads whichever id was stored last.
      id = R.ViewIds.btn_open_guard;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. If a view with this id exists but has a different class, this line throws a
      // ClassCastException rather than taking the missing-view path.
      ImageButton btnOpenGuard = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root. The break ends the search
      // at once, so later ids are never looked up and only the first missing one is reported.
      if (btnOpenGuard == null) {
        break missingId;
      }

      // Example: if btn_open_guard is found but cl_category is not, id holds the cl_category value
      // when this break runs. The exception then names that resource, and the remaining lookups
      // never run.
      id = R.ViewIds.cl_category;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.ViewIds.cl_emg_info;
      ConstraintLayout clEmgInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEmgInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cl_listening;
      ConstraintLayout clListening = ViewBindings.findChildViewById(rootView, id);
      if (clListening == null) {
        break missingId;
      }

      id = R.ViewIds.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      // The resource name here is camelCase while most others use underscores. The lookup works
      // the same way, because only the generated id value is compared.
      id = R.ViewIds.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.feed_ad_container;
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }

      id = R.ViewIds.fl_navigation;
      FlexboxLayout flNavigation = ViewBindings.findChildViewById(rootView, id);
      if (flNavigation == null) {
        break missingId;
      }

      // The custom LoveIconView type is checked on assignment just like the platform types. A
      // layout that puts a different view class at this id fails here with a ClassCastException.
      id = R.ViewIds.guard_anim_view;
      LoveIconView guardAnimView = ViewBindings.findChildViewById(rootView, id);
      if (guardAnimView == null) {
        break missingId;
      }

      id = R.ViewIds.gv_samework;
      AutoHeightGridView gvSamework = ViewBindings.findChildViewById(rootView, id);
      if (gvSamework == null) {
        break missingId;
      }

      id = R.ViewIds.iv_animation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_first;
      SimpleDraweeView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_second;
      SimpleDraweeView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_third;
      SimpleDraweeView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Each image view is located only by id. Its drawee hierarchy or placeholder setup, if any,
      // comes from the layout XML, not from this code.
      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover_bg;
      SimpleDraweeView ivBookcoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcoverBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover_vip_tag;
      ImageView ivBookcoverVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcoverVipTag == null) {
        break missingId;
      }

      id = R.ViewIds.iv_changesame;
      ImageView ivChangesame = ViewBindings.findChildViewById(rootView, id);
      if (ivChangesame == null) {
        break missingId;
      }

      id = R.ViewIds.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fan_coil_avatar;
      SimpleDraweeView ivFanCoilAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFanCoilAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fan_coil_empty;
      ImageView ivFanCoilEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivFanCoilEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fan_coil_empty_author;
      ImageView ivFanCoilEmptyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivFanCoilEmptyAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.iv_guard_dress;
      SimpleDraweeView ivGuardDress = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardDress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_listening;
      SimpleDraweeView ivListening = ViewBindings.findChildViewById(rootView, id);
      if (ivListening == null) {
        break missingId;
      }

      id = R.ViewIds.iv_listening_animation;
      ImageView ivListeningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivListeningAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_share;
      ImageView ivMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuShare == null) {
        break missingId;
      }

      id = R.ViewIds.iv_peripheral1;
      ImageView ivPeripheral1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPeripheral1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_peripheral2;
      ImageView ivPeripheral2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPeripheral2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.ViewIds.iv_zhenwen;
      ImageView ivZhenwen = ViewBindings.findChildViewById(rootView, id);
      if (ivZhenwen == null) {
        break missingId;
      }

      id = R.ViewIds.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.ViewIds.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_peripheral;
      LinearLayout llPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (llPeripheral == null) {
        break missingId;
      }

      // This id is fetched as a ConstraintLayout, matching the llRate field type. The layout
      // element for ll_rate must be that class or a subclass.
      id = R.ViewIds.ll_rate;
      ConstraintLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      // RatingBar is the platform widget. The binding exposes it as is, so its star count and step
      // size come only from the layout.
      id = R.ViewIds.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_comment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bookcover;
      RelativeLayout rlBookcover = ViewBindings.findChildViewById(rootView, id);
      if (rlBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.rl_contri;
      RelativeLayout rlContri = ViewBindings.findChildViewById(rootView, id);
      if (rlContri == null) {
        break missingId;
      }

      id = R.ViewIds.rl_emg_rank;
      RelativeLayout rlEmgRank = ViewBindings.findChildViewById(rootView, id);
      if (rlEmgRank == null) {
        break missingId;
      }

      id = R.ViewIds.rl_fan_coil_empty;
      RelativeLayout rlFanCoilEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlFanCoilEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.rl_fan_coil_info;
      RelativeLayout rlFanCoilInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFanCoilInfo == null) {
        break missingId;
      }

      // The scroll container is located by id like any other child, so it can sit anywhere under
      // the root rather than being the root itself.
      id = R.ViewIds.scrollView;
      ScrollListenScorllView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_booknum;
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvBooknum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.ViewIds.tv_contri_label;
      TextView tvContriLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContriLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_create_fan_coil;
      TextView tvCreateFanCoil = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFanCoil == null) {
        break missingId;
      }

      id = R.ViewIds.tv_emg_label;
      TextView tvEmgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_emg_month;
      TextView tvEmgMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tv_emg_num;
      TextView tvEmgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_emg_rank;
      TextView tvEmgRank = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgRank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fan_coil_count;
      TextView tvFanCoilCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCoilCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fan_coil_name;
      TextView tvFanCoilName = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCoilName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.ViewIds.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_guard_num;
      TextView tvGuardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro_long;
      TextView tvIntroLong = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroLong == null) {
        break missingId;
      }

      id = R.ViewIds.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_main_character;
      TextView tvMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCharacter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_contri;
      TextView tvMyContri = ViewBindings.findChildViewById(rootView, id);
      if (tvMyContri == null) {
        break missingId;
      }

      // Lookups continue in alphabetical field order through the TextViews. That order decides
      // which id the exception names when several are missing at once.
      id = R.ViewIds.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_people;
      TextView tvRatePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePeople == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_score;
      TextView tvRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateScore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recomend_num;
      TextView tvRecomendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomendNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recommend_label;
      TextView tvRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_label;
      TextView tvRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_samelable;
      TextView tvSamelable = ViewBindings.findChildViewById(rootView, id);
      if (tvSamelable == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wirte_comment;
      TextView tvWirteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWirteComment == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, so the constructor
      // call below receives no nulls.
      id = R.ViewIds.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed. A root of another type
      // therefore passes every lookup and then fails here with a ClassCastException instead of a
      // missing-view error.
      return new ActivityBookDetailNewBinding((FrameLayout) rootView, btnOpenGuard, clCategory,
          clEmgInfo, clListening, clRecommend, clReward, contentView, feedAdContainer, flNavigation,
          guardAnimView, gvSamework, ivAnimation, ivAvatarFirst, ivAvatarSecond, ivAvatarThird,
          ivBack, ivBookcover, ivBookcoverBg, ivBookcoverVipTag, ivChangesame, ivDownload,
          ivFanCoilAvatar, ivFanCoilEmpty, ivFanCoilEmptyAuthor, ivGuardDress, ivListening,
          ivListeningAnimation, ivMenuShare, ivPeripheral1, ivPeripheral2, ivSign, ivZhenwen,
          llFollow, llInfo, llPeripheral, llRate, ratingBar, recyclerComment, rlBookcover, rlContri,
          rlEmgRank, rlFanCoilEmpty, rlFanCoilInfo, scrollView, tvBookName, tvBooknum, tvCategory,
          tvCategoryLabel, tvClassify, tvContriLabel, tvCreateFanCoil, tvEmgLabel, tvEmgMonth,
          tvEmgNum, tvEmgRank, tvExpand, tvFanCoilCount, tvFanCoilName, tvFollow, tvFollowNum,
          tvGuardNum, tvIntro, tvIntroLong, tvJoin, tvMainCharacter, tvMoreComment, tvMyContri,
          tvRate, tvRatePeople, tvRateScore, tvRead, tvRecomendNum, tvRecommendLabel, tvRewardLabel,
          tvRewardNum, tvSamelable, tvTime, tvTitle, tvUpdateStatus, tvWirteComment, tvWriter);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, including package and type, so the message identifies the layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field. Callers that want to recover must catch this exception around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
