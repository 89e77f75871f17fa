/*
 * Extends the base activity binding with the comment screen's emoticon keyboard, emotion panel,
 * edit text and a clickable comment view whose clicks call the activity's no-argument
 * onViewClicked(). The base binding runs first in the constructor and its unbind() runs last. Base
 * fields are therefore set before this class's own fields and cleared after them.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class ReadChapterCommentActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Set after super() returns and cleared by this class's unbind() before it hands off to the
   * base.
   */
  private ReadChapterCommentActivity target;

  private View commentClickView;

  @UiThread
  public ReadChapterCommentActivity_ViewBinding(ReadChapterCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadChapterCommentActivity_ViewBinding(final ReadChapterCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    view = Utils.findRequiredView(source, R.id.rl_meng, "field 'mCommentView' and method 'onViewClicked'");
    // Kept as a plain View with no cast, so any view class at this id satisfies the field.
    target.mCommentView = view;
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ReadChapterCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mCommentView = null;
    target.mEditText = null;

    commentClickView.setOnClickListener(null);
    commentClickView = null;

    // Runs after this class has cleared its own fields and listener, which reverses the order used
    // in the constructor.
    super.unbind();
  }
}
