/*
 * Shows the user's bean balance above a three-column grid of daily products, followed by pages of
 * exchangeable products, and runs product exchange through UserProductPresenter. initData and
 * refreshData ask the presenter for user info and the products map. The presenter answers through
 * bindData, bindDailyProducts and bindAllProducts, and the two product callbacks append a section
 * to the shared SectionedRecyclerViewAdapter. loadMoreData raises mPage and requests the next
 * page, which arrives as another section. Tapping a product stores it in mExchangedProductBean
 * before exchangeProduct is called, so exchangeProductSuccess and its confirm dialog read that
 * stored bean to decide which contact details to submit.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.JoyProductView;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.model.bean.JoyProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.UserProductPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.section.JoyBeanDialySection;
import com.zentadex.quatetix.ui.adapter.section.JoyBeanProductSection;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.ExchangeJoyProductDialogFragment;
import com.zentadex.quatetix.utils.FontUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.UserSession;

public class JoyBeanActivity extends BaseRefreshLceActivity<String,JoyProductView, UserProductPresenter> implements JoyProductView {
    @BindView(R.id.tv_bean)
    TextView mBeanTv;
    /**
     * Assigned in initContentView from getRecyclerAdapter(). The span lookup and every bind
     * callback dereference it, so it must be set before layout or data arrive.
     */
    private SectionedRecyclerViewAdapter mAdapter;
    /**
     * The product whose exchange was last requested. exchangeProductSuccess and the confirm
     * listener read it, so a second tap before success replaces it.
     */
    private JoyProductBean mExchangedProductBean;
    /**
     * Page index for loadAllProducts. It starts at 1, refreshData resets it, and bindAllProducts
     * treats any value above 1 as a load-more response.
     */
    private int mPage=1;
    /**
     * Kept so commitUserInfoSuccess can dismiss the dialog that collected the contact details.
     */
    private ExchangeJoyProductDialogFragment mExchangeJoyProductDialogFragment;
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new SectionedRecyclerViewAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // The grid is three spans wide, which is why getSpanSize returns 3 for full-width rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Daily product items take one column each; headers and other items span the whole row.
                if(mAdapter.getSectionItemViewType(position)!=SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER){
                    // Only non-header positions reach this lookup, so the section found owns an
                    // item row.
                    Section section=mAdapter.getSectionForPosition(position);
                    if(section instanceof JoyBeanDialySection){
                        return 1;
                    }
                }
                return 3;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_joybean;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.joybean_title);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        FontUtils.setTypeface(mBeanTv,"fonts/DIN-Bold.otf");
        // The cast holds because bindAdapter creates a SectionedRecyclerViewAdapter.
        mAdapter=(SectionedRecyclerViewAdapter) getRecyclerAdapter();
        recyclerView.setBackgroundResource(R.color.bg_content);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load sends the same two requests as a refresh, and the isPullToRefresh flag is
        // not used.
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v-> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.joybean_title))
                .build();

    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // Results come back asynchronously through bindData and the bind*Products callbacks, not
        // as return values.
        getPresenter().loadUserInfo();
        getPresenter().loadProductsMap();
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is raised before the request, so the first load-more asks for page 2.
        mPage++;
        getPresenter().loadAllProducts(mPage);
    }

    @Override
    public void refreshData(boolean isRetryRequest) {
        super.refreshData(isRetryRequest);
        // Paging is reset and every section is dropped before reloading. Without this, the
        // reloaded sections would be appended after the old ones.
        mPage=1;
        mAdapter.removeAllSections();
        getPresenter().loadUserInfo();
        getPresenter().loadProductsMap();
    }
    @OnClick(R.id.tv_howget)
    public void onViewClicked() {
        Intent intent = new Intent(this, EasyWebActivity.class);
        intent.putExtra("url", "https://m.novelapp.example/app/land?target=bean_help");
        ActivityNavigator.startActivityWithIntent(EasyWebActivity.class,intent);

    }

    @Override
    public UserProductPresenter createPresenter() {
        return new UserProductPresenter(this);
    }

    @Override
    public void bindData(String s) {
        // A null or empty balance string is shown as 0.
        mBeanTv.setText(StringUtils.isEmpty(s)?"0":s);

    }
    @Override
    public void bindDailyProducts(List<JoyDailyProductBean> mProducts) {
        // Each call appends a new section, so earlier ones must be cleared first, as refreshData
        // does.
        JoyBeanDialySection section=new JoyBeanDialySection(this,mProducts);
        mAdapter.addSection(section);
    }

    @Override
    public void bindAllProducts(List<JoyProductBean> mProducts) {
        // A null or empty page adds no section, which avoids an empty block in the grid.
        if(mProducts!=null&&mProducts.size()>0){
            JoyBeanProductSection section=new JoyBeanProductSection(this,mProducts);
            // The tapped product is remembered first, because exchangeProductSuccess takes no
            // parameter and reads it from the field.
            section.setListener(bean->{
                mExchangedProductBean = bean;
                getPresenter().exchangeProduct(bean.getGift_id());
            });
            mAdapter.addSection(section);
        }
        // Only load-more pages notify the adapter and finish the footer here. The first page
        // relies on showContent for both.
        if(mPage>1){
            mAdapter.notifyDataSetChanged();
            finishLoadMore();
            // When a later page comes back empty, for example page 3 with no items,
            // finishLoadMore(true) is called in addition to the plain call above.
            if(mProducts==null||mProducts.size()==0){
                finishLoadMore(true);
            }
        }
    }

    @Override
    public void exchangeProductSuccess() {
        // Type 0 needs no contact details, so no dialog is shown. Types 1, 2 and 3 select which
        // fields are checked below.
        if(mExchangedProductBean.getType()== 0)return;
        mExchangeJoyProductDialogFragment=ExchangeJoyProductDialogFragment.newInstance(mExchangedProductBean.getType());
        // A failed check only shows a toast and returns, so the dialog stays open for correction.
        // It is dismissed only in commitUserInfoSuccess.
        mExchangeJoyProductDialogFragment.setOnConfirmCilckListener((String phone, String receiver, String address,String email) -> {
            // Type 1 requires phone, receiver and address. Each request below carries the gift id
            // and the session auth code.
            if (mExchangedProductBean.getType() == 1) {
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToastRes(R.string.toast_phone_cannot_be_empty);
                    return;
                }
                if (StringUtils.isEmpty(receiver)) {
                    ToastUtils.showToastRes(R.string.toast_receiver_cannot_be_empty);
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.showToastRes(R.string.toast_address_cannot_be_empty);
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("gift_id", mExchangedProductBean.getGift_id());
                params.put("mobile", phone);
                params.put("name", receiver);
                params.put("address", address);
                params.put("auth_code", UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_address", params);
            } else if (mExchangedProductBean.getType() == 2) {
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToastRes(R.string.toast_phone_cannot_be_empty);
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("gift_id", mExchangedProductBean.getGift_id());
                params.put("mobile", phone);
                params.put("auth_code", UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_mobile", params);
            } else if (mExchangedProductBean.getType() == 3) {
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showToastRes(R.string.toast_mail_cannot_be_empty);
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("gift_id", mExchangedProductBean.getGift_id());
                params.put("email", email);
                params.put("auth_code", UserSession.getInstance().getAuthCode());
                getPresenter().commitUserInfo("user/update_gift_email", params);
            }
        });
        mExchangeJoyProductDialogFragment.showDialog(getSupportFragmentManager(),"exchange_joybean");

    }

    @Override
    public void commitUserInfoSuccess() {
        ToastUtils.showToast(getString(R.string.toast_commit_success));
        // The dialog is closed only after the server accepts the details.
        mExchangeJoyProductDialogFragment.dismiss();
    }

    @Override
    public void showContent() {
        super.showContent();
        // Sections are added without per-item notifications, so the whole data set is refreshed
        // here before the refresh indicator is stopped.
        mAdapter.notifyDataSetChanged();
        finishRefresh();
    }
}
