/*
 * Shows publish and signing controls for the book named in the "book" extra. Their first state
 * comes from the "ispublic", "ispublicA", "isSign" and "classa" extras, and then the work's
 * details are requested through PropertyCallback. The publish button sends a publish request. The
 * sign button hands off to WorkSignHelper, which reports through onApplicationSent, and that call
 * reloads the details.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.util.WorkSignHelper;
import com.umeng.analytics.MobclickAgent;

public class WorkPropertyActivity extends BaseActivity implements
		WorkSignHelper.WorkSignListener {
	TextView signButton;
	private TextView pubButton;
	private String pageName = "";
	private String bookId;
	private String className;
	private EditText editor;
	boolean isSigned;
	private boolean isPublic;
	private boolean isReviewing;
	private WorkSignHelper signHelper;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_property_activity);
		bookId = getIntent().getStringExtra("book");
		signHelper = new WorkSignHelper(this, bookId);
		signHelper.setListener(this);
		isPublic = getIntent().getBooleanExtra("ispublic", false);
		isReviewing = getIntent().getBooleanExtra("ispublicA", false);
		isSigned = getIntent().getBooleanExtra("isSign", false);
		className = getIntent().getStringExtra("classa");
		initViews();
		loadWorkInfo();
	}

	private void loadWorkInfo() {
		String url = ApiUrls.getWorkInfo(this, bookId);
		RequestManager.getInstance().request(this, 0, url,
				new PropertyCallback(this), false, true);
	}

	private void initViews() {
		setTitleText("作品属性");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView pubTips = (TextView) findViewById(R.id.tv_pub_tips);
		TextView signTips = (TextView) findViewById(R.id.tv_sign_tips);
		findViewById(R.id.tv_sign).setOnClickListener(this);

		pubButton = (TextView) findViewById(R.id.tv_pub);
		signButton = (TextView) findViewById(R.id.tv_sign);

		pubButton.setOnClickListener(this);
		signButton.setOnClickListener(this);

		// There are three states: a public work shows "已公开" and cannot be clicked, a work under
		// review shows "审核中" and cannot be clicked, and any other work gets a blue clickable "公开".
		// setClickable(false) must follow setOnClickListener, because setting a listener makes the
		// view clickable again.
		if (isPublic) {
			pubButton
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect_solid));
			pubButton.setText("已公开");
			pubButton.setClickable(false);
		} else {
			if (isReviewing) {
				pubButton
						.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect_solid));
				pubButton.setText("审核中");
				pubButton.setClickable(false);
			} else {
				pubButton
						.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect_solid_blue));
				pubButton.setText("公开");
			}
		}
		// Both word thresholds appear only as red hint text; nothing here counts the work's words.
		String tips1 = "高于<font color='red'>2000字</font>才能申请公开";
		pubTips.setText(Html.fromHtml(tips1));
		String tips2 = "请您确认本书已达到或超过<font color='red'>30000字</font>";
		signTips.setText(Html.fromHtml(tips2));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_pub:
			requestPublish();
			break;
		case R.id.tv_sign:
			// A tap on a signed work does nothing. An unsigned work can start signing only when
			// public; otherwise a toast says only public works may apply.
			if(!this.isSigned){
				if(isPublic){
					signHelper.startSign(signButton);
				}else{
					showToast("只有公开作品才能申请签约~", this);
				}
			}
			break;
		}
	}

	private void requestPublish() {
		String url = ApiUrls.getPublishUrl(this, bookId);
		RequestManager.getInstance().request(this, 0, url,
				new PublishCallback(WorkPropertyActivity.this), false, true);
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
	public void onApplicationSent() {
		showToast("提交申请成功！", this);
		// Sends the same work-details request that onCreate makes, so the screen redraws from
		// fresh data after an application.
		loadWorkInfo();
	}
}
