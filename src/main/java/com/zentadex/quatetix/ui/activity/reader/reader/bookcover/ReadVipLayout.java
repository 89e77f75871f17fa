/*
 * Shows the membership prompt that replaces a member-only chapter. It offers a link to the
 * membership page and, when enabled, a button to claim a free membership. setChapterBean fills in
 * the title, the excerpt and the claim button from the global config and a locally stored reminder
 * flag. A successful claim turns that flag off and hides the button. Requests are kept in
 * disposables until release disposes them.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.AppConfigManager;
import app.session.ReadSettings;
import app.session.UserSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReadVipLayout extends RelativeLayout {

    /**
     * Typed as View because only its click is used; it is the btn_operate view of the inflated
     * layout.
     */
    private View openMemberButton;
    private ImageView tipsImage;
    private TextView titleView;
    private TextView contentView;
    private TextView receiveButton;
    protected CompositeDisposable disposables;
    private BookDetailModel vipApi;

    public ReadVipLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        vipApi = new BookDetailModel();
        LayoutInflater.from(context).inflate(R.layout.view_read_vip, this);
        openMemberButton = findViewById(R.id.btn_operate);
        tipsImage = findViewById(R.id.iv_tips);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        receiveButton = findViewById(R.id.btn_receive_member);
        openMemberButton.setOnClickListener(this::onOpenMemberClick);
        receiveButton.setOnClickListener(this::onReceiveClick);
    }

    private void onOpenMemberClick(View view) {
        openMemberPage();
    }

    private void onReceiveClick(View view) {
        receiveMemberGift();
    }

    /**
     * Logged-out readers are sent to login instead of claiming.
     */
    private void receiveMemberGift() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        // On success the claim button is hidden; on failure the error message is shown as a toast.
        addDisposable(vipApi.receiveFreeMember()
                .subscribe(aBoolean -> {
                    onReceiveSuccess(aBoolean);
                }, throwable -> onReceiveError(throwable)));
    }

    /**
     * The reminder flag is switched off first, so later calls to setChapterBean keep the button
     * hidden even if this button reference is null.
     */
    private void onReceiveSuccess(Object value) throws Exception {
        AppConfigManager.getInstance().setShowMemberReminder(false);
        if (receiveButton == null) {
            return;
        }
        receiveButton.setVisibility(GONE);
    }

    /**
     * Static because it touches no view state.
     */
    private static void onReceiveError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    private void openMemberPage() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        // This differs from the subscribe panel only in this source marker.
        intent.putExtra("extra_params", "from=read-vip");
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    /**
     * Disposes and drops the composite; addDisposable then creates a fresh one, so later claims
     * still run.
     */
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setChapterBean(ChapterBean chapterBean) {
        if (getContext() == null) {
            return;
        }
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // Night mode picks the dark variant of the tips image.
        tipsImage.setImageResource(ReadSettings.getInstance().isNightMode() ? R.mipmap.img_read_tips_open_member_night : R.mipmap.img_read_tips_open_member);
        ConfigInfoBean config = AppConfigManager.getInstance().getGlobalConfig();
        String tips = "";
        // Without a config or a reminder block, isShow stays 0 and the button is hidden.
        int isShow = 0;
        if (config != null && config.getMember_reminder() != null) {
            isShow = config.getMember_reminder().getIs_show();
            tips = config.getMember_reminder().getInfo();
            receiveButton.setText(tips);
        }
        // Both conditions must hold: the local flag, which a successful claim clears, and an
        // is_show of 1 from the config.
        if (AppConfigManager.getInstance().isShowMemberReminder() && isShow == 1) {
            receiveButton.setVisibility(VISIBLE);
        } else {
            receiveButton.setVisibility(GONE);
        }
        // The excerpt size follows the reader's text size setting.
        contentView.setTextSize(ReadSettings.getInstance().getTextSize());
        titleView.setText(chapterBean.getV_chapter());
        contentView.setText(chapterBean.getShort_content());
    }
}
