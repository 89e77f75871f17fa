/*
 * Shows one daily bean product passed in through the intent and lets the user exchange it through
 * ExchangePresenter. initData reads the parcelable "daily_product" extra, and initContentView,
 * initNavigation and the click handler all read that field. When the extra is absent the texts
 * stay unset, the title is the plain "豆子兑换" and clicks do nothing.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ExchangePresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.quatetix.mvp.MvpView;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 兑换每日乐豆productbean活动
 */
public class ExchangeDialyJoyBeanProductActivity extends BaseMvpActivity<MvpView, ExchangePresenter> implements MvpView {

    @BindView(R.ViewIds.tv_bean_num)
    TextView mBeanNumTv;
    @BindView(R.ViewIds.tv_rules)
    TextView mRulesTv;


    /**
     * Null until initData runs, and stays null if the intent carries no "daily_product" extra.
     */
    private JoyDailyProductBean mJoyDailyProductBean;

    @Override
    protected String getPageName() {
        return "豆子兑换";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialy_exchange;
    }

    @Override
    public void initContentView() {

        if (mJoyDailyProductBean == null)return;

        // The bean count gets the "欢乐豆" suffix, e.g. a count of 50 shows as "50欢乐豆".
        mBeanNumTv.setText(mJoyDailyProductBean.getBean() + "欢乐豆");
        mRulesTv.setText(mJoyDailyProductBean.getRule());
    }

    @Override
    public void initData() {
        super.initData();
        mJoyDailyProductBean =  getIntent().getParcelableExtra("daily_product");
    }

    @Override
    public void initNavigation() {
        // The title appends the product name to "豆子兑换" only when a product is present.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mJoyDailyProductBean == null ? "豆子兑换" : "豆子兑换" + mJoyDailyProductBean.getName())
                .build();
    }

    @Override
    public ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }


    @OnClick(R.ViewIds.tv_change)
    public void onViewClicked() {
        if (mJoyDailyProductBean == null)return;

        // Only the product id is sent to the presenter's exchange call; the rest of the bean is
        // used for display.
        getPresenter().exchange(mJoyDailyProductBean.getId());
    }
}
