/*
 * Shows the publicinfo_activity layout and has no logic of its own beyond passing pageName and the
 * activity to MobclickAgent in onResume and onPause.
 */
package com.zentadex.quatetix;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class PublicServiceInfoActivity extends BaseActivity {

	private String pageName = "PublicServiceInfoActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publicinfo_activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.a(pageName);
		MobclickAgent.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.b(pageName);
		MobclickAgent.a(this);
	}

}
