/*
 * First step of creating a guild. It validates a name typed for the book id passed in the intent,
 * then submits it through ApiUrls.createGuild, and GuildNameCallback handles the reply. The
 * submitting flag is set as the request starts and stops the next button from sending again. The
 * swipe layout serves only as a busy spinner. The screen finishes when a result for request code 1
 * comes back as 200.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 填写公会名称
 */
public class GuildNameActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	private String pageName = "关于页面";//统计页面名称
	private EditText nameInput;
	int bookId;
	String guildName;
	/**
	 * Set true when the create request starts; while it is true, the next button does nothing.
	 */
	boolean submitting;
	SwipeRefreshLayout refreshLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guildname_activity);
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
	}

	private void initViews() {
		setTitleText("公会");
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);//设置进度条颜色
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);//设置下拉刷新事件
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_option).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_option)).setText("下一步");
		nameInput = (EditText) findViewById(R.id.et_name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_option://下一步
			if(!submitting)
				submitName();
			break;
		default:
			break;
		}
	}
	private void submitName() {
		guildName = nameInput.getText().toString();
		// Validation order: an empty name gets one toast, a name shorter than two characters gets
		// another. Example: "A" has length 1 and is rejected, and any two-character name passes.
		// Length counts Java chars, so two Chinese characters are enough.
		if(StringUtils.isEmpty(guildName))
			showToast("公会名称不能为空", this);
		else if(guildName.length() < 2)
			showToast("公会名称不能少于两个字", this);
		else{
			// The spinner is shown in code, because the pull gesture itself does not submit.
			refreshLayout.setRefreshing(true);
			submitting = true;
			RequestManager.getInstance().execute(this, 0, ApiUrls.createGuild(this, bookId, guildName), 
					new GuildNameCallback(this), false, true);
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with result 200 closes this screen; anything else leaves the typed
		// name in place.
		if(requestCode == 1 && resultCode == 200){
			finish();
		}
		
	}


	@Override
	public void onRefresh() {
		// A pull only hides the spinner again. It would also hide it during a running submission,
		// because submitting is not checked here.
		refreshLayout.setRefreshing(false);
	}
}
