/*
 * Author menu with two entries. "My works" opens MyAllWorkActivity, and the money entry opens
 * EasyWebActivity with a type extra of 8. Page time is reported to analytics between onResume and
 * onPause.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class ImAuthorActivity extends BaseActivity{
	private String pageName = "作者页面";//统计页面名称
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imauthor_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("作者");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_mymoney).setOnClickListener(this);
		findViewById(R.id.tv_mywork).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A fresh intent is made on every click, but it gets a target only in the two navigation
		// cases; for back it is dropped.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_mywork:
			intent.setClass(this, MyAllWorkActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_mymoney:
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("type", 8);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * onPageStart here pairs with onPageEnd in onPause, so each visit is timed once under
	 * pageName.
	 */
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
