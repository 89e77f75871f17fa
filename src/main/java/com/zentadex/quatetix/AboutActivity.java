/*
 * Shows the about screen with a title, a visible back button and the app version from
 * DisplayUtils, and reports the page and its time on screen to Umeng analytics between onResume
 * and onPause.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {

	/**
	 * 页面名称
	 */
	private String pageName = "关于页面";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		setupViews();
	}

	private void setupViews() {
		setTitleText("关于");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		// The activity is its own listener, so the back tap lands in onClick, which finishes the
		// screen.
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_version)).setText(DisplayUtils.getVersionName(this, false));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}
	
	@Override
	public void onResume() {  
        super.onResume();  
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);   //统计时长  
    }
	@Override
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPageEnd(pageName);    //统计页面
           MobclickAgent.onPause(this); 
    } 
}
