/*
 * Binds the fan-coil answer detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_fan_coil_answer_detail and hands the root to bind. bind looks up twenty-one
 * child views by ID in a fixed order and throws on the first one missing. Several fields are typed
 * as project or third-party widget classes (panel container, emotion keyboard, header pager,
 * refresh layout), so the XML must declare those exact classes or subclasses. getRoot and rootView
 * return the same LinearLayout.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.zentadex.quatetix.widget.NestedScrollTopView;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.lzy.widget.HeaderViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFanCoilAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Typed as RelativeContentContainer, so bind fails with a ClassCastException if the view with
   * this ID is declared as another class.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final SimpleDraweeView ivAuthorAvatar;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivPlayFlag;

  /**
   * Typed as the project's NestedScrollTopView even though its ID looks like a plain layout; the
   * assignment in bind casts to this class.
   */
  @NonNull
  public final NestedScrollTopView llHeader;

  @NonNull
  public final PanelView panelEmotion;

  /**
   * Typed as the project's AutoHidePanelRecyclerView, so a plain RecyclerView with this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAddComment;

  @NonNull
  public final RelativeLayout rlAnswer;

  /**
   * Same object as rootView_, kept as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * HeaderViewPager from the lzy widget library, looked up under the ID scrollableLayout.
   */
  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final TextView tvAskQuestionPrice;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvListenCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToQuestion;

  @NonNull
  public final TextView tvTotalAnswerCount;

  private ActivityFanCoilAnswerDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeContentContainer contentView, @NonNull EmotionsKeyBoard emoticonsKeyboard,
      @NonNull SimpleDraweeView ivAuthorAvatar, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivPlayFlag, @NonNull NestedScrollTopView llHeader,
      @NonNull PanelView panelEmotion, @NonNull AutoHidePanelRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAddComment,
      @NonNull RelativeLayout rlAnswer, @NonNull LinearLayout rootView,
      @NonNull HeaderViewPager scrollableLayout, @NonNull TextView tvAskQuestionPrice,
      @NonNull TextView tvAuthor, @NonNull TextView tvListenCount, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionTime, @NonNull TextView tvTime,
      @NonNull TextView tvToQuestion, @NonNull TextView tvTotalAnswerCount) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPlayFlag = ivPlayFlag;
    this.llHeader = llHeader;
    this.panelEmotion = panelEmotion;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAddComment = rlAddComment;
    this.rlAnswer = rlAnswer;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
    this.tvAskQuestionPrice = tvAskQuestionPrice;
    this.tvAuthor = tvAuthor;
    this.tvListenCount = tvListenCount;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTime = tvQuestionTime;
    this.tvTime = tvTime;
    this.tvToQuestion = tvToQuestion;
    this.tvTotalAnswerCount = tvTotalAnswerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFanCoilAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the root's XML layout parameters then have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanCoilAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, when
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_fan_coil_answer_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanCoilAnswerDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that caused
    // the failure.
    int id;
    // Labeled block: each null lookup breaks to the throw after it; only a run in which every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.ViewIds.contentView;
      // findChildViewById returns a generic type, so the cast to each declared field type happens
      // at the assignment and can throw ClassCastException instead of breaking out.
      RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.emoticons_keyboard;
      EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_author_avatar;
      SimpleDraweeView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play_flag;
      ImageView ivPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.ViewIds.ll_header;
      NestedScrollTopView llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.ViewIds.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_add_comment;
      RelativeLayout rlAddComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddComment == null) {
        break missingId;
      }

      id = R.ViewIds.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      // The root cast happens after rl_answer is found and before scrollableLayout is looked up,
      // so a non-LinearLayout root throws ClassCastException even when a later ID would also be
      // missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.scrollableLayout;
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ask_question_price;
      TextView tvAskQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_listen_count;
      TextView tvListenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_to_question;
      TextView tvToQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvToQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_answer_count;
      TextView tvTotalAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerCount == null) {
        break missingId;
      }

      // The root is cast again here for rootView_, while the earlier cast fills the public
      // rootView; both arguments are the same object.
      return new ActivityFanCoilAnswerDetailBinding((LinearLayout) rootView, contentView,
          emoticonsKeyboard, ivAuthorAvatar, ivAvatar, ivPlayFlag, llHeader, panelEmotion,
          recyclerView, refreshLayout, rlAddComment, rlAnswer, rootView_, scrollableLayout,
          tvAskQuestionPrice, tvAuthor, tvListenCount, tvName, tvQuestion, tvQuestionTime, tvTime,
          tvToQuestion, tvTotalAnswerCount);
    }
    // Example: if scrollableLayout is absent, the eleven earlier lookups and the root cast
    // succeed, id is R.ViewIds.scrollableLayout at the break, and getResourceName yields that ID's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
