/*
 * Shows one kind of paged history list, chosen by the "title" intent extra: charge, reward, guard,
 * unseal, subscription or crowdfunding records. The title drives the adapter in bindAdapter, the
 * request in getDataFromNet and the parsing in fillWithData, so all three must agree when a kind
 * is added. refreshData resets mPage to 1 and loadMoreData increments it. bindData passes results
 * to fillWithData, which replaces the list on page 1, appends otherwise, and ends the refresh or
 * load-more state. The year/month tabs, shown only for charge and reward records, switch mTimeType
 * and start a refresh.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChargeRecordTotalBean;
import com.zentadex.quatetix.model.bean.GuardRecordBean;
import com.zentadex.quatetix.model.bean.RewardRecordTotalBean;
import com.zentadex.quatetix.model.bean.SealRecordBean;
import com.zentadex.quatetix.model.bean.TabEntity;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.JsonDataPresenter;
import com.zentadex.quatetix.ui.adapter.ChargeRecordAdapter;
import com.zentadex.quatetix.ui.adapter.GuardRecordAdapter;
import com.zentadex.quatetix.ui.adapter.RewardRecordAdapter;
import com.zentadex.quatetix.ui.adapter.SealRecordAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import app.mvp.DataView;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 记录列表页面，包括充值记录，打赏记录，守护记录，解封记录，订阅记录，众筹记录
 * <p>
 * {@link #mTitle} 标题，用于标识是什么类型的记录
 * {@link #mGroupId} 众筹记录才需要的group_id
 */
public class HistroyRecordActivity extends BaseRefreshLceActivity<JsonElement, DataView<JsonElement>, JsonDataPresenter> implements DataView<JsonElement> {

    @BindView(R.ViewIds.tv_error)
    TextView mErrorTv;
    @BindView(R.ViewIds.tv_operation)
    TextView mOperationTv;
    @BindView(R.ViewIds.tab_layout)
    CommonTabLayout mTabLayout;

    private String mTitle;
    private String mGroupId;
    /**
     * Tab labels; index 0 maps to time type "365" and index 1 to "30" in the tab listener.
     */
    private String[] mTitles = {"本年", "本月",};
    /**
     * Time range sent only with charge and reward requests; starts at the first tab's value.
     */
    private String mTimeType = "365";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page counter starting at 1; page 1 makes the next result replace the list, and any higher
     * page appends.
     */
    private int mPage = 1;
    /**
     * Same object as the adapter from bindAdapter, kept with the CommonAdapter type for
     * refreshItems and loadMoreItems.
     */
    private CommonAdapter mCommonAdapter;

    @Override
    protected String getPageName() {
        return "记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_histroy;
    }

    @Override
    public void initContentView() {
        // Extras are read before super.initContentView() so mTitle and mGroupId are already set
        // when the adapter is fetched below and any request is made.
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mGroupId = intent.getStringExtra("group_id");

        super.initContentView();

        // Triggers the initial load through the refresh layout.
        getRefreshLayout().autoRefresh();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The cast requires every adapter bindAdapter can return to be a CommonAdapter.
        mCommonAdapter = (CommonAdapter) getRecyclerAdapter();
        if ("充值记录".equals(mTitle) || "打赏记录".equals(mTitle)) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        // Tab entities are added for every title, even when the tab layout is hidden.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A new range needs a fresh list, so a refresh is started instead of appending.
                mTimeType = position == 0 ? "365" : "30";
                getRefreshLayout().autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mTitle)
                .build();
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Each title gets its own row adapter; an unmatched or missing title falls back to the
        // charge adapter.
        if ("充值记录".equals(mTitle)) return new ChargeRecordAdapter(this, new ArrayList());
        if ("打赏记录".equals(mTitle)) return new RewardRecordAdapter(this, new ArrayList());
        if ("守护记录".equals(mTitle)) return new GuardRecordAdapter(this, new ArrayList());
        if ("解封记录".equals(mTitle)) return new SealRecordAdapter(this, new ArrayList());
        // Subscription rows are raw JSON objects, and each must carry book_name, buy_at,
        // chapter_name and amount; the amount is shown with the "酷币" suffix.
        if ("订阅记录".equals(mTitle)) return
                new CommonAdapter(this, R.layout.item_reward_record, new ArrayList<>()) {
                    @Override
                    protected void convert(ViewHolder holder, Object o, int position) {
                        JsonElement jsonElement = (JsonElement) o;
                        holder.setText(R.ViewIds.tv_payname, jsonElement.getAsJsonObject().get("book_name").getAsString());
                        holder.setText(R.ViewIds.tv_paytime, jsonElement.getAsJsonObject().get("buy_at").getAsString());
                        holder.setText(R.ViewIds.tv_chapter, jsonElement.getAsJsonObject().get("chapter_name").getAsString());
                        holder.setText(R.ViewIds.tv_paymoney, jsonElement.getAsJsonObject().get("amount").getAsString() + "酷币");
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        // Rows bind straight from getDatas(), so convert receives the JsonElement
                        // that fillWithData stored.
                        convert((ViewHolder) holder, getDatas().get(position), position);
                    }
                };
        // Crowdfunding rows reuse the reward row layout and show user_name, created_at and an
        // amount labelled by its type.
        if ("众筹记录".equals(mTitle))
            return new CommonAdapter(this, R.layout.item_reward_record, new ArrayList<>()) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    JsonElement jsonElement = (JsonElement) o;
                    holder.setText(R.ViewIds.tv_payname, jsonElement.getAsJsonObject().get("user_name").getAsString());
                    holder.setText(R.ViewIds.tv_paytime, jsonElement.getAsJsonObject().get("created_at").getAsString());

