/*
 * Full-screen page built from the comic_activity layout, with no click handling yet, that reports
 * its start and end to Umeng analytics under its title.
 */
package com.zentadex.quatetix;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class ComicActivity extends BaseActivity {

	private String title = "漫画页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comic_activity);
		initViews();
		setFullScreen();
	}

	/**
	 * Runs after setContentView. It hides the status bar and lets the window extend past the
	 * screen decor; from KitKat on it also hides the navigation bar in sticky immersive mode, so
	 * the bar hides again after a swipe shows it.
	 */
	private void setFullScreen() {
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	private void initViews() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}

	
	/**
	 * Paired with onPageEnd in onPause using the same title.
	 */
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
	
}
