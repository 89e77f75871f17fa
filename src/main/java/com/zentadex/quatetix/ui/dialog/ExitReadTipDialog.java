/*
 * Prompts a reader who is leaving a reading task. With collect false it shows an exit icon and a
 * join-bookshelf button; with collect true the icon is hidden and the same button becomes an exit
 * button. When a ReadTaskDetailBean is given, the task text states the beans earned so far and
 * what more reading would earn, with the earned count colored. Every click goes to a
 * ReadExitOperationCallback set by the caller and does nothing while none is set.
 */
package com.zentadex.quatetix.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class ExitReadTipDialog extends BaseDialogFragment {

    @BindView(R.id.iv_exit)
    ImageView iv_exit;
    @BindView(R.id.tv_task_desc)
    TextView tv_task_desc;
    @BindView(R.id.tv_continue_read)
    TextView tv_continue_read;
    @BindView(R.id.tv_join_bookshelf)
    TextView tv_join_bookshelf;
    //是否收藏了
    private boolean collect;
    private ReadTaskDetailBean mDetailBean;

    public ExitReadTipDialog() {
    }

    /**
     * These values live only in fields, not in arguments. A fragment the system rebuilds through
     * the no-arg constructor therefore has collect false and no detail bean.
     */
    public ExitReadTipDialog(boolean collect, ReadTaskDetailBean detailBean) {
        this.collect = collect;
        this.mDetailBean = detailBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_read_tip;
    }

    @Override
    protected void initContentView(View view) {
        if (collect) {
            iv_exit.setVisibility(View.GONE);
            tv_join_bookshelf.setText("退出");
            // The wider padding is applied only in the collected case; otherwise the layout's own
            // padding stays.
            tv_join_bookshelf.setPadding(ScreenUtils.dpToPx(37), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(37), ScreenUtils.dpToPx(8));
        } else {
            iv_exit.setVisibility(View.VISIBLE);
            tv_join_bookshelf.setText("加入书架");
        }

        if (mDetailBean != null) {
            String text = "已获得"+mDetailBean.getObtainedBeans()+"欢乐豆\n" +
                    "继续阅读"+mDetailBean.getNextStageTime()+"分钟可赚"+mDetailBean.getNextStageBeans()+"欢乐豆";
            // The span covers the number right after the first 得. With 120 obtained beans, 得 sits
            // at index 2, so start is 3 and end is 3 + 3 = 6, which colors "120". No earlier 得 may
            // appear in the text.
            int start = text.indexOf("得")+1;
            int end = start+mDetailBean.getObtainedBeans().toString().length();
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            //设置颜色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3D81FF"));
            spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_task_desc.setText(spannable);
        }

        tv_join_bookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current label, so these strings must
                // match the labels set above. Any other text triggers nothing.
                String operation = tv_join_bookshelf.getText().toString();
                if (mOperationCallback != null) {
                    if ("退出".equals(operation)) {
                        mOperationCallback.onExit();
                    } else if ("加入书架".equals(operation)) {
                        mOperationCallback.onJoinBookshelf();
                    }
                }
            }
        });
        tv_continue_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onContinueRead();
                }
            }
        });
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onExit();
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
        // The window is full screen width with content height and centered. The transparent
        // background shows only what the layout itself draws.
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    private ReadExitOperationCallback mOperationCallback;

    public void setReadExitOperationCallback(ReadExitOperationCallback operationCallback) {
        mOperationCallback = operationCallback;
    }

    public interface ReadExitOperationCallback {
        void onExit();

        void onContinueRead();

        void onJoinBookshelf();
    }
}
