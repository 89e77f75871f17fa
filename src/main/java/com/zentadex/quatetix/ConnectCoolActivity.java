/*
 * Contact page with a back icon and a call entry that opens a confirmation dialog, tracked in
 * Umeng analytics under its title.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

public class ConnectCoolActivity extends BaseActivity {

	private String title = "联系墨阁";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connectcool_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("联系墨阁");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_call).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_call:
			showCallDialog();
			break;
		default:
			break;
		}
	}

	
	@Override
	public void onResume(){
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(title);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(title);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	/**
	 * 确认对话框
	 */
	protected void showCallDialog() {
		// The dialog can't be cancelled, so it closes only through one of its two buttons.
		// CallConfirmListener and CallCancelListener, both bound to this activity, handle those
		// buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("拨打电话010-55501234")
		.setCancelable(false)
				.setPositiveButton("确定", new CallConfirmListener(this))
				.setNegativeButton("取消", new CallCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
