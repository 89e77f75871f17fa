/*
 * Edits one shipping address kept in user preferences as a single string of name, phone and
 * address joined by commas. On open, the stored string is split into the three fields; on save,
 * all three must be non-empty, are joined again and stored, and the screen closes.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class EditAddressActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;

	private String pageName = "关于页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editaddress_activity);
		initViews();
		loadAddress();
	}

	private void loadAddress() {
		String address = UserPrefs.getAddress(this);
		if (!StringUtils.isEmpty(address)) {
			// A limit of 3 keeps commas inside the address part; for example, "A,123,Road 1, Block
			// 2" gives ["A","123","Road 1, Block 2"].
			String[] msg = address.split(",", 3);
			nameEdit.setText(msg[0]);
			phoneEdit.setText(msg[1]);
			addressEdit.setText(msg[2]);
		}

	}

	private void initViews() {
		setTitleText("编辑收货地址");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.et_name);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		addressEdit = (EditText) findViewById(R.id.et_address);
		findViewById(R.id.tv_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_save:
			// Any empty field shows a toast and keeps the screen open with nothing saved.
			if (StringUtils.isEmpty(nameEdit.getText().toString()) || StringUtils.isEmpty(phoneEdit.getText().toString()) || StringUtils.isEmpty(addressEdit.getText().toString())) {
				showToast("信息不能为空", this);
			} else {
				// This is the same comma order that loadAddress splits on.
				UserPrefs.setAddress(this, nameEdit.getText().toString() + "," + phoneEdit.getText().toString() + "," + addressEdit.getText().toString());
				this.finish();
			}

			break;

		default:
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

}
