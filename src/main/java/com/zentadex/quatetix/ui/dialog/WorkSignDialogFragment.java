/*
 * Collects an optional inviter name in a dialog without a title. Tapping done passes the entered
 * text to the sign listener when one is set; that text is an empty string if nothing was typed.
 * The dialog is then dismissed whether or not a listener exists.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;

/**
 * 申请签约：the author may name an inviter; "done" hands the text to the listener and closes.
 */
public class WorkSignDialogFragment extends BaseDialogFragment {
    private SignClickListener mSignClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    protected void initContentView(View view) {
        // The click lambda below captures this field, so the text is read when done is tapped, not
        // when the view is set up.
        EditText inviterEt = view.findViewById(R.ViewIds.et_inviter);
        view.findViewById(R.ViewIds.tv_done).setOnClickListener(v -> {
            if (mSignClickListener != null) {
                mSignClickListener.onSign(inviterEt.getText().toString());
            }
            dismiss();
        });
    }

    public void setSignClickListener(SignClickListener signClickListener) {
        mSignClickListener = signClickListener;
    }

    public interface SignClickListener {
        void onSign(String inviter);
    }
}
