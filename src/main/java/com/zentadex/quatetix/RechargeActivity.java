/*
 * Lets the user pick a top-up amount from fixed buttons, choose one of three payment ways, and
 * submit a charge for an account name prefilled from the stored user. All clicks go through
 * onClick. It toggles the pay-way and extra-amount panels, sets payWay, or passes amount buttons
 * on to selectMoney. Pressing pay calls submitCharge, which sends the account to the server with a
 * PayCallback. The payBy* methods send the chosen amount with a code and set paying, which stops
 * payNow from submitting again. Page tracking for analytics starts in onResume and ends in
 * onPause.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class RechargeActivity extends BasePayActivity {

	/**
	 * These values are stored in payWay to record the chosen payment way; WAY_ALIPAY is the
	 * default.
	 */
	private static final int WAY_ALIPAY = 1;
	private static final int WAY_MMPAY = 2;
	private static final int WAY_QQWALLET = 3;

	private LinearLayout payWayLayout;
	private EditText accountEdit;
	private TextView moneyText, payWayText;
	private TextView otherButton;
	private View moreMoneyLayout;
	private ImageView payWayIcon;

	/**
	 * selectMoney reads each amount from its button's label text, so every label must be a whole
	 * number, optionally followed by 元.
	 */
	private int[] moneyButtonIds = new int[] { R.id.money1, R.id.money2,
			R.id.money3, R.id.money4, R.id.money5, R.id.money6, R.id.money7,
			R.id.money8, R.id.money9, R.id.money10, R.id.money11 };

	private int selectedMoney;
	int payWay = WAY_ALIPAY;

	private String pageName = "充值页面";

	/**
	 * Each payBy* method sets this to true and this class never clears it; while it is true,
	 * payNow shows a toast instead of submitting.
	 */
	boolean paying = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_activity);

		initViews();

	}

	private void initViews() {
		setTitleText("充值");

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		otherButton = (TextView) findViewById(R.id.tv_other);
		otherButton.setOnClickListener(this);

		moreMoneyLayout = findViewById(R.id.ll_moremoney);
		moneyText = (TextView) findViewById(R.id.tv_money);
		payWayText = (TextView) findViewById(R.id.tv_chargeway);
		payWayIcon = (ImageView) findViewById(R.id.iv_chargeway);
		payWayLayout = (LinearLayout) findViewById(R.id.ll_payway);

		findViewById(R.id.tv_changeway).setOnClickListener(this);
		findViewById(R.id.tv_alipay).setOnClickListener(this);
		findViewById(R.id.tv_mmpay).setOnClickListener(this);
		findViewById(R.id.tv_qqwallet).setOnClickListener(this);

		accountEdit = (EditText) findViewById(R.id.et_chargeaccount);

		// The stored user JSON must parse to a non-null User, or the next line throws.
		User u = JSON.parseObject(UserPrefs.getUserJson(this), User.class);
		accountEdit.setText(u.getV_user());

		for (int id : moneyButtonIds) {
			findViewById(id).setOnClickListener(this);
		}

		findViewById(R.id.tv_changeaccount).setOnClickListener(this);

		// Selecting the first amount at start means selectedMoney is never left at 0 when pay is
		// pressed.
		selectMoney(R.id.money1);

		findViewById(R.id.tv_paynow).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_changeaccount:
			accountEdit.requestFocus();
			// toggleSoftInput shows the keyboard when it is hidden, so the newly focused account
			// field can be typed into at once.
			InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.tv_changeway:
			if (payWayLayout.isShown()) {
				payWayLayout.setVisibility(View.GONE);
			} else {
				payWayLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_other:
			if (moreMoneyLayout.isShown()) {
				moreMoneyLayout.setVisibility(View.GONE);
				otherButton.setSelected(false);
			} else {

				moreMoneyLayout.setVisibility(View.VISIBLE);
				otherButton.setSelected(true);
			}
			break;
		case R.id.tv_paynow:
			payNow();
			break;
		case R.id.tv_alipay:
			payWay = WAY_ALIPAY;
			payWayText.setText("支付宝");
			payWayIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.alipay));
			payWayLayout.setVisibility(View.GONE);
			break;
		case R.id.tv_mmpay:
			payWay = WAY_MMPAY;
			payWayText.setText("微信支付");
			payWayIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.mmpay));
			payWayLayout.setVisibility(View.GONE);
			break;
		case R.id.tv_qqwallet:
			payWay = WAY_QQWALLET;
			payWayText.setText("QQ钱包");
			payWayIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.qqpay));
			payWayLayout.setVisibility(View.GONE);
			break;
		// Any other view is treated as an amount button; selectMoney changes nothing for ids not
		// in moneyButtonIds.
		default:
			selectMoney(v.getId());
			break;
		}

	}

	private void payNow() {
		if (!paying) {
			submitCharge();
		} else {
			showToast("正在支付中!", this);
		}
	}

	private void submitCharge() {
		// Only the account text is sent here; a payBy* method sends the amount later, together
		// with a code.
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.chargeAccount(this,
						accountEdit.getText().toString()),
				new PayCallback(this), false, true);
	}

	protected void payByAlipay(String code) {
		paying = true;
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.alipayCharge(this, code, selectedMoney
						+ ".00"), new AlipayCallback(this), false, true);
	}

	protected void payByWeixin(String code) {
		paying = true;
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.weixinCharge(this, code, selectedMoney
						+ ".00"), new WeixinPayCallback(this), false, true);
	}

	protected void payByQq(String code) {
		paying = true;
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.qqCharge(this, code, selectedMoney + ".00"),
				new QqPayCallback(this), false, true);
	}

	/**
	 * Marks only the matching button as selected and clears the others. For the label "50元" it
	 * strips 元, stores 50 in selectedMoney, and shows 50 yuan earning 5000 coins, because the coin
	 * count is the label text with "00" appended. A label that is not a plain integer after
	 * stripping makes parseInt throw.
	 */
	private void selectMoney(int id) {
		for (int i : moneyButtonIds) {
			if (id == i) {
				findViewById(i).setSelected(true);
				String ms = ((TextView) findViewById(id)).getText().toString();
				ms = ms.replace("元", "");
				selectedMoney = Integer.parseInt(ms);
				String ss = "本次充值<font color='red'>" + ms
						+ "</font>元，获得<font color='red'>" + ms
						+ "00</font>个酷币。";
				moneyText.setText(Html.fromHtml(ss));
			} else {
				findViewById(i).setSelected(false);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the keyboard when leaving, so it does not stay open over the next screen.
		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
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
