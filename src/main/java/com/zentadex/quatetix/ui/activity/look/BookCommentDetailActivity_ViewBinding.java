/*
 * Binds the book comment detail screen's views into the activity's fields with ButterKnife, on top
 * of what the base LCE activity binding sets up, and forwards debounced clicks on the add-comment
 * area to onViewClicked. The constructor fills the fields and registers the listener. unbind
 * clears the same fields, detaches the listener and then calls the base class, and can run only
 * once per binding.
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

/**
 * 书评详情
 */
public class BookCommentDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Kept so unbind can null the activity's fields; unbind sets it to null, which is how a second
   * call is detected.
   */
  private BookCommentDetailActivity target;

  private View viewRlMeng;

  @UiThread
  public BookCommentDetailActivity_ViewBinding(BookCommentDetailActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's window
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCommentDetailActivity_ViewBinding(final BookCommentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.ViewIds.root_view, "field 'mRootView'", ViewGroup.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.ViewIds.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.ViewIds.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    // Stored both on the activity and in viewRlMeng, so unbind can still remove the listener after
    // the activity's field is cleared.
    View view = Utils.findRequiredView(source, R.ViewIds.rl_meng, "field 'mAddCommentView' and method 'onViewClicked'");
    target.mAddCommentView = view;
    viewRlMeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.ViewIds.et_chat, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    BookCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mAddCommentView = null;
    target.mEditText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewRlMeng.setOnClickListener(null);
    viewRlMeng = null;

    super.unbind();
  }
}
