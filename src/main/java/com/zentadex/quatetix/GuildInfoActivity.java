/*
 * Collects a guild description as the screen after the guild name. The book id and guild name
 * arrive in the launching intent. The next button forwards them, with the typed description, to
 * GuildHeadActivity under request code 1. When that screen returns result 200, this one also
 * returns 200 and finishes, so the result passes back along the chain.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 公会简介
 */
public class GuildInfoActivity extends BaseActivity{
	private String pageName = "关于页面";//统计页面名称
	private int bookId;
	private String guildName;
	private EditText infoInput;
	private String guildInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guildinfo_activity);
		// Falls back to 0 when the launching intent carries no "book" extra.
		bookId = getIntent().getIntExtra("book", 0);
		guildName = getIntent().getStringExtra("name");
		initViews();
	}

	private void initViews() {
		setTitleText("公会简介");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_option).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_option)).setText("下一步");
		infoInput = (EditText) findViewById(R.id.et_info);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_option://下一步
			guildInfo = infoInput.getText().toString();
			// Empty input only shows a toast and stays on this screen, so GuildHeadActivity is
			// never started without a description.
			if(StringUtils.isEmpty(guildInfo))
				showToast("公会简介不能为空", this);
			else{
				Intent intent = new Intent(GuildInfoActivity.this, GuildHeadActivity.class);
				intent.putExtra("name", guildName);
				intent.putExtra("book", bookId);
				intent.putExtra("info", guildInfo);
				startActivityForResult(intent, 1);
			}
			break;
		default:
			break;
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
		// Any other request code or result, such as a cancel from the next screen, leaves this
		// screen open with its text intact.
		if(requestCode == 1 && resultCode == 200){
			setResult(200);
			finish();
		}
		
	}
}
