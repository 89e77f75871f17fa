/*
 * Lists one of three kinds of records, chosen by the "type" intent extra, and loads them page by
 * page from the server. onCreate reads the type, sets the title and the list, then starts the
 * matching request, each with a callback object built from this activity. addZhoubianRecords and
 * addGuardRecords take one page of rows and append it to an accumulated list. They create the
 * adapter on the first page and refresh it afterwards. They advance pageNumber only when the page
 * had rows and set noMoreData on an empty page.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.adapter.GuardBuyRecordAdapter;
import com.zentadex.quatetix.adapter.ZhoubianRecordAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.ChargeRecord;
import com.zentadex.quatetix.entity.ZhoubianRecordInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ZhouBianRecordActivity extends BaseActivity {

	private ListView listView;

	private String pageName = "打赏记录";
	private List<ChargeRecord> chargeRecords = new ArrayList<ChargeRecord>();
	private List<BookDetail> bookDetails = new ArrayList<BookDetail>();
	private ZhoubianRecordAdapter zhoubianAdapter;
	private GuardBuyRecordAdapter guardBuyAdapter;
	/**
	 * Next page to request, starting at 1. It moves on only after a non-empty page, so an empty
	 * reply leaves it on the same page.
	 */
	private int pageNumber = 1;
	int recordCount;
	int pendingCount = 0;
	/**
	 * Set once a page comes back empty; nothing in this class clears it.
	 */
	boolean noMoreData = false;
	boolean loading = false;//是否正在请求数据
	int recordType = 0;//0周边购买记录  1守护记录  2解封记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zb_record_activity);
		// Defaults to 0 when the extra is missing; values other than 0, 1 and 2 get no title and
		// no request.
		recordType = getIntent().getIntExtra("type", 0);
		// initViews runs before any load so the title matches the type and listView exists by the
		// time the first page attaches an adapter.
		initViews();
		switch (recordType) {
			case 0:
				loadZhoubianRecords();
				break;
			case 1:
				loadGuardRecords();
				break;
			case 2:
				loadUnlockRecords();
				break;
		}
	}

	final void loadUnlockRecords() {
		loading = true;
		// Unlock records are requested with the BookStoreInfo entity class, like guard records,
		// but with their own callback; pageNumber selects the page.
		RequestManager.getInstance().request(ZhouBianRecordActivity.this, 0, ApiUrls.unlockRecordUrl(this, pageNumber),
				new UnlockRecordCallback(this, BookStoreInfo.class), false, true);
	}

	final void loadGuardRecords() {
		loading = true;
		RequestManager.getInstance().request(ZhouBianRecordActivity.this, 0, ApiUrls.guardRecordUrl(this, pageNumber),
				new GuardRecordCallback2(this, BookStoreInfo.class), false, true);
	}

	/**
	 * Appends one page to bookDetails. The adapter is built on the first call with recordType;
	 * later calls pass the same list and notify. Example: starting at page 1, pages of 20 and 20
	 * rows leave pageNumber at 3, then a 0-row page keeps it at 3 and sets noMoreData.
	 */
	protected void addGuardRecords(List<BookDetail> guardRecords) {
		bookDetails.addAll(guardRecords);
		if (!guardRecords.isEmpty()) {
			pageNumber++;
		}
		if (guardBuyAdapter == null) {
			guardBuyAdapter = new GuardBuyRecordAdapter(this, bookDetails, recordType);
			listView.setAdapter(guardBuyAdapter);
		} else {
			guardBuyAdapter.setData(bookDetails);
			guardBuyAdapter.notifyDataSetChanged();
		}
		if (guardRecords == null || guardRecords.size() == 0) {
			noMoreData = true;
		}
	}

	final void loadZhoubianRecords() {
		loading = true;
		RequestManager.getInstance().request(ZhouBianRecordActivity.this, 0, ApiUrls.zhoubianRecordUrl(this, pageNumber),
				new ZhoubianRecordCallback(this, ZhoubianRecordInfo.class), false, true);
	}

	/**
	 * Same paging and adapter rules as addGuardRecords, applied to chargeRecords and the type-0
	 * adapter.
	 */
	protected void addZhoubianRecords(List<ChargeRecord> zhoubianRecords) {
		chargeRecords.addAll(zhoubianRecords);
		if (!zhoubianRecords.isEmpty()) {
			pageNumber++;
		}
		if (zhoubianAdapter == null) {
			zhoubianAdapter = new ZhoubianRecordAdapter(this, chargeRecords);
			listView.setAdapter(zhoubianAdapter);
		} else {
			zhoubianAdapter.setData(chargeRecords);
			zhoubianAdapter.notifyDataSetChanged();
		}
		if (zhoubianRecords == null || zhoubianRecords.size() == 0) {
			noMoreData = true;
		}
	}

	private void initViews() {
		switch (recordType) {
			case 0:
				setTitleText("周边购买记录");
				break;
			case 1:
				setTitleText("守护记录");
				break;
			case 2:
				setTitleText("解封记录");
				break;
		}
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_record);
		listView.setOnScrollListener(new RecordScrollListener4(this));
	}

	@Override
	public void onClick(View v) {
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

}
