/*
 * Offers two screens chosen by the "type" extra, which defaults to 1. Mode 1 shows a grid of fixed
 * amounts and a buy button. Any other value shows a number field prefilled with the "ownnum" extra
 * and a start button. Both send ApiClient.diggerRequest for the "book" extra, with action 2 to buy
 * and action 1 to start.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.BuyAdapter;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.LoginUtil;
import com.umeng.analytics.MobclickAgent;

public class RightWaActivity extends BaseActivity {

	BuyAdapter buyAdapter;
	/**
	 * Fixed amounts shown in the buy grid; selectedAmount starts at the first of them and is the
	 * amount the buy button sends.
	 */
	int[] buyAmounts = { 20, 50, 100, 200, 500, 1000, 2000, 5000 };
	int selectedAmount = 20;
	private GridView buyGrid;
	TextView howMuchText;
	private EditText numberInput;

	private int mode;
	private static final int MODE_BUY = 0x65;
	private static final int MODE_START = 0x66;
	private View investLayout;
	private View buyLayout;
	private String ownNum;
	private int bookId;
	private String pageName = "RightWaActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rightwa_activity);
		mode = getIntent().getIntExtra("type", 1);
		ownNum = getIntent().getStringExtra("ownnum");
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
	}

	private void initViews() {
		investLayout = findViewById(R.id.ll_tou);
		buyLayout = findViewById(R.id.ll_buy);
		numberInput = (EditText) findViewById(R.id.et_tounum);
		buyGrid = (GridView) findViewById(R.id.gv_buy);
		howMuchText = (TextView) findViewById(R.id.tv_howmuch);
		// The price is the amount divided by 10 in integer arithmetic, so the initial amount of 20
		// shows 2.
		String tempString = "购买" + "<font color='red'>" + buyAmounts[0]
				+ "</font>" + "台，需要" + "<font color='red'>"
				+ buyAmounts[0] / 10 + "</font>" + "元";
		howMuchText.setText(Html.fromHtml(tempString));
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_buy).setOnClickListener(this);
		findViewById(R.id.tv_tou).setOnClickListener(this);
		findViewById(R.id.tv_bonusrecord).setOnClickListener(this);
		findViewById(R.id.tv_recharge).setOnClickListener(this);
		// Only one of the two layouts is made visible, and the grid adapter exists only in mode 1.
		if (mode == 1) {
			setTitleText("购买挖掘机");
			buyLayout.setVisibility(View.VISIBLE);
			buyAdapter = new BuyAdapter(this, buyAmounts);
			buyGrid.setAdapter(buyAdapter);
		} else {
			setTitleText("启动挖掘机");
			investLayout.setVisibility(View.VISIBLE);
			numberInput.setText(ownNum);
		}

		buyGrid.setOnItemClickListener(new BuyAmountItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_recharge:
			intent.setClass(this, RechargeActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_buy:
			buyAmount(selectedAmount);
			break;
		case R.id.tv_bonusrecord:
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.tv_tou:
			// Empty input sends 0. Text that Integer.parseInt rejects, such as "abc" or a number
			// beyond int range, shows a toast and leaves the switch without a request. Input of
			// "15" sends 15.
			int investNum = 0;
			if (!LoginUtil.isEmpty(numberInput.getText()
					.toString())) {
				try {
					investNum = Integer.parseInt(numberInput
							.getText().toString());
				} catch (Exception e) {
					showToast("输入有误", this);
					break;
				}
			}
			investAmount(investNum);
			break;
		default:
			break;
		}
	}

	/**
	 * Action 2 buys the given amount, and the callback keeps that amount.
	 */
	private void buyAmount(int num) {
		ApiClient.diggerRequest(this, 2, bookId, num,
				new BuyDiggerCallback(this, num));
	}

	private void investAmount(final int num) {
		ApiClient.diggerRequest(this, 1, bookId, num,
				new StartDiggerCallback(this, num));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard through the decor view's window token whenever the screen
		// pauses.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
