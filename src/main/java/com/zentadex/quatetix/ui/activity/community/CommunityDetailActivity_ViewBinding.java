/*
 * Binds the detail activity's views on top of the fields bound by BaseMvpLceActivity_ViewBinding,
 * whose constructor runs first with the same root. The menu button, the post area and the share
 * button all send clicks to the single onViewClicked(View), which receives the clicked view to
 * tell them apart. unbind clears this class's fields and listeners, then calls the base unbind so
 * the base bindings are released too.
 */
package com.zentadex.quatetix.ui.activity.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class CommunityDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private CommunityDetailActivity target;

  private View menuView;

  private View postView;

  private View shareView;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // With only the activity given, its window's decor view is the root for all lookups here and
    // in the base binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'mMenuBtn' and method 'onViewClicked'");
    target.mMenuBtn = Utils.castView(view, R.id.btn_menu, "field 'mMenuBtn'", ImageButton.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountTv'", TextView.class);
    // The post area is bound as a plain View, so no cast is done.
    view = Utils.findRequiredView(source, R.id.cl_post, "field 'mPostView' and method 'onViewClicked'");
    target.mPostView = view;
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
    // The share button has no field; only its click listener is attached, and the view is kept so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mMenuBtn = null;
    target.mCommentCountTv = null;
    target.mPostView = null;
    target.mEditText = null;

    // Each listener is detached before its reference is cleared, so the views no longer call into
    // the activity.
    menuView.setOnClickListener(null);
    menuView = null;
    postView.setOnClickListener(null);
    postView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
