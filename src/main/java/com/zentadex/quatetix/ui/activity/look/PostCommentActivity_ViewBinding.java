/*
 * Binds the nine annotated views of PostCommentActivity from the given root. Utils throws if a
 * required id is missing. The iv_pic view is wired to onViewClicked through a debouncing click
 * listener. unbind nulls every bound field and detaches that listener.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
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

public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  /**
   * Kept only so that unbind can remove the click listener, which holds a reference to the
   * activity.
   */
  private View picButton;

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EmoticonsEditText.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mPicGv'", RecyclerView.class);
    target.mEmotionView = Utils.findRequiredViewAsType(source, R.id.ll_emotion_dashboard, "field 'mEmotionView'", PanelContainer.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingTv'", TextView.class);
    target.mEmotionBtn = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'mEmotionBtn'", ImageView.class);
    target.mEmojiInputLayout = Utils.findRequiredViewAsType(source, R.id.emoji_input_layout, "field 'mEmojiInputLayout'", RelativeLayout.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    picButton = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not start the picker twice.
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
    PostCommentActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mContentEt = null;
    target.mPicGv = null;
    target.mEmotionView = null;
    target.mProgressView = null;
    target.mLoadingTv = null;
    target.mEmotionBtn = null;
    target.mEmojiInputLayout = null;
    target.mEmotionPanelView = null;

    // Detaching the listener, along with the fields above, drops the binding's links to the
    // activity.
    picButton.setOnClickListener(null);
    picButton = null;
  }
}
