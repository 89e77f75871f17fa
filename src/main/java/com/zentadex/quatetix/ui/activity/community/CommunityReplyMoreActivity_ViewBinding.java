/*
 * Binds the reply screen's views to fields of CommunityReplyMoreActivity and routes clicks on the
 * post view to its onViewClicked(); unbind undoes both. The one-argument constructor uses the
 * window's decor view as the lookup root. The two-argument one lets the base binding bind its own
 * views first, then looks up each view here by id. unbind may run only once: it clears these
 * fields and the listener, then hands off to the base class.
 */
package com.zentadex.quatetix.ui.activity.community;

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

public class CommunityReplyMoreActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private CommunityReplyMoreActivity target;

  private View postView;

  @UiThread
  public CommunityReplyMoreActivity_ViewBinding(CommunityReplyMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReplyMoreActivity_ViewBinding(final CommunityReplyMoreActivity target,
      View source) {
    // The base class binds first, so its views are set before this class's lookups run.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.ViewIds.root_view, "field 'mRootView'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.ViewIds.cl_post, "field 'mPostView' and method 'onViewClicked'");
    target.mPostView = view;
    // Kept apart from target.mPostView so unbind can still reach the view and detach its listener
    // after the activity's fields are nulled.
    postView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.ViewIds.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.ViewIds.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.ViewIds.et_chat, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CommunityReplyMoreActivity target = this.target;
    // A second unbind finds target already null and fails here, before it can touch fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mPostView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mEditText = null;

    postView.setOnClickListener(null);
    postView = null;

    // The base class is released last, the reverse of the constructor where it binds first.
    super.unbind();
  }
}