                    // Type 1 reads as "使用" and any other value as "投入", e.g. type 2 with amount 30
                    // shows "投入30酷币".
                    int type = jsonElement.getAsJsonObject().get("type").getAsInt();
                    holder.setText(R.ViewIds.tv_paymoney, (type == 1 ? "使用" : "投入") + jsonElement.getAsJsonObject().get("amount").getAsString() + "酷币");
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    convert((ViewHolder) holder, getDatas().get(position), position);
                }
            };
        return new ChargeRecordAdapter(this, new ArrayList());
    }


    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Every initial or retried load starts over at page 1, whatever pullToRefresh says.
        refreshData(true);
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        // The page resets before the request so fillWithData treats the result as a replacement.
        mPage = 1;
        getDataFromNet();
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page advances before the request so fillWithData appends the result.
        mPage += 1;
        getDataFromNet();
    }

    private void getDataFromNet() {

        // Charge and reward requests take the tab's time range, guard, unseal and subscription
        // requests take only the page, and crowdfunding also needs mGroupId. An unmatched title
        // sends nothing.
        if ("充值记录".equals(mTitle)) {
            getPresenter().loadJsonData(mTimeType, mPage);
        } else if ("打赏记录".equals(mTitle)) {
            getPresenter().loadJsonPage(mTimeType, mPage);
        } else if ("守护记录".equals(mTitle)) {
            getPresenter().loadJsonList(mPage);
        } else if ("解封记录".equals(mTitle)) {
            getPresenter().loadJsonItem(mPage);
        } else if ("订阅记录".equals(mTitle)) {
            getPresenter().loadJsonResult(mPage);
        } else if ("众筹记录".equals(mTitle)) {
            getPresenter().loadJsonDetail(mGroupId, mPage);
        }

    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        mOperationTv.setText("");
        // A failed load-more steps the page back so the same page is requested next time.
        if (mPage > 1) mPage -= 1;
    }


    @Override
    public void bindData(JsonElement data) {
        fillWithData(data);
    }

    @Override
    public JsonDataPresenter createPresenter() {
        return new JsonDataPresenter(this);
    }


    /**
     * 根据不同的标题，分开来处理网络数据
     */
    private void fillWithData(JsonElement jsonElement) {

        // Charge and reward responses carry a total count, so paging ends once the adapter holds
        // that many rows. For example, with a count of 45, load-more is disabled once the appended
        // pages bring the item count to 45.
        if ("充值记录".equals(mTitle)) {
            ChargeRecordTotalBean chargeRecordTotalBean = JsonUtils.fromJson(jsonElement.toString(), ChargeRecordTotalBean.class);
            // A zero count shows a toast and ends both refresh and load-more, marking load-more as
            // having no more data; the current list is left unchanged.
            if (chargeRecordTotalBean.getCount() == 0) {
                ToastUtils.show("没有充值记录");
                finishRefresh();
                finishLoadMore(true);
                return;
            }
            if (chargeRecordTotalBean.getCharge_list() == null) return;
            if (mPage == 1) {
//                            刷新数据，Adapter更换它持有的数据源，然后更新
                mCommonAdapter.refreshItems(chargeRecordTotalBean.getCharge_list());
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(chargeRecordTotalBean.getCharge_list());
                finishLoadMore();
//                当已经存在的item个数不小于总数据个数的时候，要禁用掉加载更多
                if (mCommonAdapter.getItemCount() >= chargeRecordTotalBean.getCount()) {
                    finishLoadMore(true);
                }

            }

        } else if ("打赏记录".equals(mTitle)) {
            RewardRecordTotalBean rewardRecordTotalBean = JsonUtils.fromJson(jsonElement.toString(), RewardRecordTotalBean.class);
            if (rewardRecordTotalBean.getCount() == 0) {
                ToastUtils.show("没有打赏记录");
                finishRefresh();
                finishLoadMore(true);
                return;
            }
            if (rewardRecordTotalBean.getReward_list() == null) return;
            if (mPage == 1) {
//                            刷新数据，Adapter更换它持有的数据源，然后更新
                mCommonAdapter.refreshItems(rewardRecordTotalBean.getReward_list());
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(rewardRecordTotalBean.getReward_list());
                finishLoadMore();
//                当已经存在的item个数不小于总数据个数的时候，要禁用掉加载更多
                if (mCommonAdapter.getItemCount() >= rewardRecordTotalBean.getCount()) {
                    finishLoadMore(true);
                }

            }

        } else if ("守护记录".equals(mTitle)) {
//                        守护记录返回的json是一个数组
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            // Each element is parsed on its own; one that parses to null drops the whole page
            // without touching the list.
            if (jsonArray == null) return;
            ArrayList<GuardRecordBean> guardRecordBeans = new ArrayList<>();
            for (JsonElement jsonElement1 : jsonArray) {
                GuardRecordBean guardRecordBean = JsonUtils.fromJson(jsonElement1.toString(), GuardRecordBean.class);
                if (guardRecordBean == null) return;
                guardRecordBeans.add(guardRecordBean);
            }
//                        加载更多时，条目数不是20的整数倍说明没有更多数据，就禁用掉加载更多
            if (mPage == 1) {
                mCommonAdapter.refreshItems(guardRecordBeans);
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(guardRecordBeans);
                finishLoadMore();
                // For example, 20 + 20 = 40 rows keeps load-more on, while 20 + 13 = 33 rows or an
                // empty page turns it off. A final page of exactly 20 leaves load-more on until an
                // empty page arrives.
                if (guardRecordBeans.isEmpty() || mCommonAdapter.getItemCount() % 20 != 0) {
                    finishLoadMore(true);
                }
            }
        } else if ("解封记录".equals(mTitle)) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            // Same parsing and paging rules as guard records, with SealRecordBean rows.
            if (jsonArray == null) return;
            ArrayList<SealRecordBean> sealRecordBeans = new ArrayList<>();
            for (JsonElement jsonElement1 : jsonArray) {
                SealRecordBean sealRecordBean = JsonUtils.fromJson(jsonElement1.toString(), SealRecordBean.class);
                if (sealRecordBean == null) return;
                sealRecordBeans.add(sealRecordBean);
            }
            if (mPage == 1) {
                mCommonAdapter.refreshItems(sealRecordBeans);
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(sealRecordBeans);
                finishLoadMore();
                if (sealRecordBeans.isEmpty() || mCommonAdapter.getItemCount() % 20 != 0) {
                    finishLoadMore(true);
                }
            }
        } else if ("订阅记录".equals(mTitle)) {
            // Subscription and crowdfunding rows are kept as raw JSON elements for the anonymous
            // adapters from bindAdapter, with the same multiple-of-20 end check.
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            if (jsonArray == null) return;
            ArrayList<JsonElement> strings = new ArrayList<>();
            for (JsonElement jsonElement1 : jsonArray) {
                strings.add(jsonElement1);
            }
            if (mPage == 1) {
                mCommonAdapter.refreshItems(strings);
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(strings);
                finishLoadMore();
                if (strings.isEmpty() || mCommonAdapter.getItemCount() % 20 != 0) {
                    finishLoadMore(true);
                }
            }

        } else if ("众筹记录".equals(mTitle)) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            if (jsonArray == null) return;
            ArrayList<JsonElement> strings = new ArrayList<>();
            for (JsonElement jsonElement1 : jsonArray) {
                strings.add(jsonElement1);
            }
            if (mPage == 1) {
                mCommonAdapter.refreshItems(strings);
                finishRefresh();
            } else {
                mCommonAdapter.loadMoreItems(strings);
                finishLoadMore();
                if (strings.isEmpty() || mCommonAdapter.getItemCount() % 20 != 0) {
                    finishLoadMore(true);
                }
            }

        }
    }

}
