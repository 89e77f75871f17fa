/*
 * Fetches works similar to the book in the "book" extra and lists them, spinning the loading icon
 * while a request is made. Tapping the icon issues a new request and restarts the spin. Results
 * arrive through a SameWorkCallback built on this activity, and list taps go to
 * SameWorkItemClickListener.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.BangAdapter;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.umeng.analytics.MobclickAgent;

public class SameWorkActivity extends BaseActivity {
	ListView similarList;
	BangAdapter similarAdapter;
	private int bookId;
	private ImageView loadingIcon;
	private String pageName = "相似作品";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.samework_activity);
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
		loadSameWorks();
	}

	private void initViews() {
		setTitleText("相似作品");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		similarList = (ListView) findViewById(R.id.lv_samework);
		loadingIcon = (ImageView) findViewById(R.id.iv_changesame);
		loadingIcon.setOnClickListener(this);
		similarList.setOnItemClickListener(new SameWorkItemClickListener(this));
	}

	private void loadSameWorks() {
		startLoadingAnimation();
		// The book id is sent as a string, so the default of 0 is sent as "0".
		ApiClient.getSameWorks(this, bookId + "",
				new SameWorkCallback(this, BookStoreInfo.class));
	}

	private void startLoadingAnimation() {
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.loading_progress);
		loadingIcon.startAnimation(hyperspaceJumpAnimation);
	}

	/**
	 * Cancels the icon's running animation and ignores any exception, such as when no animation is
	 * attached.
	 */
	final void stopLoadingAnimation() {
		try {
			loadingIcon.getAnimation().cancel();
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_changesame:
			loadSameWorks();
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
