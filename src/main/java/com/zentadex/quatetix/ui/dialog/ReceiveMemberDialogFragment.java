/*
 * Shows a full-screen dialog for receiving a free membership. The close icon dismisses it. The
 * receive button starts one-click login when the session is not logged in; otherwise it calls
 * BookDetailModel.receiveFreeMember. Success dismisses the dialog, shows a toast and posts
 * RxEvent(3, "") on RxBus. Failure dismisses the dialog and shows the error message.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

public class ReceiveMemberDialogFragment extends BaseDialogFragment {
    /**
     * Created in onCreate and reused for each receive click.
     */
    private BookDetailModel mBookDetailModel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive_member;
    }

    @Override
    protected void initContentView(View contentView) {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);

        mBookDetailModel = new BookDetailModel();
    }

    @OnClick({R.id.iv_close, R.id.btn_receive_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_receive_member:
                receiveMember();
                break;
        }
    }

    private void receiveMember() {
        final UserSession session = UserSession.getInstance();
        // Without a login this starts the one-click login and leaves the dialog open, so the user
        // must tap receive again afterwards.
        if (!session.isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        // The subscription goes to the base class through addDisposable. Success and failure both
        // dismiss the dialog.
        addDisposable(mBookDetailModel.receiveFreeMember()
                .subscribe(pairs -> {
                    dismiss();
                    ToastUtils.showToast("领取成功");
                    // RxBus subscribers listening for event code 3 are notified with an empty
                    // payload.
                    RxBus.getDefault().post(new RxEvent(3, ""));
                }, throwable -> {
                    dismiss();
                    // The toast shows the throwable's own message, which can be null.
                    ToastUtils.showToast(throwable.getMessage());
                }));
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
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

}
