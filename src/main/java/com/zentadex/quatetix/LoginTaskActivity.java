/*
 * Daily login reward screen. It lights the first N of seven day icons from the stored sign-in
 * count, and it sets the claim button from whether the stored last-claim date equals today.
 * initViews draws this state and then sends the reward request at once. The claim button sends the
 * same request again, and RewardClaimCallback handles each reply.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 每日登录奖励
 */
public class LoginTaskActivity extends BaseActivity {
	/**
	 * Index-aligned with dayIcons: icon i goes into view i. Both hold seven entries, matching the
	 * cap in showSignDays.
	 */
	int[] dayViewIds = new int[] { R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5,
			R.id.iv_6, R.id.iv_7 };
	int[] dayIcons = new int[] { R.drawable.l_1, R.drawable.l_2, R.drawable.l_3, R.drawable.l_4,
			R.drawable.l_5, R.drawable.l_6, R.drawable.l_7 };
	TextView claimButton;
	String pageName = "LoginTaskActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logintask_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("每日登录奖励");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		claimButton = (TextView) findViewById(R.id.tv_pick);
		// Starts hidden. showSignDays sets its state and text.
		claimButton.setVisibility(View.GONE);
		claimButton.setOnClickListener(this);
		showSignDays();
		// The reward request goes out as soon as the screen opens, before any tap.
		claimReward(UserPrefs.getUserId(this));
	}

	final void showSignDays() {
		// Capped at 7 to keep the index in range. Example: 3 days replaces icons 0 to 2, and 10
		// days replaces all seven. Zero or a negative count leaves every default image.
		int days = UserPrefs.getSignDays(this) < 7 ? UserPrefs.getSignDays(this) : 7;
		for (int i = 0; i < days; i++)
			((ImageView) findViewById(dayViewIds[i])).setImageDrawable(getResources().getDrawable(
					dayIcons[i]));
		
		// Today is formatted in the device's default time zone and compared as a string. Only an
		// exact match with the stored date marks today as already claimed.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if(!UserPrefs.getLastClaimDate(this).equals(today)){
			claimButton.setSelected(true);
			claimButton.setClickable(true);
			claimButton.setText("领取");
		}else{
			claimButton.setSelected(false);
			claimButton.setClickable(false);
			claimButton.setText("已领取");
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_pick://领取
			claimReward(UserPrefs.getUserId(this));
			break;

		default:
			break;
		}
	}

	/**
	 * Sends the reward-list request; the reply goes to RewardClaimCallback.
	 */
	protected void claimReward(String userId) {
		RequestManager.getInstance().execute(LoginTaskActivity.this, 0, ApiUrls.getRewardList(this), 
				new RewardClaimCallback(this), false, true);
	}

	/**
	 * Page time is reported under pageName, ending in onPause.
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
