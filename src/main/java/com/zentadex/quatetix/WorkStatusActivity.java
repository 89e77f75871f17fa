/*
 * Switches one work between serializing and finished. The current state arrives as "isfinish" and
 * marks the matching row. Tapping the other row sends an update request with the current
 * isFinished value; tapping the row already selected does nothing. The back icon returns
 * isFinished under "isFinish".
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class WorkStatusActivity extends BaseActivity {
	
	private String pageName = "";

	View noEndView;
	View endView;
	boolean isFinished;
	private String bookId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_status_activity);
		isFinished = getIntent().getBooleanExtra("isfinish", false);
		bookId = getIntent().getStringExtra("book");
		initViews();
	}

	private void initViews() {
		setTitleText("作品状态");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		noEndView = findViewById(R.id.rl_no_end);
		endView = findViewById(R.id.rl_end);
		noEndView.setOnClickListener(this);
		endView.setOnClickListener(this);
		noEndView.setSelected(!isFinished);
		endView.setSelected(isFinished);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.iv_back:
			// Only this path sets a result; the system back key finishes with no data, which the
			// settings screen ignores.
			Intent intent = new Intent();
			intent.putExtra("isFinish", isFinished);
			// Result code 1, not RESULT_OK; the caller checks only that data is non-null.
			setResult(1, intent);
			finish();
			break;
		case R.id.rl_no_end:
			// Sends a request only when the tapped row differs from the current state.
			if (isFinished) {
				updateWorkStatus();
			}
			break;
		case R.id.rl_end:
			if (!isFinished) {
				updateWorkStatus();
			}
			break;
		}
	}

	private void updateWorkStatus() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.updateWorkStatus(this, bookId, isFinished),
				new StatusUpdateCallback(this), false, true);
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
