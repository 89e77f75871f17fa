/*
 * Shows a message dialog with a confirm button, a close icon and an optional VIP badge, configured
 * through newInstance. onCreate reads the arguments and initContentView applies them. Taps on
 * close and confirm are forwarded to a MessageClickListener set by the caller.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;

public class MessageDialogFragment extends BaseDialogFragment {
    @BindView(R.ViewIds.tv_msg)
    TextView mMsgTv;
    @BindView(R.ViewIds.tv_confirm)
    TextView mConfirmTv;
    @BindView(R.ViewIds.iv_vip)
    ImageView mVipIv;
    private String mConfirmTitle;
    private String mContent;
    private MessageDialogFragment.MessageClickListener mOnBtnClickListener;
    private boolean isVip;
    private boolean isCenter;

    /**
     * confirm is the button text and content is HTML message text. When isCenter is true, the
     * layout's own message alignment is kept.
     */
    public final static MessageDialogFragment newInstance(String confirm, String content, boolean isVip, boolean isCenter) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", confirm);
        bundle.putString("content", content);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isCenter", isCenter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initContentView(View view) {
        // Empty or null strings leave the layout's default text in place.
        if (!StringUtils.isEmpty(mConfirmTitle)) {
            mConfirmTv.setText(mConfirmTitle);
        }

        if (!StringUtils.isEmpty(mContent)) {
            // Html.fromHtml renders the content's markup, so tags appear as formatting rather than
            // literal text.
            mMsgTv.setText(Html.fromHtml(mContent));
        }
        if (!isCenter) {
            mMsgTv.setGravity(Gravity.LEFT);
        }
        mVipIv.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the CommonDialog style rather than the bottom-sheet theme.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);

        mConfirmTitle = getArguments().getString("title");
        mContent = getArguments().getString("content");
        // Missing flags default to no badge and centered text.
        isVip = getArguments().getBoolean("isVip", false);
        isCenter = getArguments().getBoolean("isCenter", true);
    }

    @OnClick({R.ViewIds.iv_close, R.ViewIds.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog closes only when a listener is set; without one, the close icon does
            // nothing.
            case R.ViewIds.iv_close:
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClose();
                    dismiss();
                }
                break;
            case R.ViewIds.tv_confirm:
                // Confirm never dismisses on its own, so the listener has to close the dialog if
                // needed.
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    public void setOnBtnClickListener(MessageDialogFragment.MessageClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A full-size window anchored to the bottom, with the decor padding removed, lets the
        // layout decide where the message box sits.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public interface MessageClickListener {
        void onConfirm();

        void onClose();
    }
}
