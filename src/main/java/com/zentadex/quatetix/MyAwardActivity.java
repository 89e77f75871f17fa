/*
 * Lists the user's prizes, with pull-to-refresh. loadAwards asks GiftApi for them and passes a
 * MyAwardCallback bound to this activity. showAwards replaces the list's adapter with a new one
 * for each result, rather than updating the old one.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.MyAwardAdapter;
import com.zentadex.quatetix.entity.RainGift;
import com.zentadex.quatetix.entity.RainGiftInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.GiftApi;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/** 我的奖品 */
public class MyAwardActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	private ListView awardList;
	private List<RainGift> awards;
	private MyAwardAdapter awardAdapter;
	private boolean loadingFlag;
	private String pageName = "我的活动奖品";
	private SwipeRefreshLayout refreshLayout;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_award_activity);
		initViews();
		loadAwards();
	}

	/** 创建数据 */
	private void loadAwards() {
		GiftApi.requestMyAwards(this,
				new MyAwardCallback(this, RainGiftInfo.class));
	}

	protected void showAwards(List<RainGift> data) {
		// Every result builds a fresh MyAwardAdapter around the given list.
		awardAdapter = new MyAwardAdapter(this, data);
		awardList.setAdapter(awardAdapter);
	}

	/** 绑定控件 */
	private void initViews() {
		setTitleText("我的奖品");
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        // The refresh spinner appears 24dp below the top of the layout.
        refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dip2px(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		awardList = (ListView) findViewById(R.id.lv);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// The spinner is stopped before the request is sent, so it does not wait for the response,
		// and each pull sends another request.
		refreshLayout.setRefreshing(false);
		loadAwards();
	}

}
