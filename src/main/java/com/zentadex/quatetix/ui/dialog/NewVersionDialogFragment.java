/*
 * Shows a full-screen update prompt whose body is HTML supplied by the caller. newInstance stores
 * the text in the arguments bundle, onCreate reads it back into mContent, and initContentView
 * renders mContent into the bound text view. Taps on the update button go to a caller-set
 * listener, and taps on the root view dismiss the dialog.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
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

/**
 * 新版本更新对话框
 */
public class NewVersionDialogFragment extends BaseDialogFragment {

  @BindView(R.id.tv_new_version_content)
  TextView mNewVersionContentTv;
  private OnUpdateClickListener mOnClickListener;
  private String mContent;

  public static final NewVersionDialogFragment newInstance(
      String content) {
    NewVersionDialogFragment newVersionDialogFragment = new NewVersionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("content", content);
    newVersionDialogFragment.setArguments(bundle);
    return newVersionDialogFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_new_version;
  }

  @Override
  protected void initContentView(View view) {
    // Html.fromHtml parses the markup in the content, so tags such as line breaks or bold are
    // displayed styled rather than as literal text.
    mNewVersionContentTv.setText(Html.fromHtml(mContent));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    // Precondition: the fragment must come from newInstance. Without an arguments bundle,
    // getArguments() returns null and this line throws.
    mContent = getArguments().getString("content");
  }

  /**
   * iv_bg is bound but has no case below. A tap on the background image is therefore consumed
   * without any action and does not reach the root view's dismiss.
   */
  @OnClick({R.id.iv_bg, R.id.btn_update, R.id.root_view})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.root_view:
        dismiss();
        break;
      case R.id.btn_update:
        // With no listener set, tapping update does nothing. This branch never dismisses, so the
        // dialog stays open either way.
        if (mOnClickListener == null) {
          return;
        }
        mOnClickListener.onUpdateClick();
        break;
    }
  }

  public void setOnClickListener(OnUpdateClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  @Override
  protected void setUpWindow() {
    super.setUpWindow();
    Window window = getDialog().getWindow();
    StatusBarUtils.setDefaultTranslucentStatusBar(window);
    // Zeroing the decor padding lets the MATCH_PARENT size below reach the window edges instead of
    // stopping at the default inset.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);
  }

  /**
   * Callback for the update button. It is set through setOnClickListener and called on each
   * debounced tap.
   */
  public interface OnUpdateClickListener {

    void onUpdateClick();
  }
}
