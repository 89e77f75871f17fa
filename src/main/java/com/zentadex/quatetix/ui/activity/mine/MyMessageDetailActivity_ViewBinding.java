/*
 * Binds the root view, emoticon keyboard bar and emotion panel into the matching fields of a
 * MyMessageDetailActivity, after the base binding has run. Without a source view, the window's
 * decor view is searched. A missing or wrongly typed view makes construction throw, and unbind
 * nulls the three fields. A second unbind throws because the stored activity reference was already
 * cleared.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class MyMessageDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private MyMessageDetailActivity activity;

  @UiThread
  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    // The id here is spelled emotion_pannel, to match the layout resource.
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
  }

  @Override
  public void unbind() {
    MyMessageDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRootView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;

    // The base fields are released after this class's own fields, the reverse of the constructor.
    super.unbind();
  }
}
