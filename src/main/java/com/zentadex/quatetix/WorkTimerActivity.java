/*
 * Sets whether a work is published on a timer, and at which date and hour. The "isTimer", "date"
 * and "hour" extras seed the fields, defaulting to today in GMT+8 and hour 10. initViews parses
 * the date into year, month and day and builds a dialog with a DatePicker and an hour PickerView.
 * When the timer is on, both the done button and leaving the screen require the time to be at
 * least one hour ahead. finish returns the timer flag, a zero-padded date and the hour.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WorkTimerActivity extends BaseActivity {
	
	private String pageName = "关于页面";
	
	private boolean timerEnabled;
	private TextView timeView;
	private View timeRow;
	private View noSetRow;
	private View setRow;
	
	Dialog pickerDialog;
	private View pickerView;
	private PickerView hourPicker;
	DatePicker datePicker;
	int year;
	int month;
	int day;
	String hour;
	private String date;
	
	List<String> hours = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_timer_activity);
		timerEnabled = getIntent().getBooleanExtra("isTimer", false);
		date = getIntent().getStringExtra("date");
		hour = getIntent().getStringExtra("hour");
		if (StringUtils.isEmpty(date)) {
			Time now = new Time("GMT+8");
			now.setToNow();
			// Time.month is 0-based, hence the +1; months and days are not padded here, which the
			// split in initViews accepts.
			date = now.year + "-" + (now.month + 1) + "-" + now.monthDay;
		}
		if (StringUtils.isEmpty(hour)) {
			hour = "10";
		}
		// One dialog is created here and reused each time the time row is tapped.
		pickerDialog = new AlertDialog.Builder(this).create();
		initViews();
	}

	private void initViews() {
		setTitleText("定时发布设置");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_no_set).setOnClickListener(this);
		findViewById(R.id.rl_set).setOnClickListener(this);
		timeView = (TextView) findViewById(R.id.tv_time);
		pickerView = View.inflate(getApplicationContext(),
				R.layout.date_time_picker,
				null);
		pickerView.findViewById(R.id.tv_done).setOnClickListener(this);
		datePicker = (DatePicker) pickerView.findViewById(R.id.new_act_date_picker);
		int custYear;
		int custMonth;
		int custDay;
		// Expects three dash-separated integers, year first; parseInt accepts both "3" and "03".
		String[] strDate = date.split("-");
		custYear = Integer.parseInt(strDate[0]);
		custMonth = Integer.parseInt(strDate[1]);
		custDay = Integer.parseInt(strDate[2]);
		year = custYear;
		month = custMonth;
		day = custDay;
		// DatePicker takes a 0-based month, so one is subtracted, while the month field stays
		// 1-based for the strings built later.
		datePicker.init(custYear,
				custMonth-1,
				custDay,
				new DateChangedListener(this));
		hourPicker = (PickerView) pickerView.findViewById(R.id.hour_pv);
		// Thirteen entries, i from 0 to 12, giving hours "10" through "22".
		for (int i = 0; i < 13; i++) {
			hours.add(new StringBuilder().append(i+10).toString());
		}
		hourPicker.setData(hours, hour);
		hourPicker.setOnSelectListener(new HourSelectListener(this));
		timeRow = findViewById(R.id.rl_time);
		timeRow.setOnClickListener(this);
		noSetRow = findViewById(R.id.rl_no_set);
		setRow = findViewById(R.id.rl_set);
		noSetRow.setSelected(!timerEnabled);
		setRow.setSelected(timerEnabled);
		if (timerEnabled) {
			timeRow.setVisibility(View.VISIBLE);
		} else {
			timeRow.setVisibility(View.GONE);
		}
		timeView.setText(new StringBuilder().append(date).append(" ").append(hour).append(":00").toString());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.iv_back:
			// Checked only when the timer is on; 60*60*1000 is 3,600,000 ms, one hour, so a time
			// 59 minutes ahead is refused.
			if (timerEnabled && StringUtils.toMillis(new StringBuilder().append(year).append("-").append(month)
					.append("-").append(day).append(" ").append(hour).append(":00:00").toString())
					- System.currentTimeMillis() < 60*60*1000) {
				showToast("定时时间必须超过当前时间1小时以后", this);
			} else {
				finish();
			}
			break;
		case R.id.rl_no_set:
			// Toggling the timer does not validate; the check happens on done and on leaving.
			noSetRow.setSelected(true);
			setRow.setSelected(false);
			timeRow.setVisibility(View.GONE);
			timerEnabled = false;
			break;
		case R.id.rl_set:
			setRow.setSelected(true);
			noSetRow.setSelected(false);
			timeRow.setVisibility(View.VISIBLE);
			timerEnabled = true;
			break;
		case R.id.rl_time:
			 showPickerDialog();
			break;
		case R.id.tv_done:
			long time1 = StringUtils.toMillis(new StringBuilder().append(year).append("-").append(month)
					.append("-").append(day).append(" ").append(hour).append(":00:00").toString());
			if (time1 - System.currentTimeMillis() < 60*60*1000) {
				showToast("定时时间必须超过当前时间1小时以后", this);
			} else {
				// Pads month and day to two digits for display: month 3, day 5 shows "-03-05", and
				// month 11, day 7 shows "-11-07". The dialog closes only when the time passes the
				// check.
				if (month<10) {
					if (day>=10) {
						timeView.setText(new StringBuilder().append(year).append("-0").append(month)
								.append("-").append(day).append(" ").append(hour).append(":00").toString());
					} else {
						timeView.setText(new StringBuilder().append(year).append("-0").append(month)
								.append("-0").append(day).append(" ").append(hour).append(":00").toString());
					}
				} else {
					if (day>=10) {
						timeView.setText(new StringBuilder().append(year).append("-").append(month)
								.append("-").append(day).append(" ").append(hour).append(":00").toString());
					} else {
						timeView.setText(new StringBuilder().append(year).append("-").append(month)
								.append("-0").append(day).append(" ").append(hour).append(":00").toString());
					}
				}
				pickerDialog.dismiss();
			}
			break;
		}
	}
	
	private void showPickerDialog() {
		// show() comes first so that the dialog is created, and then the picker view replaces its
		// default content.
		pickerDialog.show();
		pickerDialog.setContentView(pickerView);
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
	public void onBackPressed() {
		// Routes the back key through the back icon's branch, so the one-hour check also applies
		// there.
		onClick(findViewById(R.id.iv_back));
	}
	
	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("isTimer", timerEnabled);
		if (month<10) {
			if (day>=10) {
				intent.putExtra("date", new StringBuilder().append(year).append("-0").append(month)
						.append("-").append(day).toString());
			} else {
				intent.putExtra("date", new StringBuilder().append(year).append("-0").append(month)
						.append("-0").append(day).toString());
			}
		} else {
			if (day>=10) {
				intent.putExtra("date", new StringBuilder().append(year).append("-").append(month)
						.append("-").append(day).toString());
			} else {
				intent.putExtra("date", new StringBuilder().append(year).append("-").append(month)
						.append("-0").append(day).toString());
			}
		}
		intent.putExtra("hour", hour);
		setResult(1, intent);
		super.finish();
	}
}
