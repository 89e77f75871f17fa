/*
 * Edits either a work's introduction (type 0) or an aside with an optional link (any other type),
 * prefilled from the "intro", "link" and "type" extras. Each close that goes through finish,
 * including the back icon, returns both edited texts with result code 1.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class WorkIntroActivity extends BaseActivity {
	private EditText introEdit;
	private EditText linkEdit;
	private View linkLayout;
	private String pageName = "";
	private String intro;
	private String link;

	//0--作品简介 1--题外话
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_intro_activity);
		intro = getIntent().getStringExtra("intro");
		link = getIntent().getStringExtra("link");
		type = getIntent().getIntExtra("type",0);
		initViews();
	}
	private void initViews() {
		linkLayout = findViewById(R.id.rl_car);
		linkEdit = (EditText) findViewById(R.id.et_car);
		linkEdit.setText(link);

		TextView tipsView = (TextView) findViewById(R.id.tv_tips);
		// Only type 0 hides the link row. The length limits in the tips are display text only, and
		// no check in this class enforces them.
		if (type == 0){
			setTitleText("作品简介");
			tipsView.setText("作品简介需30-400字，作品公开后，修改的简介需要网站审核通过后才能显示");
			linkLayout.setVisibility(View.GONE);
		}else{
			setTitleText("题外话");
			tipsView.setText("题外话200字以内哦,显示在章节末尾处");
			linkLayout.setVisibility(View.VISIBLE);
		}

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		introEdit = (EditText) findViewById(R.id.et_intro);
		introEdit.setText(intro);
		// Without an "intro" extra, intro is null and length() throws; the catch then leaves the
		// cursor in its default place.
		try{
			introEdit.setSelection(intro.length());
		}catch (Exception e){
		}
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
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void finish() {
		Intent i = new Intent();
		// Both fields are read even for type 0, where the link row is hidden, so the caller always
		// gets a "link" value.
		i.putExtra("intro", introEdit.getText().toString());
		i.putExtra("link", linkEdit.getText().toString());
		setResult(1, i);
		super.finish();
	}
}
