/*
 * Shows the user's exchanged products in a plain list with refresh and load-more turned off,
 * loading once through UserInfoPresenter when data is initialised. The presenter returns the list
 * through bindData. Tapping an incomplete item opens ExchangeJoyProductDialogFragment for that
 * item's type. Confirming checks the fields that type needs, then posts them with the gift id and
 * the session auth code to an endpoint chosen by type. After a submit the presenter calls
 * commitUserInfoSuccess, which dismisses the most recently shown dialog.
 */
package com.zentadex.quatetix.ui.activity.mine;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ExchangedProductView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.UserInfoPresenter;
import com.zentadex.quatetix.ui.adapter.MyExchangedJoyBeanProductAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.ExchangeJoyProductDialogFragment;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.UserSession;

public class MyExchangedJoyBeanProductActivity extends BaseRefreshLceActivity<List<MyExchangedJoyProductBean>,
        ExchangedProductView, UserInfoPresenter> implements ExchangedProductView {

    private MyExchangedJoyBeanProductAdapter mAdapter;
    /**
     * Holds the dialog from the latest showEditDialog call; commitUserInfoSuccess dismisses this
     * instance, so it must be assigned before any submit completes.
     */
    private ExchangeJoyProductDialogFragment mExchangeJoyProductDialogFragment;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty; bindData fills it later through refreshItems.
        return new MyExchangedJoyBeanProductAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void commitUserInfoSuccess() {
        // Only showEditDialog assigns this field, so this relies on a dialog having been shown
        // first.
        mExchangeJoyProductDialogFragment.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "我的抢兑";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // With both gestures off, the list loads only once, from initData.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The cast depends on getRecyclerAdapter returning the adapter built by bindAdapter.
        mAdapter = (MyExchangedJoyBeanProductAdapter) getRecyclerAdapter();
        mAdapter.setOnProfileClickListener(new MyExchangedJoyBeanProductAdapter.OnProfileClickListener() {
            // Taps on completed items do nothing; only incomplete items open the edit dialog.
            @Override
            public void onCompleteClick(MyExchangedJoyProductBean bean, int position) {

            }

            @Override
            public void onIncompleteClick(MyExchangedJoyProductBean bean, int position) {
                showEditDialog(bean);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle("我的抢兑")
                .build();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored, and every call fetches the whole list again.
        getPresenter().loadUserInfoData();
    }

    @Override
    public void bindData(List<MyExchangedJoyProductBean> exchangedJoyProductBeans) {
        // Replaces the adapter's entire contents with the presenter's result.
        mAdapter.refreshItems(exchangedJoyProductBeans);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Builds a new dialog for each tap, configured by the item's type. The confirm handler checks
     * the required fields in order and stops at the first empty one with a toast, leaving the
     * dialog open for correction. For example, a type 1 item with a phone and name but a blank
     * address shows the address toast and posts nothing. A type other than 1, 2 or 3 submits
     * nothing.
     */
    private void showEditDialog(MyExchangedJoyProductBean bean) {
        mExchangeJoyProductDialogFragment = ExchangeJoyProductDialogFragment.newInstance(bean.getType());
        mExchangeJoyProductDialogFragment.setOnConfirmCilckListener((phoneNumber, name, address, email) -> {
            // Type 1 needs phone, recipient name and address, all sent to update_gift_address.
            if (bean.getType() == 1) {
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(R.string.toast_phone_cannot_be_empty);
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showToast("收件人不能为空");
                    return;
                }

                if (StringUtils.isEmpty(address)) {
                    ToastUtils.showToast("地址不能为空");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("gift_id", bean.getGift_id());
                params.put("mobile", phoneNumber);
                params.put("name", name);
                params.put("address",address);
                // The auth code is read when the user confirms, so it reflects the session at that
                // moment.
                params.put("auth_code",UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_address",params);
            }else if (bean.getType() == 2){
                // Type 2 needs only the phone number; any name, address or email entered is not
                // sent.
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(R.string.toast_phone_cannot_be_empty);
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("gift_id", bean.getGift_id());
                params.put("mobile", phoneNumber);
                params.put("auth_code", UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_mobile",params);
            }else if (bean.getType() == 3){
                // email
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showToast("邮箱不能为空");
                    return;

                }
                // Type 3 sends only the gift id, email and auth code.
                HashMap<String, String> params = new HashMap<>();
                params.put("gift_id", bean.getGift_id());
                params.put("email", email);
                params.put("auth_code", UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_email",params);
            }
         });
        // Uses the tag exchange_joybean when adding the dialog to the fragment manager.
        mExchangeJoyProductDialogFragment.showDialog(getSupportFragmentManager(), "exchange_joybean");
    }
}
