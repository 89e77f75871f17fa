/*
 * Requests filter groups from the server and shows them in a list through FilterAdapter. The
 * adapter reports each choice through onFilterSelected into a key-to-value map, and the done
 * button returns that map to the caller with result code 1. setupAdapter builds the list the first
 * time it is given data.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.FilterAdapter;
import com.zentadex.quatetix.entity.Filter;
import com.zentadex.quatetix.entity.FilterInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class FilterActivity extends BaseActivity implements FilterAdapter.FilterListener {

	private FilterAdapter adapter;
	private String filterOption1 = "0";
	private String filterOption2 = "0";
	private String filterOption3 = "3";
	private String filterOption4 = "0";
	/**
	 * Holds only keys the user has picked; picking again for the same key overwrites the earlier
	 * value.
	 */
	private HashMap<String, String> filters = new HashMap<String, String>();

	private String pageName = "FilterActivity";
	private ListView filterList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_activity);
		initViews();
		loadFilters();

	}

	private void loadFilters() {
		// The response goes to FilterInfoCallback, which parses it as FilterInfo.
		RequestManager.getInstance().request(this, 0, ApiUrls.getFilterUrl(this), new FilterInfoCallback(this, FilterInfo.class), false, true);

	}

	protected void setupAdapter(List<Filter> filterData) {
		// Later calls are ignored once an adapter exists, so the first data set is the one shown.
		if (adapter == null) {
			adapter = new FilterAdapter(this, filterData);
			adapter.setListener(this);
			filterList.setAdapter(adapter);
		}
	}

	private void initViews() {
		findViewById(R.id.tv_reset).setOnClickListener(this);
		findViewById(R.id.tv_done).setOnClickListener(this);
		filterList = (ListView) findViewById(R.id.lv_filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_done:
			Intent intent = new Intent();
			// HashMap is Serializable; the caller must check for result code 1 rather than
			// RESULT_OK, and the map is empty if nothing was picked.
			intent.putExtra("filter", filters);
			setResult(1, intent);
			this.finish();
			break;
		case R.id.tv_reset:
			// Reset refreshes the list rows and empties the collected map.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			filters.clear();
			break;
		default:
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
	public void onFilterSelected(String key, String value) {
		filters.put(key, value);
	}

}
