/*
 * A pay-to-listen dialog that shows a price and a listen button. The price arrives through
 * newInstance arguments and is read in onCreate, before the view exists. When the content is
 * initialised, the price is displayed and the user's balance is fetched asynchronously. If the
 * balance is below the price, the button is relabelled with the charge string. That label then
 * decides the tap: open ChargeActivity, or call the OnListenClickListener. The window covers the
 * whole screen, anchored to the bottom, with a translucent status bar.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import app.session.UserSession;

public class FanCoilListenAnswerDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_listen_now)
    TextView mListenNowTv;
    /**
     * If this is never set, tapping listen while affordable returns early and leaves the dialog
     * open.
     */
    private OnListenClickListener mOnListenClickListener;
    private MineModel mMineModel;
    private int mPrice;
    /**
     * Keeping the price in the arguments bundle, rather than a field, lets it survive fragment
     * recreation.
     */
    public static final FanCoilListenAnswerDialogFragment newInstance(int price) {
        FanCoilListenAnswerDialogFragment fragment = new FanCoilListenAnswerDialogFragment();
        Bundle b = new Bundle();
        b.putInt("price", price);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fan_coil_listen_answer;
    }

    @Override
    protected void initContentView(View view) {
        mPriceTv.setText(mPrice + "");
        getMyKubi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // Requires creation through newInstance, since getArguments() is used unchecked; a bundle
        // without the key yields a price of 0.
        mPrice = getArguments().getInt("price", 0);
        mMineModel = new MineModel();
    }

    /**
     * Parses the returned balance as an int and compares it with mPrice. For example, a price of
     * 30 with a balance of "20" relabels the button, while a balance of "30" leaves it as is.
     */
    private void getMyKubi() {
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(mMineModel.getMyKubi(authCode)
                .subscribe(myKubi -> {
                    int kubi = Integer.parseInt(myKubi);
                    if(kubi < mPrice) {
                        mListenNowTv.setText(getString(R.string.read_charge_label));
                    }
                }, throwable -> {
                    // A failed balance lookup leaves the button unchanged
                }));
    }

    /**
     * ll_content is registered so taps on the content area are consumed and fall to default, doing
     * nothing.
     */
    @OnClick({R.id.dismiss_view, R.id.tv_cancel, R.id.tv_listen_now, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss_view:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_listen_now:
                // The mode is inferred from the button's current label, so it depends on getMyKubi
                // having already finished.
                if(mListenNowTv.getText().toString().equals(getString(R.string.read_charge_label))) {
                    ActivityNavigator.startActivityByClass(ChargeActivity.class);
                    dismiss();
                } else {
                    if(mOnListenClickListener == null) return;
                    mOnListenClickListener.onListenClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setOnListenClickListener(OnListenClickListener onListenClickListener) {
        this.mOnListenClickListener = onListenClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        // Clearing the decor view padding lets the full-screen layout reach the window edges.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    public interface OnListenClickListener {
        void onListenClick();
    }
}
