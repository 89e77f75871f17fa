/*
 * Shows a guild's records as a paged list split over two tabs. The selected tab sets isPayRecord,
 * which decides both the request URL and how the adapter renders rows. loadRecords asks for the
 * current pageIndex. onRecordsLoaded merges a returned page into the shared records list and moves
 * the page counter on. The loading flag, set in loadRecords, makes tab taps and pull-to-refresh
 * ignore input while a request is outstanding. Scrolling is handled by RecordScrollListener.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.GuildRecordAdapter;
import com.zentadex.quatetix.entity.GuildRecord;
import com.zentadex.quatetix.entity.GuildRecordInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 公会打赏记录
 */
public class GuildKubiRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	private String pageName = "打赏记录";//统计页面名称
	private ListView recordList;
	SwipeRefreshLayout refreshLayout;
	private String guildId;
	private boolean isPayRecord;
	private GuildRecordAdapter adapter;
	/**
	 * 1-based number of the next page to request; tab switches and refresh reset it to 1.
	 */
	private int pageIndex = 1;
	int tabIndex = 0;
	/**
	 * Set once a page comes back empty; reset on tab switch and refresh.
	 */
	boolean noMoreData = false;
	boolean loading = false;
	
	/**
	 * selectTab treats tv_zc as the non-pay tab and any other id here as the pay tab.
	 */
	private int[] tabIds = new int[] { R.id.tv_zc, R.id.tv_jl };
	private List<GuildRecord> records = new ArrayList<GuildRecord>();
	
	int recordCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guild_kubi_record_activity);
		guildId = getIntent().getStringExtra("guild");
		initViews();
		loadRecords();
	}
	

	/**
	 * Needs initViews to have run, since it uses refreshLayout. The flag and spinner are set
	 * before the request goes out, so the tab and refresh handlers see the load as running.
	 */
	final void loadRecords() {
		loading = true;
		refreshLayout.setRefreshing(true);
		RequestManager.getInstance().execute(this, 0, ApiUrls.getGuildRecords(this, guildId, pageIndex, isPayRecord), 
				new RecordListCallback(this, GuildRecordInfo.class), false, true);
	}

	protected void onRecordsLoaded(List<GuildRecord> list){
		// Clearing only for page 1 lets a refresh keep the old rows on screen until the new first
		// page arrives. Example: page 1 returns 20 rows, so records holds 20 and pageIndex becomes
		// 2. An empty page 2 then sets noMoreData and leaves pageIndex at 2.
		if(pageIndex == 1)
			records.clear();
		records.addAll(list);
		if(!list.isEmpty())
			pageIndex ++;
		else
			noMoreData = true;
		// The first result creates the adapter over the shared records list. Later results pass
		// the same list back and reapply the pay flag, because the tab may have changed since the
		// adapter was built.
		if(adapter == null){
			adapter = new GuildRecordAdapter(this, records, isPayRecord);
			recordList.setAdapter(adapter);
		}else{
			adapter.setData(records);
			adapter.setPay(isPayRecord);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		for(int id : tabIds)
			findViewById(id).setOnClickListener(this);
		// Runs before onCreate calls loadRecords, so the first load always fetches the tv_zc
		// (non-pay) list.
		selectTab(R.id.tv_zc);
		recordList = (ListView) findViewById(R.id.lv_record);
		recordList.setOnScrollListener(new RecordScrollListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);//设置进度条颜色
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);//设置下拉刷新事件
	}
	
	private void selectTab(int selectId) {
		for(int id : tabIds){
			if(id == selectId)
				findViewById(id).setSelected(true);
			else
				findViewById(id).setSelected(false);
		}
		// Any id other than tv_zc selects the pay records.
		if(selectId == R.id.tv_zc)
			isPayRecord = false;
		else
			isPayRecord = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_zc:
		case R.id.tv_jl://切换列表
			// Taps during a load are ignored. This keeps the tab, page counter and list from
			// changing under a request that is still running.
			if(!loading){
				pageIndex = 1;
				noMoreData = false;
				// The list is emptied and the adapter notified at once, so the old tab's rows
				// disappear before the new tab's first page arrives.
				records.clear();
				if(adapter != null)
					adapter.notifyDataSetChanged();
				selectTab(v.getId());
				loadRecords();
			}
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName); // 统计页面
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
		// Unlike a tab switch, the current rows are kept here. onRecordsLoaded replaces them when
		// page 1 comes back.
		if(!loading){
			pageIndex = 1;
			noMoreData = false;
			loadRecords();
		}
	}
}
