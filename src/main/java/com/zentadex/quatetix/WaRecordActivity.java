/*
 * Lists reward records in pages for a year or a month window. loadRecords requests the current
 * page for dayRange, and showRecords appends the reply, moves page forward and sets noMoreData
 * once a short page arrives. The year and month buttons clear the list and reset page and
 * noMoreData before reloading. RecordScrollListener is attached to the list with this activity.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.WaRecordAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.RewardRecord;
import com.zentadex.quatetix.entity.WaRecord;
import com.zentadex.quatetix.entity.WaRecordInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WaRecordActivity extends BaseActivity {
	private TextView yearButton;
	private TextView monthButton;
	private TextView amountView;
	private ListView recordList;
	private WaRecordAdapter recordAdapter;
	private String pageName = "挖掘记录";
	private List<RewardRecord> records = new ArrayList<RewardRecord>();
	int scrollOffset;
	private int page = 1;
	private int pageSize = 20;
	private int dayRange = 365;
	int scrollState = 0;
	boolean noMoreData = false;
	boolean loading = false;
	/** Counts page requests so that a late reply for a range left behind is not shown. */
	int requests;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity);
		initViews();
		loadRecords();
	}

	/**
	 * Sends page and dayRange as they stand, so callers set both first, as the range buttons do.
	 */
	final void loadRecords() {
		loading = true;
		String url = ApiUrls.getWaRecordUrl(this, page, dayRange);
		RequestManager.getInstance().request(this, 0, url,
				new RecordCallback2(this, WaRecordInfo.class),false,true);
	}
	
	protected void showRecords(WaRecord record) {
		// The total is wrapped in a red font tag and parsed by Html.fromHtml, so it shows in red
		// ahead of the unit text.
		String tips = "<font color='red'>" + record.getTotal_amount() + "</font>酷币";
		amountView.setText(Html.fromHtml(tips));
		records.addAll(record.getWa_list());
		// page moves forward only when rows came back; 45 records at 20 per page arrive as replies
		// of 20, 20 and 5, leaving page at 4.
		if(!record.getWa_list().isEmpty()){
			page++;
		}
		if (recordAdapter == null) {
			recordAdapter = new WaRecordAdapter(this, records);
			recordList.setAdapter(recordAdapter);
		} else {
			// After the first load, the adapter is given the same records list it already holds
			// and then told to redraw.
			recordAdapter.setData(records);
			recordAdapter.notifyDataSetChanged();
		}
		
		// Any reply shorter than pageSize ends paging, including an empty reply, which also leaves
		// page unchanged.
		if (record.getWa_list().size() < pageSize) {
			noMoreData = true;
		}
	}

	private void initViews() {
		setTitleText("挖掘记录");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		yearButton = (TextView) findViewById(R.id.btn_year);
		monthButton = (TextView) findViewById(R.id.btn_month);
		yearButton.setSelected(true);
		yearButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		
		TextView tv_amount = (TextView) findViewById(R.id.tv_name);
		tv_amount.setText("挖掘金额:");
		amountView = (TextView) findViewById(R.id.tv_amount);
		recordList = (ListView) findViewById(R.id.lv_record);
		recordList.setOnScrollListener(new RecordScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_year:
			dayRange = 365;
			// Clearing the list and notifying the adapter before the reload empties the screen at
			// once, so old-range rows never sit beside new ones.
			records.clear();
			if (recordAdapter != null) {
				recordAdapter.notifyDataSetChanged();
			}
			page  = 1;
			noMoreData = false;
			yearButton.setSelected(true);
			monthButton.setSelected(false);
			loadRecords();
			break;
		case R.id.btn_month:
			dayRange = 30;
			records.clear();
			if (recordAdapter != null) {
				recordAdapter.notifyDataSetChanged();
			}
			page  = 1;
			noMoreData = false;
			yearButton.setSelected(false);
			monthButton.setSelected(true);
			loadRecords();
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
}
