/*
 * Crowdfunding tab for a fan circle: it shows the amount raised and the user's account, sends
 * donations, switches auto-seal on or off, and opens the record and charge screens. It works with
 * FancoilSealPresenter in both directions. The fragment calls loadSealData, donate,
 * openFancoilSeal, closeFancoilSeal and loadMyKubi, each with the circle's group id where one is
 * needed. The presenter answers through bindSealSetData, bindData, donateSuccess and
 * setFancoilSealOpen. The bean comes from the "detail" argument, and onCreate starts loading
 * before the views are bound.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.FancoilSealView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.FancoilSealPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.HistroyRecordActivity;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.SwitchButton;
import com.lzy.widget.HeaderScrollHelper;

import java.util.Map;

public class FanCoilRaiseFragment extends BaseMvpFragment<FancoilSealView, FancoilSealPresenter> implements HeaderScrollHelper.ScrollableContainer, FancoilSealView {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_raised)
    TextView mRaisedTv;
    @BindView(R.id.tv_account)
    TextView mAccountTv;
    @BindView(R.id.et_value)
    EditText mValueEt;
    @BindView(R.id.switch_auto_raise)
    SwitchButton mAutoRaiseSwithBtn;
    private FanCoilDetailBean mFanCoilDetailBean;
    private OnDonateListener mOnDonateListener;

    public static final FanCoilRaiseFragment newInstance(FanCoilDetailBean bean) {
        FanCoilRaiseFragment fragment = new FanCoilRaiseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建并绑定Presenter对象
     */
    @NonNull
    @Override
    public FancoilSealPresenter createPresenter() {
        // The presenter is built with the host activity as its context.
        return new FancoilSealPresenter(getActivity());
    }

    @Override
    protected String getPageName() {
        return "众筹";
    }

    /**
     * 获取当前 Fragment 对应的实时布局
     *
     * @return 布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan_coil_raise;
    }

    /**
     * 初始化 Views
     */
    @Override
    public void initContentView(View view) {
        setUpListener();
        fillWithData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFanCoilDetailBean = getArguments().getParcelable("detail");
        // A bean with fan coil info must be given to newInstance, because its group id is read
        // here. The seal request starts before the views are bound, which is why bindSealSetData
        // checks the switch for null.
        getPresenter().loadSealData(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
    }

    @Override
    public View getScrollableView() {
        return mScrollView;
    }

    @OnClick({R.id.btn_donate, R.id.tv_charge, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                Intent intent = new Intent();
                intent.setClass(getActivity(), HistroyRecordActivity.class);
                intent.putExtra("title", "众筹记录");
                // The record screen gets a fixed title and the group id for this circle.
                intent.putExtra("group_id", mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
            case R.id.tv_charge:
                ActivityNavigator.startActivityByClass(ChargeActivity.class);
                break;
            case R.id.btn_donate:
                donateNow();
                break;
        }
    }

    private void donateNow() {
        // Only an empty amount is caught here; any other text goes to the presenter unchanged.
        if (StringUtils.isEmpty(mValueEt.getText().toString())) {
            ToastUtils.showToast("赠送金额不能为空");
            return;
        }
        getPresenter().donate(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id(), mValueEt.getText().toString());
    }

    /**
     * Shows the values held in the bean; bindData can later replace the account text with a fresh
     * value.
     */
    private void fillWithData() {
        if (mFanCoilDetailBean == null) {
            return;
        }
        mRaisedTv.setText(mFanCoilDetailBean.getFanCoilInfoBean().getAmount());
        mAccountTv.setText(mFanCoilDetailBean.getMyAccount());
    }

    private void setUpListener() {
        // Turning the switch sends a request for the matching state, and setFancoilSealOpen then
        // sets the switch to the state the presenter reports.
        mAutoRaiseSwithBtn.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchButton view) {
                getPresenter().openFancoilSeal(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
            }

            @Override
            public void onClosed(SwitchButton view) {
                getPresenter().closeFancoilSeal(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
            }
        });
        // Event code 11 on the RxBus reloads the account. The subscription is passed to
        // addDisposable, and one more is added each time initContentView runs.
        addDisposable(RxBus.getDefault().toObservable(11)
                .subscribe(event -> getPresenter().loadMyKubi()));
    }

    public void refreshData(FanCoilDetailBean bean) {
        this.mFanCoilDetailBean = bean;
        fillWithData();
    }

    /**
     * 捐赠成功
     */
    @Override
    public void donateSuccess() {
        ToastUtils.showToast("捐赠成功");
        // Clears the amount so the same donation is not sent again by accident, then reloads the
        // account because the donation changed it.
        mValueEt.setText("");
        getPresenter().loadMyKubi();
        // A host that never set a listener still gets the toast and the account refresh.
        if (mOnDonateListener == null) {
            return;
        }
        mOnDonateListener.onDonated();
    }

    /**
     * 加载自动解封状态成功
     */
    @Override
    public void bindSealSetData(Map<String, Integer> map) {
        if (map instanceof Map) {
            if (mAutoRaiseSwithBtn != null) {
                // Only the value 1 for "is_auto_seal" turns the switch on; 0 or any other number
                // turns it off.
                mAutoRaiseSwithBtn.setOpened((map.get("is_auto_seal") == 1));
            }
        }
    }

    /**
     * 绑定账户信息成功
     */
    @Override
    public void bindData(String account) {
        mAccountTv.setText(account);
    }

    /**
     * Only one listener is held; a new call replaces the old one, and passing null turns the
     * callback off.
     */
    public void setOnDonateListener(OnDonateListener listener) {
        mOnDonateListener = listener;
    }

    @Override
    public void setFancoilSealOpen(boolean open) {
        // The switch is set to the confirmed state, and the toast says which state was set.
        mAutoRaiseSwithBtn.setOpened(open);
        if (open) {
            ToastUtils.showToast("设置自动解封成功");
        } else {
            ToastUtils.showToast("取消自动解封成功");
        }
    }

    /**
     * Tells the host that a donation went through, after the balance reload has been requested.
     */
    public interface OnDonateListener {
        void onDonated();
    }
}
