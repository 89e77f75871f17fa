/*
 * Asks the user to pay for a track before listening, in a bottom dialog built from a TrackBaseInfo
 * passed through newInstance. initViews picks the title, price, balance and main button text from
 * the track's VIP flag, subscribe type and member status, and it runs again on every resume.
 * Button taps go through onViewClicked, which requires a listener and a logged-in user. From there
 * it toggles auto-buy, opens the membership screen, or calls operation to open charging, open the
 * membership screen, or ask the SubscribeListener to buy the book or subscribe to the chapter.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;

import app.session.UserSession;

public class ListenSubscribeDialogFragment extends BaseDialogFragment {
    @BindView(R.ViewIds.ll_content)
    View mContentView;
    @BindView(R.ViewIds.tv_title)
    TextView mTitleTv;
    @BindView(R.ViewIds.tv_price)
    TextView mPriceTv;
    @BindView(R.ViewIds.tv_balance)
    TextView mBalanceTv;
    @BindView(R.ViewIds.tv_subscribe_label)
    TextView mSubscribeTv;
    @BindView(R.ViewIds.btn_open_member)
    TextView mOpenMemberTv;
    @BindView(R.ViewIds.btn_auto_subscribe)
    ImageButton mAutoSubscribeBtn;
    @BindView(R.ViewIds.btn_operate)
    TextView mOperateBtn;
    private TrackBaseInfo mTrackInfo;
    private ListenSubscribeDialogFragment.SubscribeListener mOnSubscribeListener;

    /**
     * VIP tracks show only the title and an open-now button, with all price details hidden. For
     * other tracks, subscribe type 4 means buying the whole book and any other type means a single
     * chapter; type 6 also reveals the open-member button. Members see the member price fields
     * instead of the normal ones. Example: a member with type 4, a member total price of 30 and a
     * balance of 20 gets 20 < 30, so the button asks for a charge.
     */
    private void initViews() {
        if (mTrackInfo == null) {
            return;
        }
        if (mTrackInfo.isVip()) {
            mTitleTv.setText(getString(R.string.string_play_vip_book_label));
            mOperateBtn.setText(R.string.open_right_now);
            mPriceTv.setVisibility(View.GONE);
            mBalanceTv.setVisibility(View.GONE);
            mSubscribeTv.setVisibility(View.GONE);
            mAutoSubscribeBtn.setVisibility(View.GONE);
            return;
        }

        if (mTrackInfo.getSubscribeType() == 4) {
            mTitleTv.setText(getString(R.string.string_play_subscribe_book_label));
            mOperateBtn.setText(getString(R.string.string_buy_book));
            mSubscribeTv.setVisibility(View.GONE);
            mAutoSubscribeBtn.setVisibility(View.GONE);
        } else {
            mTitleTv.setText(getString(R.string.string_play_subscribe_label));
        }

        if (mTrackInfo.getSubscribeType() == 6) {
            mOpenMemberTv.setVisibility(View.VISIBLE);
        }

        int price;
        if (mTrackInfo.isUserIsMember()) {
            if (mTrackInfo.getSubscribeType() == 4) {
                price = mTrackInfo.getMemberTotalPrice();
            } else {
                price = mTrackInfo.getMemberChapterPrice();
            }
        } else {
            if (mTrackInfo.getSubscribeType() == 4) {
                price = mTrackInfo.getTotalPrice();
            } else {
                price = mTrackInfo.getChapterPrice();
            }
        }
        mPriceTv.setText("价格：" + price + "酷币" + (mTrackInfo.isUserIsMember() ? "(会员价)" : ""));
        mBalanceTv.setText("余额：" + mTrackInfo.getBalance() + "酷币");

        mAutoSubscribeBtn.setSelected(mTrackInfo.getIsAutoBuy() == 1);

        // The text set here also decides what operation does, because operation compares the
        // button text against the charge label string.
        if (mTrackInfo.getBalance() < price) {
            mOperateBtn.setText(R.string.read_charge_label);
        } else {
            mOperateBtn.setText(R.string.string_subscribe_listen_chapter);
        }
    }

    /**
     * The track travels as a Parcelable argument under "trackInfo", which onCreate reads back.
     * Fragment arguments survive recreation, so the dialog gets the track again when it is
     * recreated.
     */
    public static final ListenSubscribeDialogFragment newInstance(TrackBaseInfo trackBaseInfo) {
        ListenSubscribeDialogFragment dialogFragment = new ListenSubscribeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trackInfo", trackBaseInfo);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The checks run in a fixed order: VIP tracks go to the membership screen first, a charge
     * button then opens charging, and only after that is the listener asked to buy or subscribe.
     * Every path closes the dialog with state loss allowed. This method is reached only through
     * onViewClicked, which has already returned when no listener is set.
     */
    private void operation() {
        if (mTrackInfo.isVip()) {
            Intent intent = new Intent(getContext(), MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
            intent.putExtra("extra_params", "from=read-subscribe");
            ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
            dismissAllowingStateLoss();
            return;
        }
        if (getString(R.string.read_charge_label).equals(mOperateBtn.getText().toString())) {
            ActivityNavigator.startActivityByClass(ChargeActivity.class);
            dismissAllowingStateLoss();
            return;
        }

        if (mTrackInfo.getSubscribeType() == 4) {
            mOnSubscribeListener.onBuyBook();
        } else {
            mOnSubscribeListener.onSubscribe(mTrackInfo.getTrackId());
        }

        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_listen_subscribe;
    }

    @Override
    protected void initContentView(View view) {
        // Lifts the content by the navigation bar height so the buttons are not covered. The
        // layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        params.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mContentView.setLayoutParams(params);

        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Design_BottomSheetDialog);
        // getArguments must be non-null here, so the dialog has to be created through newInstance.
        mTrackInfo = getArguments().getParcelable("trackInfo");
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    @OnClick(R.ViewIds.empty_view)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnSubscribeListener(ListenSubscribeDialogFragment.SubscribeListener onSubscribeListener) {
        mOnSubscribeListener = onSubscribeListener;
    }

    public void setTrackInfo(TrackBaseInfo trackInfo) {
        mTrackInfo = trackInfo;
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

    @OnClick({R.ViewIds.btn_auto_subscribe, R.ViewIds.btn_open_member, R.ViewIds.btn_operate})
    public void onViewClicked(View view) {
        // With no listener, every button, auto-buy included, does nothing. Logged-out users are
        // sent to one-click login, and the dialog closes before any button action runs.
        if (mOnSubscribeListener == null) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            dismissAllowingStateLoss();
            return;
        }
        switch (view.getId()) {
            case R.ViewIds.btn_auto_subscribe:
                // The toggled state is reported right away, and the dialog stays open.
                mAutoSubscribeBtn.setSelected(!mAutoSubscribeBtn.isSelected());
                mOnSubscribeListener.onAutoBuyChanged(mAutoSubscribeBtn.isSelected());
                break;
            case R.ViewIds.btn_operate:
                operation();
                break;
            case R.ViewIds.btn_open_member:
                Intent intent = new Intent(getContext(), MemberActivity.class);
                intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
                intent.putExtra("extra_params", "from=read-subscribe");
                ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public interface SubscribeListener {
        void onSubscribe(Long trackId);

        void onAutoBuyChanged(boolean selected);

        void onBuyBook();
    }
}
