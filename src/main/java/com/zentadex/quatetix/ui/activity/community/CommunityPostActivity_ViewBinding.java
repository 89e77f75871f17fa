/*
 * Binds CommunityPostActivity's view fields to views found under a source view and routes clicks
 * on the picture button and the add-book row to onViewClicked. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the source. Each lookup is required, so
 * a missing id or a view of the wrong type fails during construction, not later. unbind may run
 * only once.
 */
package com.zentadex.quatetix.ui.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.effective.android.panel.view.panel.PanelContainer;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;

import sj.keyboard.widget.EmoticonsEditText;

public class CommunityPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private CommunityPostActivity target;

  /**
   * Kept so unbind can remove the click listener set on the picture button.
   */
  private View picView;

  /**
   * Kept so unbind can remove the click listener set on the add-book row.
   */
  private View addBookView;

  @UiThread
  public CommunityPostActivity_ViewBinding(CommunityPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostActivity_ViewBinding(final CommunityPostActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EmoticonsEditText.class);
    target.mBookCountTv = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'mBookCountTv'", TextView.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mPicGv'", RecyclerView.class);
    target.mEmotionView = Utils.findRequiredViewAsType(source, R.id.ll_emotion_dashboard, "field 'mEmotionView'", PanelContainer.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingTv'", TextView.class);
    target.mEmotionBtn = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'mEmotionBtn'", ImageView.class);
    target.mEmojiInputLayout = Utils.findRequiredViewAsType(source, R.id.emoji_input_layout, "field 'mEmojiInputLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    picView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has been posted to
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addbook, "method 'onViewClicked'");
    addBookView = view;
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
    CommunityPostActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views after
    // unbinding.
    target.mRootView = null;
    target.mTitleEt = null;
    target.mContentEt = null;
    target.mBookCountTv = null;
    target.mPicGv = null;
    target.mEmotionView = null;
    target.mEmotionPanelView = null;
    target.mProgressView = null;
    target.mLoadingTv = null;
    target.mEmotionBtn = null;
    target.mEmojiInputLayout = null;

    // Listeners are removed before the stored views are dropped, since the views are needed to
    // reach them.
    picView.setOnClickListener(null);
    picView = null;
    addBookView.setOnClickListener(null);
    addBookView = null;
  }
}
