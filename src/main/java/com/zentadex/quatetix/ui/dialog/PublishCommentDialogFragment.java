/*
 * Shows a bottom comment-input dialog with an emoticon keyboard. initContentView binds the layout,
 * applies the optional "hint" argument and wires the send button to publish. publish throttles
 * presses, rejects empty text and hands the text to the registered OnPublishClickListener. onStart
 * sizes the window and, once per instance, builds the panel switch helper that showKeyboard relies
 * on, so showKeyboard does nothing before the dialog has started. Closing both the keyboard and
 * the emoticon panel dismisses the dialog.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.databinding.ReadLayoutCommentViewParagraphBinding;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ToastUtils;
import com.effective.android.panel.view.panel.IPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

public class PublishCommentDialogFragment extends BaseDialogFragment {
  /**
   * Time in milliseconds of the last accepted send press; starting at 0 lets the first press
   * through.
   */
  private long mPressedTime = 0;

  public static PublishCommentDialogFragment getInstance(final Bundle args) {
    PublishCommentDialogFragment fragment = new PublishCommentDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private OnPublishClickListener onPublishClickListener;
  private ReadLayoutCommentViewParagraphBinding mBinding;
  private String hint;
  private PanelSwitchHelper mHelper;

  /**
   * 发布评论
   */
  private void publish() {
    long mNowTime = System.currentTimeMillis();//获取第一次按键时间
    // A press less than 2000 ms after the last accepted one is refused without moving the
    // timestamp. For example, after a press accepted at 10000, a press at 11500 is refused and one
    // at 12100 is accepted. The timestamp is set before the empty check, so an empty attempt still
    // starts the window.
    if ((mNowTime - mPressedTime) < 2000) {
      ToastUtils.showToast("请勿点击过快");
      return;
    } else {//否则认为为第一次按下
      mPressedTime = mNowTime;
    }
    String content = mBinding.emoticonsKeyboard.getEtChat().getText().toString();
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showToast("内容不能为空");
      return;
    }
    // With no listener registered, the text is read but goes nowhere.
    if (onPublishClickListener != null) {
      onPublishClickListener.onPublish(content);
    }
  }

  private void setUpWindows() {
    if ((getDialog() == null)) {
      return;
    }
    Window window = getDialog().getWindow();
    if (window == null) {
      return;
    }
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams lp = window.getAttributes();
    window.getDecorView().setPadding(0, 0, 0, 0);
    lp.gravity = Gravity.BOTTOM;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The window fills the screen with a transparent background and resizes for the soft keyboard.
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    window.setWindowAnimations(R.style.Anim_Slide_Bottom_in_out);

    // The helper is built only on the first onStart, because onStart runs again each time the
    // dialog returns to the foreground.
    if (mHelper == null) {
      mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
          .addPanelChangeListener(new PanelSwitchListener() {
            @Override
            public void onPanel(IPanelView panelView) {
              mBinding.emoticonsKeyboard.setSelected(false);
            }

            @Override
            public void onPanelSizeChange(IPanelView panelView, boolean open, int width, int height, int oldWidth, int oldHeight) {

            }

            @Override
            public void onNone() {
              mBinding.emoticonsKeyboard.setSelected(false);
              dismiss();
            }

            @Override
            public void onKeyboard() {
              mBinding.emoticonsKeyboard.setSelected(false);
            }
          })
          .contentCanScrollOutside(true)
          .build(true);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.read_layout_comment_view_paragraph;
  }

  @Override
  protected void initContentView(View view) {
    EmotionPanelView emotionPannel = view.findViewById(R.id.emotion_pannel);
    if (getArguments() != null) {
      hint = getArguments().getString("hint");
    }
    // If the view cannot be bound, the method stops before the send button gets its listener, and
    // the dialog cannot publish.
    mBinding = DataBindingUtil.bind(view);
    if (mBinding == null) {
      return;
    }
    TextView textView = mBinding.emoticonsKeyboard.getEtChat();
    if (textView != null && !TextUtils.isEmpty(hint)) {
      textView.setHint(hint);
    }
    com.quatetix.emoticonskeyboard.utils.EmoticonUtils.bindEditText(mBinding.emoticonsKeyboard.getEtChat());
    emotionPannel.setAdapter(
        com.quatetix.emoticonskeyboard.utils.EmoticonUtils.createEmotionAdapter(getContext(), (com.quatetix.emoticonskeyboard.utils.EmoticonUtils.getEmoticonClickListener(mBinding.emoticonsKeyboard.getEtChat()))));
    mBinding.emoticonsKeyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        publish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping the listener keeps the destroyed dialog from holding on to its caller.
    if (onPublishClickListener != null) {
      onPublishClickListener = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mBinding != null) {
      mBinding.unbind();
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public void onStart() {
    super.onStart();
    setUpWindows();
  }

  public void setOnPublishClickListener(OnPublishClickListener onPublishClickListener) {
    this.onPublishClickListener = onPublishClickListener;
  }

  @Override
  public void showDialog(FragmentManager fragmentManager, String tag) {
    // Any fragment already registered under the same tag is removed first, so two copies are not
    // shown. An IllegalStateException from show, such as one raised after the host has saved its
    // state, is only printed, and the dialog stays hidden.
    Fragment prev = fragmentManager.findFragmentByTag(tag);
    if (prev != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(prev);
      ft.commitAllowingStateLoss();
    }
    try {
      super.show(fragmentManager, tag);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * 弹出评论输入框
   */
  public void showKeyboard() {
    if (mHelper != null) {
      mHelper.openKeyboard();
    }
  }

  public interface OnPublishClickListener {
    void onPublish(String content);
  }
}
