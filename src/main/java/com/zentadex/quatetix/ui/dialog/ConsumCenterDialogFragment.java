/*
 * Sets up a payment sheet. onCreate reads the amount string and numeric type from the arguments,
 * maps the number back to ConsumType and creates a MineModel. initContentView then picks the
 * caption from that type, shows the amount and starts the balance fetch. Pay-row taps pass a
 * ConanPayChannel to the listener. A background tap calls onCloseRequested and dismisses, and the
 * charge link dismisses and opens ChargeActivity.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.quatetix.payframework.config.ConanPayChannel;

import app.session.UserSession;

/**
 * Payment sheet that shows the amount to pay and the balance from getMyKubi, then hands the
 * chosen pay channel to the listener. Paying itself happens outside this dialog.
 */
public class ConsumCenterDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rl_dialog_bg)
    View mContentView;
    @BindView(R.id.tv_type)
    TextView mTypeTv;
    @BindView(R.id.tv_money)
    TextView mMoneyTv;
    @BindView(R.id.tv_kubi)
    TextView mKubiTv;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.rl_qqpay)
    RelativeLayout rlQqpay;

    /**
     * Shown as given in the amount TextView; it is never parsed.
     */
    private String mToChargeString;
    private ConsumType mConsumType;
    private MineModel mMineModel;
    private OnPayClickedListener mOnPayClicked;

    /**
     * The int in each constant is what goes into the Bundle, and onCreate maps 0, 1 and 2 back
     * with its own if-chain, so the two must change together.
     */
    public enum ConsumType {
        ConsumTypeGuard(0), ConsumTypeReward(1), ConsumTypeMember(2);
        public final int consumType;

        ConsumType(int consumType) {
            this.consumType = consumType;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_consum_center;
    }

    /**
     * Stores the type's int rather than the enum, which onCreate converts back.
     */
    public static final ConsumCenterDialogFragment newInstance(String toChargeString, ConsumType type) {
        ConsumCenterDialogFragment dialogFragment = new ConsumCenterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("charge_string", toChargeString);
        int consumType = type.consumType;
        bundle.putInt("consum_type", consumType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    /**
     * Registers the subscription with addDisposable. The null check covers a result that arrives
     * after the views are unbound. Errors are ignored, which leaves the balance text as the layout
     * sets it.
     */
    public void getMyKubi() {
        addDisposable(mMineModel.getMyKubi(UserSession.getInstance().getAuthCode())
                .subscribe(myKubiBase -> {
                            if (mKubiTv != null)
                                mKubiTv.setText(myKubiBase);
                        }
                        , throwable -> {
                        }));
    }

    public OnPayClickedListener getOnPayClicked() {
        return mOnPayClicked;
    }

    @Override
    protected void initContentView(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.setLayoutParams(params);
        // Needs consum_type to be 0–2, otherwise mConsumType stays null and switching on it throws
        // NullPointerException.
        switch (mConsumType) {
            case ConsumTypeGuard:
                mTypeTv.setText("本次守护需支付");
                break;
            case ConsumTypeReward:
                mTypeTv.setText("本次打赏需支付");
                break;
            case ConsumTypeMember:
                mTypeTv.setText("本次购买会员需支付");
                break;
        }
        mMoneyTv.setText(mToChargeString);
        getMyKubi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mToChargeString = getArguments().getString("charge_string");
        // getInt returns 0 for a missing key, which maps to ConsumTypeGuard.
        int consumType = getArguments().getInt("consum_type");
        if (consumType == 0)
            mConsumType = ConsumType.ConsumTypeGuard;
        if (consumType == 1)
            mConsumType = ConsumType.ConsumTypeReward;
        if (consumType == 2)
            mConsumType = ConsumType.ConsumTypeMember;

        mMineModel = new MineModel();
    }

    @OnClick({R.id.rl_alipay, R.id.rl_qqpay, R.id.rl_wxpay})
    public void onViewClicked(View view) {
        // With no listener, pay-row taps do nothing and the sheet stays open.
        if (mOnPayClicked == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_alipay:
                mOnPayClicked.onPayChannelSelected(ConanPayChannel.channelAliPay);
                break;
            case R.id.rl_wxpay:
                mOnPayClicked.onPayChannelSelected(ConanPayChannel.channelWxPay);
                break;
            case R.id.rl_qqpay:
                mOnPayClicked.onPayChannelSelected(ConanPayChannel.channelQQPay);
                break;
        }
    }

    /**
     * ll_container has no case, so its taps do nothing here, but binding it makes it clickable, so
     * taps inside the sheet are taken by it and do not reach rl_dialog_bg and close the dialog.
     */
    @OnClick({R.id.rl_dialog_bg, R.id.ll_container, R.id.tv_charge})
    void onViewClilced(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_bg:
                // Without a listener a background tap neither notifies nor dismisses.
                if (mOnPayClicked == null) return;
                mOnPayClicked.onCloseRequested();
                dismiss();
                break;
            case R.id.tv_charge:
                // Dismisses before navigating and does not call onCloseRequested.
                dismiss();
                ActivityNavigator.startActivityByClass(ChargeActivity.class);
                break;
        }
    }

    public void setOnPayClicked(OnPayClickedListener onPayClicked) {
        mOnPayClicked = onPayClicked;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public interface OnPayClickedListener {
        void onPayChannelSelected(ConanPayChannel channel);

        /**
         * Called only from the background tap, just before the dialog dismisses itself.
         */
        void onCloseRequested();
    }

}
