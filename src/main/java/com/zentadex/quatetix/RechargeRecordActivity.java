/*
 * Shows the user's charge history for the last 365 or 30 days in a paged list. loadRecords
 * requests the current page for dayRange with a RecordCallback. showRecords appends each reply to
 * charges, advances page, and sets noMoreData when a page comes back short. A RecordScrollListener
 * is attached to the list for scroll handling. The year and month buttons clear the list, reset
 * paging and reload for the new range.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.RechargeRecordAdapter;
import com.zentadex.quatetix.entity.Charge;
import com.zentadex.quatetix.entity.ChargeRecord;
import com.zentadex.quatetix.entity.ChargeRecordInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {

	private TextView yearButton, monthButton;
	private RechargeRecordAdapter recordAdapter;
	private ListView recordList;
	private TextView totalAmountText;
	int pendingCount;

	private String pageName = "充值记录";

	/**
	 * The next page to request, starting at 1; showRecords advances it only when a reply contains
	 * rows.
	 */
	private int page = 1;
	/**
	 * How many days back the records cover; the year and month buttons switch it between 365 and
	 * 30.
	 */
	private int dayRange = 365;// 365,30

	private List<Charge> charges = new ArrayList<Charge>();

	int scrollCount = 0;
	boolean noMoreData = false;
	boolean loading = false;
	/** Counts page requests so that a late reply for a range left behind is not shown. */
	int requests;

	private int pageSize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity);

		initViews();

		loadRecords();

	}

	final void loadRecords() {

		// Marks a request as in flight; this class does not clear it.
		loading = true;
		RequestManager.getInstance().request(this, 0,
				ApiUrls.chargeRecord(this, page, dayRange),
				new RecordCallback(this, ChargeRecordInfo.class), false, true);

	}

	protected void showRecords(ChargeRecord record) {

		// Rows are appended so earlier pages stay in the list, while the total-amount label is
		// replaced with each reply's total.
		charges.addAll(record.getCharge_list());
		if (!record.getCharge_list().isEmpty())
			page++;
		String ts = "<font color='red'>" + record.getTotal_amount1() + "</font>元";
		totalAmountText.setText(Html.fromHtml(ts));

		// The adapter is created on the first reply and reused afterwards with the same charges
		// list.
		if (recordAdapter == null) {
			recordAdapter = new RechargeRecordAdapter(this, charges);
			recordList.setAdapter(recordAdapter);
		} else {
			recordAdapter.setData(charges);
			recordAdapter.notifyDataSetChanged();
		}

		// A page shorter than pageSize means no more rows. For example, 20 rows keeps noMoreData
		// false and page moves to 2, while 7 rows sets it true.
		if (record.getCharge_list().size() < pageSize) {
			noMoreData = true;
		}

	}

	private void initViews() {

		setTitleText("充值记录");

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		yearButton = (TextView) findViewById(R.id.btn_year);
		monthButton = (TextView) findViewById(R.id.btn_month);
		yearButton.setSelected(true);

		yearButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);

		recordList = (ListView) findViewById(R.id.lv_record);

		recordList.setOnScrollListener(new RecordScrollListener(this));

		totalAmountText = (TextView) findViewById(R.id.tv_amount);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_year:
			dayRange = 365;
			// Clears the rows, refreshes any existing adapter, and resets page and noMoreData
			// before loading, so the new range starts empty from page 1.
			charges.clear();
			if (recordAdapter != null) recordAdapter.notifyDataSetChanged();
			page = 1;
			noMoreData = false;

			yearButton.setSelected(true);
			monthButton.setSelected(false);

			loadRecords();
			break;
		case R.id.btn_month:
			dayRange = 30;
			charges.clear();
			if (recordAdapter != null) recordAdapter.notifyDataSetChanged();
			page = 1;
			noMoreData = false;

			yearButton.setSelected(false);
			monthButton.setSelected(true);

			loadRecords();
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

}
