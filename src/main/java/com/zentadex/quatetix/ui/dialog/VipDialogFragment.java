/*
 * Shows a members-only notice whose text comes from the fragment arguments, and forwards a tap on
 * its open-member button to a single registered callback. newInstance stores the text under the
 * key "content", and initContentView reads it back from there. A fragment built without
 * newInstance has null arguments, so initContentView would fail on it. The callback can be set
 * under either setter name; it is skipped when unset.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;

/**
 * Tells that a feature is for members only; its button hands over to the caller, which opens the
 * membership screen.
 */
public class VipDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mContentTv;
    private OnOpenMemberClickListener mOnClickListener;

    public static VipDialogFragment newInstance(String content) {
        VipDialogFragment fragment = new VipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip;
    }

    @Override
    protected void initContentView(View view) {
        mContentTv.setText(getArguments().getString("content"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate. It removes the title bar and applies CommonDialog.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @OnClick(R.id.btn_open_member)
    public void onViewClicked(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick();
        }
    }

    public void setOnClickListener(OnOpenMemberClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnConfirmListener(OnOpenMemberClickListener listener) {
        setOnClickListener(listener);
    }

    public interface OnOpenMemberClickListener {
        void onClick();
    }
}
