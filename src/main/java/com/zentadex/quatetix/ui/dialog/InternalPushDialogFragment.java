/*
 * Shows a full-screen dialog with one remote image and a close button. The image URL and a second
 * URL travel as arguments and are read in onCreate. Tapping the image forwards to an
 * OnContentClickListener set by the caller, while the close button dismisses the dialog.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class InternalPushDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_content)
    SimpleDraweeView mContentIv;
    private OnContentClickListener mOnClickListener;
    private String mImgUrl;
    private String mUrl;

    public static final InternalPushDialogFragment newInstance(String imgUrl, String url) {
        InternalPushDialogFragment fragment = new InternalPushDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_internal_push;
    }

    @Override
    protected void initContentView(View view) {
        // SimpleDraweeView loads the image from the string URI itself, so this class has no
        // download code.
        mContentIv.setImageURI(mImgUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mImgUrl = getArguments().getString("imgUrl");
        mUrl = getArguments().getString("url");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener on destroy stops the fragment from holding the caller's callback
        // after the fragment is gone.
        setOnClickListener(null);
    }

    @OnClick({R.id.iv_content, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_content:
                // With no listener, a tap on the image does nothing and the dialog stays open.
                if (mOnClickListener == null) {
                    return;
                }
                // Content taps do not dismiss the dialog; the listener decides whether to close
                // it.
                mOnClickListener.onClick();
                break;
        }
    }

    public void setOnClickListener(OnContentClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is anchored to the bottom, though its height fills the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Callback for a tap on the image; it receives no arguments.
     */
    public interface OnContentClickListener {
        void onClick();
    }
}
