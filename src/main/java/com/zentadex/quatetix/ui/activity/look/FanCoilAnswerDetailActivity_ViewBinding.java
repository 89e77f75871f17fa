/*
 * Binds the views of an answer-detail screen into fields of its activity, routes clicks on three
 * of them to the activity's onViewClicked, and undoes all of it later. The constructor looks each
 * view up by id under a source view and stores it into the target's fields, keeping its own
 * references to the three clickable views. unbind may run only once per binding: it drops the
 * target, nulls every bound field, detaches the click listeners and then lets the superclass
 * unbind its share.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.lzy.widget.HeaderViewPager;

public class FanCoilAnswerDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private FanCoilAnswerDetailActivity target;

  /**
   * The three clickable views are also held here, because the target fields get nulled and two of
   * these views have no target field at all; unbind still needs them to remove their listeners.
   */
  private View answerView;

  private View toQuestionView;

  private View addCommentView;

  @UiThread
  public FanCoilAnswerDetailActivity_ViewBinding(FanCoilAnswerDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content, which must already be set up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanCoilAnswerDetailActivity_ViewBinding(final FanCoilAnswerDetailActivity target,
      View source) {
    // The superclass binds its own views first, before this class fills in the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that failure message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mHeadView = Utils.findRequiredView(source, R.id.ll_header, "field 'mHeadView'");
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mUserAvatarIv'", SimpleDraweeView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameTv'", TextView.class);
    target.mUserTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mUserTimeTv'", TextView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    target.mAskQuestionPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_price, "field 'mAskQuestionPriceTv'", TextView.class);
    target.mAuthorAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mAuthorAvatarIv'", SimpleDraweeView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    target.mListenCountTv = Utils.findRequiredViewAsType(source, R.id.tv_listen_count, "field 'mListenCountTv'", TextView.class);
    View view;
    // This view is both stored in a field and given a click handler, so the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_answer, "field 'mAnswerView' and method 'onViewClicked'");
    target.mAnswerView = view;
    answerView = view;
    // The debouncing listener filters out rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three handlers call the same method with the clicked view, so the activity tells
        // them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.mPlayAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_play_flag, "field 'mPlayAnimIv'", ImageView.class);
    target.mQuestionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mQuestionTimeTv'", TextView.class);
    target.mTotalAnswerCountTv = Utils.findRequiredViewAsType(source, R.id.tv_total_answer_count, "field 'mTotalAnswerCountTv'", TextView.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_question, "method 'onViewClicked'");
    toQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_comment, "method 'onViewClicked'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FanCoilAnswerDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before any field is touched, so a later call hits the check
    // above.
    this.target = null;

    target.mRootView = null;
    target.mScrollableLayout = null;
    target.mHeadView = null;
    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mUserTimeTv = null;
    target.mQuestionTv = null;
    target.mAskQuestionPriceTv = null;
    target.mAuthorAvatarIv = null;
    target.mAuthorTv = null;
    target.mListenCountTv = null;
    target.mAnswerView = null;
    target.mPlayAnimIv = null;
    target.mQuestionTimeTv = null;
    target.mTotalAnswerCountTv = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mEditText = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so the views
    // stop referring to it.
    answerView.setOnClickListener(null);
    answerView = null;
    toQuestionView.setOnClickListener(null);
    toQuestionView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;

    // The superclass clears its own bindings last, after this class has finished with its fields.
    super.unbind();
  }
}
