/*
 * Shows a monthly book ranking. The "type" extra chooses the title and is passed into the request.
 * The list loads for the current date on start. The calendar button opens a year-and-month picker
 * in a reused dialog, and its done button rebuilds the month string and reloads. A pull to refresh
 * reloads the same month unless a load is already running, and showBooks puts each result into the
 * list.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ClassifyListAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DevilNutRankActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	private String pageName = "";

	SwipeRefreshLayout refreshLayout;

	private ListView listView;

	private TextView monthText, yearText;

	ClassifyListAdapter adapter = null;
	private int type;
	/**
	 * Set by loadRank; onRefresh does nothing while it is true. Nothing in this class clears it.
	 */
	boolean loading = false;

	Dialog dialog;

	private View pickerView;
	DatePicker datePicker;
	/**
	 * Year and 1-based month used by tv_done; within this class they are assigned only in
	 * initViews.
	 */
	int year, monthNumber;
	/**
	 * Period sent to the server: first the current date string, later the formatted pick.
	 */
	String month;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devil_nut_rank_activity);
		type = getIntent().getIntExtra("type", 0);
		dialog = new AlertDialog.Builder(this).create();
		initViews();

		month = StringUtils.getCurrentDate();
		loadRank(month);
	}

	void showBooks(List<BookDetail> data) {
		if (adapter == null) {
			// The adapter is created on the first result with a third argument of 2, then reused
			// with new data.
			adapter = new ClassifyListAdapter(this, data, 2);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(data);
			adapter.notifyDataSetChanged();
		}
		// Each new result scrolls back to the top.
		listView.setSelection(0);
	}

	private void initViews() {
		if (type == 0) {
			setTitleText("恶魔果实榜");
		} else {
			setTitleText("新书恶魔果实榜");
		}

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setProgressViewOffset(false, 0,
				DisplayUtils.dip2px(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_bang);
		monthText = (TextView) findViewById(R.id.tv_month);
		yearText = (TextView) findViewById(R.id.tv_year);

		String today = StringUtils.getCurrentDate();

		// Expects a dash-separated date whose first two parts are year and month; a part such as
		// "07" parses to 7, so the month label has no leading zero.
		String[] timeArray = today.split("-");

		year = Integer.parseInt(timeArray[0]);
		monthNumber = Integer.parseInt(timeArray[1]);

		monthText
				.setText(String.valueOf(Integer.parseInt(timeArray[1])));
		yearText.setText("月/" + timeArray[0]);

		// Inflated once and reused each time the picker opens; the hour picker is hidden because
		// only a month is chosen.
		pickerView = View.inflate(getApplicationContext(),
				R.layout.date_time_picker, null);

		pickerView.findViewById(R.id.tv_done).setOnClickListener(this);
		pickerView.findViewById(R.id.hour_pv).setVisibility(View.GONE);

		datePicker = (DatePicker) pickerView
				.findViewById(R.id.new_act_date_picker);
		if (datePicker != null) {
			// hide the day spinner so only year and month can be picked
			try {
				// Hides the third spinner (the day) by reaching into the picker's inner views.
				// Those layouts differ across platform versions, so any failure is ignored and the
				// day stays visible.
				ViewGroup mSpinners = (ViewGroup) ((ViewGroup) datePicker
						.getChildAt(0)).getChildAt(0);
				mSpinners.getChildAt(2).setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}

		// DatePicker months start at 0, hence monthNumber - 1. The day is fixed at 15 because it
		// is hidden.
		datePicker.init(year, monthNumber - 1, 15,
				new RankDateChangedListener(this));

		findViewById(R.id.iv_calendar).setOnClickListener(this);

		listView.setOnItemClickListener(new BookItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_calendar:
			showPicker();
			break;
		case R.id.tv_done:
			monthText.setText(String.valueOf(monthNumber));
			yearText.setText("月/" + year);
			dialog.dismiss();

			// Single-digit months are zero-padded: month 3 gives year + "-03", month 11 gives year
			// + "-11".
			month = "";
			if (monthNumber < 10) {
				month = year + "-0" + monthNumber;
			} else {
				month = year + "-" + monthNumber;
			}
			loadRank(month);
			break;

		}
	}

	private void showPicker() {
		// show() comes before setContentView so the dialog's own content does not replace
		// pickerView.
		dialog.show();
		dialog.setContentView(pickerView);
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

	private void loadRank(String time) {
		// Shows the refresh spinner and blocks swipe reloads while loading is true.
		loading = true;
		refreshLayout.setRefreshing(true);
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getDevilNutRankUrl(this, time,
						type), new RankCallback(this, BookStoreInfo.class), false, true);
	}

	@Override
	public void onRefresh() {
		if (!loading) {
			loadRank(month);
		}
	}
}
