/*
 * Collects a pen name, phone number and QQ number for a submission. Submission requires all three
 * to be non-empty and then sends a single request whose URL is built by ApiUrls; TouGaoCallback
 * handles the response.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class GoTouGaoActivity extends BaseActivity {

	private TextView ensureView;
	private EditText penNameEdit, phoneEdit, qqEdit;

	private String pageName = "去投稿页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gotougao_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("马上投稿");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		ensureView = (TextView) findViewById(R.id.tv_ensure);
		penNameEdit = (EditText) findViewById(R.id.et_penname);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		qqEdit = (EditText) findViewById(R.id.et_qq);
		ensureView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_ensure:
			submit();
			break;
		default:
			break;
		}
	}

	private void submit() {
		String penname = penNameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String qq = qqEdit.getText().toString();
		// Any empty field shows a toast, and no request is sent.
		if (StringUtils.isEmpty(penname) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(qq)) {
			showToast("信息不能为空", this);
		} else {
			// The URL builder takes the values in the order pen name, QQ, phone, which differs
			// from the field order.
			RequestManager.getInstance().request(this, 0, ApiUrls.getTouGaoUrl(this, penname, qq, phone), new TouGaoCallback(this), false, true);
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

}
