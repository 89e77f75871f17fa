/*
 * Runs the settings screen: rows open other screens, check for updates or log out, and two
 * checkboxes and an image switch mirror values kept in PreferenceUtil. The switch stores 1 or 0
 * and applies the matching AppUtil audio call through the AudioManager fetched in onCreate, so
 * that service is in place before any click. Logout clears the stored account fields, broadcasts
 * "action_logout" and closes.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zentadex.quatetix.entity.UpdateInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.AppUtil;
import com.zentadex.quatetix.util.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity {

	ImageView switchView;
	private AudioManager audioManager;
	private CheckBox keyTurnBox;
	private CheckBox receiveBox;
	private String pageName = "设置页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		initViews();
	}

	private void initViews() {
		setTitleText("设置");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_about).setOnClickListener(this);
		findViewById(R.id.rl_logout).setOnClickListener(this);
		findViewById(R.id.rl_connect).setOnClickListener(this);
		findViewById(R.id.rl_check_update).setOnClickListener(this);
		findViewById(R.id.rl_check_net).setOnClickListener(this);
		switchView = (ImageView) findViewById(R.id.iv_switch);
		keyTurnBox = (CheckBox) findViewById(R.id.cb_keyturn);
		// Each box is set from its preference before its listener is attached, so the initial
		// setChecked does not fire the listener.
		keyTurnBox.setChecked(PreferenceUtil.isKeyTurnEnabled(this));
		keyTurnBox.setOnCheckedChangeListener(new KeyTurnCheckListener(this));
		receiveBox = (CheckBox) findViewById(R.id.cb_receive);
		receiveBox.setChecked(PreferenceUtil.isReceiveEnabled(this));
		receiveBox.setOnCheckedChangeListener(new ReceiveCheckListener(this));
		// Only a stored 1 shows the switch as on; any other value shows it off.
		if (PreferenceUtil.getSwitchState(this) == 1) {
			switchView.setSelected(true);
		} else {
			switchView.setSelected(false);
		}
		switchView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One intent serves every navigation case; only the cases that start a screen set its
		// class.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_switch:
			// The view's selected state is the current value: each tap flips it, stores the new 1
			// or 0, and turns audio on or off to match.
			if (switchView.isSelected()) {
				switchView.setSelected(false);
				PreferenceUtil.setSwitchState(SettingActivity.this, 0);
				AppUtil.switchAudioOff(audioManager);
			} else {
				switchView.setSelected(true);
				PreferenceUtil.setSwitchState(SettingActivity.this, 1);
				AppUtil.switchAudioOn(audioManager);
			}
			break;
		case R.id.rl_connect:
			intent.setClass(SettingActivity.this, ConnectCoolActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_check_update:
			checkUpdate();
			break;
		case R.id.rl_check_net:
			intent.setClass(SettingActivity.this, com.zentadex.quatetix.ui.activity.setting.CheckNetworkActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_about:
			intent.setClass(SettingActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_logout:
			logout();
			break;
		default:
			break;
		}
	}

	// Checks for a new app version
	private void checkUpdate() {
		// The response is handled by UpdateInfoCallback; this method only sends the request.
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getUpdateUrl(this),
				new UpdateInfoCallback(this, UpdateInfo.class),
				false,
				true);
	}

	/**
	 * String account fields are reset to empty and flags to false before the broadcast, so
	 * receivers reading preferences already see the logged-out state.
	 */
	private void logout() {
		PreferenceUtil.setUserId(this, "");
		PreferenceUtil.setUserName(this, "");
		PreferenceUtil.setToken(this, "");
		PreferenceUtil.setAvatar(this, "");
		PreferenceUtil.setLoggedIn(this, false);
		PreferenceUtil.setNickname(this, "");
		PreferenceUtil.setPhone(this, "");
		PreferenceUtil.setVip(this, false);
		Intent intent = new Intent();
		intent.setAction("action_logout");
		sendBroadcast(intent);
		finish();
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
