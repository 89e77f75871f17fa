/*
 * Turns an incoming link into a jump to one in-app screen and then closes itself. The link comes
 * from the intent's data URI or, failing that, its "uri" string extra. Its first path segment
 * picks the target screen, and later segments become extras. The screen reuses the about layout
 * with title and version text, so with no link it stays open as that page until back is pressed.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentadex.quatetix.util.AppUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

public class SchemeActivity extends BaseActivity {

	private Uri data;
	private String uri;
	private String uriPath;
	/**
	 * Page name reported to the analytics page-start and page-end calls in onResume and onPause.
	 */
	private String pageName = "关于页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		initViews();
		data = getIntent().getData();
		if (data != null) {
			uri = data.toString();
		} else {
			uri = getIntent().getStringExtra("uri");
		}
		if (!StringUtil.isEmpty(uri)) {
			// Route quatetix:// links to the matching page
			uriPath = uri.replace("quatetix://", "");
			Intent intent = new Intent();
			String[] uriPaths = uriPath.split("/");
			// Each length check keeps the index reads in bounds; a bare "book" with no id matches
			// no branch and starts no screen.
			if (uriPaths[0].equals("book") && uriPaths.length > 1) {
				intent.setClass(SchemeActivity.this, NewBookInfoActivity.class);
				intent.putExtra("book", uriPaths[1]);
			} else if (uriPaths[0].equals("read") && uriPaths.length > 2) {
				intent.setClass(SchemeActivity.this, NewBookInfoActivity.class);
				intent.putExtra("book", uriPaths[1]);
				intent.putExtra("chapter", uriPaths[2]);
				intent.putExtra("isScheme", true);
			} else if (uriPaths[0].equals("community") && uriPaths.length > 1) {
				intent.setClass(SchemeActivity.this, TieziActivity.class);
				intent.putExtra("review", uriPaths[1]);
			} else if (uriPaths[0].equals("vip")) {
				intent.setClass(SchemeActivity.this, VipActivity.class);
			} else if (uriPaths[0].equals("bean")) {
				intent.setClass(SchemeActivity.this, BeanStoreActivity.class);
			} else if (uriPaths[0].equals("charge")) {
				intent.setClass(SchemeActivity.this, RechargeActivity.class);
			} else if (uriPaths[0].equals("gift")) {
				intent.setClass(SchemeActivity.this, MyGiftActivity.class);
			} else if (uriPaths[0].equals("book_decoration")) {
				intent.setClass(SchemeActivity.this, GuardCardActivity.class);
			} else if (uriPaths[0].equals("url")) {
				intent.setClass(SchemeActivity.this, EasyWebActivity.class);
				// Everything after the first "url/" is percent-decoded with the platform default
				// charset, so "url/a%2Fb" passes "a/b".
				intent.putExtra("url",
						URLDecoder.decode(uriPath.replaceFirst("url/", "")));
			}
			// An unmatched first segment leaves the component unset, so nothing starts, yet finish
			// still closes this screen.
			if (intent.getComponent() != null) {
				startActivity(intent);
			}
			finish();
		}
	}

	private void initViews() {
		setTitleText("关于");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_version)).setText(AppUtil.getVersionName(this, false));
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
}
