/*
 * A second exit prompt for reading, with fixed content. The exit icon, the cancel text and the
 * join-bookshelf text each call one method of the ExitReadTipDialog.ReadExitOperationCallback set
 * by the caller, and do nothing while none is set. onStart stretches the window to full screen
 * width with content height, centered.
 */
package com.zentadex.quatetix.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;

public class ExitReadTipDialogType2 extends BaseDialogFragment {

    @BindView(R.id.iv_exit)
    ImageView iv_exit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_join_bookshelf)
    TextView tv_join_bookshelf;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_read_tip_type2;
    }

    @Override
    protected void initContentView(View view) {

        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onExit();
                }
            }
        });
        // Cancel maps to onContinueRead, so a callback shared with ExitReadTipDialog treats cancel
        // here as continuing to read.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onContinueRead();
                }
            }
        });
        tv_join_bookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onJoinBookshelf();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //让dialog view填充父布局
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Set after construction and not kept in arguments, so a fragment rebuilt by the system has no
     * callback until the caller sets one again.
     */
    private ExitReadTipDialog.ReadExitOperationCallback mOperationCallback;

    public void setReadExitOperationCallback(ExitReadTipDialog.ReadExitOperationCallback operationCallback) {
        mOperationCallback = operationCallback;
    }
}
