/*
 * Hub for the user's coin balance. It shows the "money" string from the launching intent and opens
 * recharge or record screens from its rows. Three rows share ZhouBianRecordActivity and differ
 * only in the "type" extra: 1, 2, or none at all. Page time is reported to analytics in onResume
 * and onPause.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class KubiActivity extends BaseActivity{
	private String pageName = "酷币页面";//统计页面名称
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kubi_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("酷币");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_topay).setOnClickListener(this);
		findViewById(R.id.rl_payrecord).setOnClickListener(this);
		findViewById(R.id.rl_chargerecord).setOnClickListener(this);
		findViewById(R.id.rl_warecord).setOnClickListener(this);
		findViewById(R.id.rl_zbrecord).setOnClickListener(this);
		findViewById(R.id.rl_guardrecord).setOnClickListener(this);
		findViewById(R.id.rl_jfrecord).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_kubinum)).setText(getIntent().getStringExtra("money"));
	}

	@Override
	public void onClick(View v) {
		// One intent per click; each case below sets its target class and any extras before
		// starting it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_topay://充值
			intent.setClass(this, RechargeActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_chargerecord://充值记录
			intent.setClass(this, RechargeRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_payrecord:
			intent.setClass(this, PayRecordActivity.class);
			startActivity(intent);
			break;
		// Same screen as the two cases below, told apart only by the "type" extra (1 here, 2 for
		// the next case).
		case R.id.rl_guardrecord://守护记录
			intent.setClass(this, ZhouBianRecordActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.rl_jfrecord://积分记录
			intent.setClass(this, ZhouBianRecordActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		// Sends no "type" extra, unlike the two cases above, so the target sees no value for that
		// key.
		case R.id.rl_zbrecord://周边记录
			intent.setClass(this, ZhouBianRecordActivity.class);
			startActivity(intent);
			break;
			case R.id.rl_warecord://娃记录
				intent.setClass(this, WaRecordActivity.class);
				startActivity(intent);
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
	
}
