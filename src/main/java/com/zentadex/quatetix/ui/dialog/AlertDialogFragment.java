/*
 * Alert dialog with one content text plus OK and cancel buttons. The button text, text color and
 * background reach BaseCommonDialogFragment through the overrides here. setContentText stores the
 * text, and onResume copies it into the view, so the text may be set before show.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;

/**
 * Alert 对话框
 */

public class AlertDialogFragment extends BaseCommonDialogFragment {
    @BindView(R.id.tv_content)
    TextView mContentTv;
    /**
     * Held until onResume; if it is null, the text view shows nothing.
     */
    private String mContentText;

    public static AlertDialogFragment newInstance() {
        return new AlertDialogFragment();
    }

    @Override
    protected int getCancelBgColorRes() {
        return R.color.transparent;
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.cancel);
    }

    @Override
    protected int getCancelTextColorRes() {
        return R.color.color_text_primary;
    }

    @Override
    protected int getOkBgColorRes() {
        return R.color.transparent;
    }

    @Override
    protected String getOkText() {
        return getString(R.string.ok);
    }

    @Override
    protected int getOkTextColorRes() {
        return R.color.colorPrimary;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id goes into the inherited mLayout field after super.onCreate.
        mLayout = R.layout.dialog_alert;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so a later setContentText appears only after the next resume.
        mContentTv.setText(mContentText);
    }

    public void setContentText(String contentText) {
        this.mContentText = contentText;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Only delegates to the base show.
        super.show(manager, tag);
    }
}
