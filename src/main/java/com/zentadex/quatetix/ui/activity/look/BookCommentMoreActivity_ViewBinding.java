/*
 * Wires the more-comments screen's emoticon keyboard, emotion panel, comment entry area, text
 * field and root view into the activity, after the base LCE binding has bound its own views. The
 * constructor debounces clicks on the comment area and forwards them to onViewClicked. unbind
 * undoes the constructor in the same field order and ends by clearing the base bindings.
 */
package com.zentadex.quatetix.ui.activity.look;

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

public class BookCommentMoreActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private BookCommentMoreActivity target;

  private View viewRlMeng;

  @UiThread
  public BookCommentMoreActivity_ViewBinding(BookCommentMoreActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCommentMoreActivity_ViewBinding(final BookCommentMoreActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.ViewIds.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.ViewIds.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    // The description string only names the field and method in ButterKnife's error if rl_meng is
    // absent from the layout.
    View view = Utils.findRequiredView(source, R.ViewIds.rl_meng, "field 'mCommentView' and method 'onViewClicked'");
    target.mCommentView = view;
    viewRlMeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.ViewIds.et_chat, "field 'mEditText'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.ViewIds.root_view, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BookCommentMoreActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mCommentView = null;
    target.mEditText = null;
    target.mRootView = null;

    viewRlMeng.setOnClickListener(null);
    viewRlMeng = null;

    // The base bindings are cleared only after this class has released its own fields and
    // listener.
    super.unbind();
  }
}
