/*
 * Shows one daily gift taken from the "daily" extra, with its bean cost and rules, and lets the
 * user trade beans for it. confirmExchange first asks the user. exchangeGift, which has package
 * access, sends the request for the gift's id and hands the reply to GiftDetailCallback.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentadex.quatetix.entity.DailyGift;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class DailyGiftDetailActivity extends BaseActivity {

	private String pageName = "";

	/**
	 * The default instance is replaced in onCreate before anything reads it.
	 */
	private DailyGift gift = new DailyGift();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_gift_detail_activity);
		// gift is replaced by the "daily" extra. This must happen before initViews(),
		// which reads it.
		gift = (DailyGift) getIntent().getSerializableExtra("daily");
		initViews();		
	}

	private void initViews() {
		// The title and labels are filled once from gift; they are not refreshed later.
		setTitleText("豆子兑" + gift.getName());
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_bean_num)).setText(gift.getBean()+"欢乐豆");
		((TextView) findViewById(R.id.tv_rules)).setText(gift.getRule());
		findViewById(R.id.tv_change).setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {	
		switch(v.getId()){
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_change:
			confirmExchange();
			break;
		}
	}
	
	/**
	 * Package access rather than private, so other classes in the package can reach it; nothing in
	 * this class calls it.
	 */
	final void exchangeGift() {
		String url = ApiUrls.getExchangeGiftUrl(this, gift.getId());
		RequestManager.getInstance().request(
				this,
				0,
				url,
				new GiftDetailCallback(this), false, true);
	}
	
	private void confirmExchange(){
		// One listener handles both the confirm and the cancel button.
		ExchangeConfirmListener dialogListener = new ExchangeConfirmListener(this);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("是否兑换？");
		alert.setPositiveButton("确定", dialogListener);
		alert.setNegativeButton("取消", dialogListener);
		alert.create().show();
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
