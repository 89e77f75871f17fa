/*
 * Shows a dialog offering to leave reading, add the book to the shelf, or keep reading, and
 * reports the choice through a ReadExitOperationCallback. The isCollect flag, given to the
 * two-argument constructor, picks the variant. When it is true, the close icon is hidden and the
 * main button is labelled "退出". When it is false, the icon shows and the button reads "加入书架". The
 * click handler later reads that label back to decide which callback to fire. onStart makes the
 * window background transparent and sizes the window to full screen width with wrapped height.
 */
package com.zentadex.quatetix.ui.dialog;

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
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;

public class ExitReadTipDialogType3 extends BaseDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView iv_exit;
    @BindView(R.id.tv_join_bookshelf)
    TextView tv_join_bookshelf;
    @BindView(R.id.tv_task_desc)
    TextView tv_task_desc;
    @BindView(R.id.tv_continue_read)
    TextView tv_continue_read;

    /**
     * Defaults to false when the no-argument constructor is used, so that path always gets the
     * add-to-bookshelf variant.
     */
    private boolean isCollect;
    private ReadTaskDetailBean mDetailBean;
    /**
     * Stays null until setReadExitOperationCallback is called; every click handler checks it, so
     * taps before then do nothing.
     */
    private ExitReadTipDialog.ReadExitOperationCallback mOperationCallback;

    public ExitReadTipDialogType3() {
    }

    public ExitReadTipDialogType3(boolean isCollect, ReadTaskDetailBean detailBean) {
        this.isCollect = isCollect;
        this.mDetailBean = detailBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_read_tip_type3;
    }

    @Override
    protected void initContentView(View contentView) {
        if(isCollect) {
            iv_exit.setVisibility(View.GONE);
            // The wider 37dp by 8dp padding is applied only in the collected variant, where the
            // button stands alone without the close icon.
            tv_join_bookshelf.setPadding(ScreenUtils.dpToPx(37), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(37), ScreenUtils.dpToPx(8));
            tv_join_bookshelf.setText("退出");
        }else {
            iv_exit.setVisibility(View.VISIBLE);
            tv_join_bookshelf.setText("加入书架");
        }

        // With a null bean the task line keeps whatever text the layout gives it.
        if(mDetailBean != null) {
            tv_task_desc.setText("继续阅读" + mDetailBean.getNextStageTime() + "分钟可赚取" + mDetailBean.getNextStageBeans() + "欢乐豆");
        }

        tv_join_bookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label decides whether it exits or adds the book to the shelf
                String des = tv_join_bookshelf.getText().toString();
                // Only the two labels set above are matched; any other text, or a null callback,
                // makes the tap a no-op.
                if(mOperationCallback != null) {
                    if("退出".equals(des))
                        mOperationCallback.onExit();
                    else if("加入书架".equals(des))
                        mOperationCallback.onJoinBookshelf();
                }
            }
        });

        tv_continue_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOperationCallback != null)
                    mOperationCallback.onContinueRead();
            }
        });

        // The close icon fires the same onExit as the relabelled main button, so both variants can
        // exit.
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOperationCallback != null)
                    mOperationCallback.onExit();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Assumes the fragment is showing as a dialog; getDialog() is dereferenced without a
        // check.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.width = ScreenUtils.getScreenWidth();
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Handlers read the field at click time, so this may be called before or after the dialog is
     * shown.
     */
    public void setReadExitOperationCallback(ExitReadTipDialog.ReadExitOperationCallback callback) {
        this.mOperationCallback = callback;
    }
}
