/*
 * Shows a full-screen permission notice with confirm and cancel buttons that report to one
 * caller-set listener. newInstance packs a confirm title and a message into the arguments, and
 * onCreate copies them into fields. initContentView shows the message left-aligned and blocks the
 * back key. Neither button dismisses the dialog itself.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;

/**
 * 权限提示对话框
 */
public class PermissionDialogFragment extends BaseDialogFragment {

  @BindView(R.id.tv_msg)
  TextView mMsgTv;
  @BindView(R.id.tv_confirm)
  TextView mConfirmTv;
  @BindView(R.id.tv_cancle)
  TextView mCancleTv;

  private String mConfirmTitle;
  private String mContent;
  private OnBtnClickListener mOnBtnClickListener;

  public static final PermissionDialogFragment newInstance(String confirmTitle, String content) {
    PermissionDialogFragment messageDialogFragment = new PermissionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", confirmTitle);
    bundle.putString("content", content);
    messageDialogFragment.setArguments(bundle);
    return messageDialogFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_permission_message_layout;
  }

  @Override
  protected void initContentView(View view) {
    // Gravity is set in code, so left alignment holds whatever gravity tv_msg declares in the
    // layout.
    mMsgTv.setGravity(Gravity.LEFT);
    // When StringUtils.isEmpty reports the message empty, setText is skipped and tv_msg keeps the
    // text the layout gives it.
    if (!StringUtils.isEmpty(mContent)) {
      mMsgTv.setText(mContent);
    }
    // Swallow the back key so the dialog cannot be dismissed with it
    getDialog().setOnKeyListener(
            (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
  }

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    // Both reads require newInstance. Without an arguments bundle, getArguments() returns null and
    // these lines throw.
    mConfirmTitle = getArguments().getString("title");
    mContent = getArguments().getString("content");
  }

  @OnClick({R.id.tv_confirm, R.id.tv_cancle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_confirm:
        // Confirm with no listener set is a no-op. The early return has the same effect as the
        // null check used in the cancel branch.
        if (mOnBtnClickListener == null) {
          return;
        }
        mOnBtnClickListener.onConfirm();

        break;

      case R.id.tv_cancle:
        if (mOnBtnClickListener != null) {
          mOnBtnClickListener.onCancel();
        }

        break;
    }
  }

  public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
    this.mOnBtnClickListener = onBtnClickListener;
  }

  @Override
  protected void setUpWindow() {
    super.setUpWindow();
    Window window = getDialog().getWindow();
    StatusBarUtils.setDefaultTranslucentStatusBar(window);
    // Removing the decor view's default padding lets the full-size window below cover the whole
    // screen.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);
  }

  /**
   * Neither callback is preceded by a dismiss, so the dialog is still showing when either one
   * runs.
   */
  public interface OnBtnClickListener {

    void onConfirm();

    void onCancel();
  }
}
