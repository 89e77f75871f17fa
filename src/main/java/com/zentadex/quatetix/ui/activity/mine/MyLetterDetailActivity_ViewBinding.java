/*
 * Binds four required views of a MyLetterDetailActivity into its fields after the base binding has
 * run, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view. Construction throws if any view is missing or has the wrong type, and a second
 * unbind throws because the activity reference is already gone.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class MyLetterDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private MyLetterDetailActivity activity;

  @UiThread
  public MyLetterDetailActivity_ViewBinding(MyLetterDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyLetterDetailActivity_ViewBinding(MyLetterDetailActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the given class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    MyLetterDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind hit the exception above.
    this.activity = null;

    target.mRootView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mEditText = null;

    // The base fields are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
