/*
 * Shows the members-only notice over a chapter with two actions: opening the member page and, when
 * the global config and a local reminder flag both allow it, claiming free membership.
 * setChapterBean sets the tip image and the claim button from AppConfigManager and then calls
 * onShown. onTouchEvent hit-tests both buttons itself and starts the matching action. A successful
 * claim clears the reminder flag, hides the claim button and calls onReceived. Requests are kept
 * in one CompositeDisposable that dispose() cancels.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.AppConfigManager;
import app.session.ReadSettings;
import app.session.UserSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReadVipView extends RelativeLayout {

    protected CompositeDisposable mCompositeDisposable;

    private ChapterBean mChapter;

    private VipLoadedListener mListener;

    private BookDetailModel mBookDetailModel;

    private View mBtnOperate;
    private ImageView mIvTips;
    private TextView mTvContent;
    private TextView mTvReceiveMember;
    private TextView mTvTitle;

    /**
     * onShown fires after setChapterBean configures the view; onReceived fires only after a
     * successful free-member claim.
     */
    public interface VipLoadedListener {
        void onReceived();

        void onShown();
    }

    /**
     * Used when the view is created in code; the AttributeSet constructor below serves layout
     * inflation, and both inflate the same views.
     */
    public ReadVipView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.mBookDetailModel = new BookDetailModel();
        LayoutInflater.from(context).inflate(R.layout.view_read_vip, this);
        this.mBtnOperate = findViewById(R.id.btn_operate);
        this.mIvTips = (ImageView) findViewById(R.id.iv_tips);
        this.mTvTitle = (TextView) findViewById(R.id.tv_title);
        this.mTvContent = (TextView) findViewById(R.id.tv_content);
        this.mTvReceiveMember = (TextView) findViewById(R.id.btn_receive_member);
    }

    // Whether the point (f, f2) lies within the view's bounds
    private boolean isInView(View view, float f, float f2) {
        if (view == null) {
            return false;
        }
        int top = view.getTop();
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        // Inclusive bounds in the parent's coordinates are compared with touch coordinates
        // relative to this layout, so the test lines up when the button is a direct child.
        if (f >= left && f <= right && f2 >= top && f2 <= bottom) {
            return true;
        }
        return false;
    }

    private void onReceiveSuccess(Object obj) throws Exception {
        // The flag is cleared first, so later setChapterBean calls keep the claim button hidden
        // even if the config still says to show it.
        AppConfigManager.getInstance().setShowMemberReminder(false);
        TextView textView = this.mTvReceiveMember;
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.GONE);
        VipLoadedListener vipLoadedListener = this.mListener;
        if (vipLoadedListener == null) {
            return;
        }
        vipLoadedListener.onReceived();
    }

    /**
     * On failure only a toast is shown; the button stays visible and the listener is not told.
     */
    private static void onReceiveError(Throwable th) throws Exception {
        ToastUtils.showToast(th.getMessage());
    }

    private void openMember() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        intent.putExtra("extra_params", "from=read-vip");
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }

    private void receiveFreeMember() {
        // A logged-out user is sent to login; the claim is only requested for a logged-in user.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else {
            addDisposable(this.mBookDetailModel.receiveFreeMember().subscribe(this::onReceiveSuccess, ReadVipView::onReceiveError));
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    public void dispose() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // In scroll page mode a down inside a button already runs its action; in other modes the
        // down is left unconsumed and only the release branch acts.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (ReadSettings.getInstance().getPageMode() != PageMode.SCROLL) {
                return false;
            }
            if (isInView(this.mBtnOperate, motionEvent.getX(), motionEvent.getY())) {
                this.mBtnOperate.setPressed(true);
                openMember();
                return true;
            } else if (isInView(this.mTvReceiveMember, motionEvent.getX(), motionEvent.getY())) {
                this.mTvReceiveMember.setPressed(true);
                receiveFreeMember();
                return true;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (isInView(this.mBtnOperate, motionEvent.getX(), motionEvent.getY())) {
                this.mBtnOperate.setPressed(true);
                openMember();
                return true;
            } else if (isInView(this.mTvReceiveMember, motionEvent.getX(), motionEvent.getY())) {
                this.mTvReceiveMember.setPressed(true);
                receiveFreeMember();
                return true;
            }
        }
        return false;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.mChapter = chapterBean;
        if (getContext() == null) {
            return;
        }
        // The context is cast to Activity, so it must be an activity context; a finishing activity
        // skips setup and onShown.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        this.mIvTips.setImageResource(ReadSettings.getInstance().isNightMode() ? R.mipmap.img_read_tips_open_member_night : R.mipmap.img_read_tips_open_member);
        ConfigInfoBean globalConfig = AppConfigManager.getInstance().getGlobalConfig();
        // Defaults to 0, so with no global config or no member_reminder entry the claim button is
        // hidden.
        int i = 0;
        if (globalConfig != null && globalConfig.getMember_reminder() != null) {
            i = globalConfig.getMember_reminder().getIs_show();
            this.mTvReceiveMember.setText(globalConfig.getMember_reminder().getInfo());
        }
        // Both gates are needed: e.g. is_show 1 with the local flag already cleared by a claim
        // still hides the button.
        if (AppConfigManager.getInstance().isShowMemberReminder() && i == 1) {
            this.mTvReceiveMember.setVisibility(View.VISIBLE);
        } else {
            this.mTvReceiveMember.setVisibility(View.GONE);
        }
        VipLoadedListener vipLoadedListener = this.mListener;
        if (vipLoadedListener == null) {
            return;
        }
        vipLoadedListener.onShown();
    }

    public void setOnLoadedListener(VipLoadedListener vipLoadedListener) {
        this.mListener = vipLoadedListener;
    }

    /**
     * Serves inflation from XML and runs the same initViews as the code constructor.
     */
    public ReadVipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }
}
