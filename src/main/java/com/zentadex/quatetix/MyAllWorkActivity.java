/*
 * Shows the user's works in a grid whose empty view doubles as a "create" button. onCreate
 * computes the tile width, binds the views and requests the list. MyWorksCallback is handed this
 * activity, and showWorks either builds the adapter or refreshes it. Both the plus icon and the
 * empty view open CreateWorkActivity with request code 1001, and any return from it reloads the
 * list.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zentadex.quatetix.adapter.MyWorkAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的作品
 *
 */
public class MyAllWorkActivity extends BaseActivity {
	private GridView gridWorks;
	private MyWorkAdapter worksAdapter;
	/** 显示在屏幕上那一个的宽度 */
	private int itemWidth;
	private View emptyView;// 空视图
	private String pageName = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_all_work_activity);
		// Screen width minus 40dp, split into three columns. On a 1080px screen where 40dp is
		// 120px, each tile is (1080 - 120) / 3 = 320px.
		itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 40.0F)) / 3;
		initViews();
		loadWorks();
	}
	/**
	 * Mirrors the list most recently passed to showWorks, or an empty list after empty data.
	 */
	List<BookDetail> works = new ArrayList<BookDetail>();

	private void loadWorks() {
		RequestManager.getInstance().sendRequest(
				this,
				0,
				ApiUrls.getMyWorksUrl(this),
				new MyWorksCallback(this, BookStoreInfo.class), false, true);

	}

	protected void showWorks(List<BookDetail> datas) {
        // On null or empty data the grid's adapter contents and works are cleared.
        if (datas == null || datas.size()==0) {
            emptyView.setVisibility(View.VISIBLE);
            works = new ArrayList<BookDetail>();
            if (worksAdapter != null) {
                worksAdapter.setData(works);
                worksAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter is created on the first non-empty result and reused afterwards, so itemWidth
        // is fixed at creation.
        if (worksAdapter == null) {
			worksAdapter = new MyWorkAdapter(this, datas, itemWidth);
			gridWorks.setAdapter(worksAdapter);
		} else {
			worksAdapter.setData(datas);
			worksAdapter.notifyDataSetChanged();
		}
		works = datas;
	}

	private void initViews() {
		setTitleText("我的作品");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_search).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_search)).setImageDrawable(getResources().getDrawable(R.drawable.plus));
		gridWorks = (GridView) findViewById(R.id.gv_work);
		// The listener is given this activity to act on taps.
		gridWorks.setOnItemClickListener(new WorkItemClickListener(this));
		emptyView = findViewById(R.id.rl_create);
		emptyView.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_search:
			intent.setClass(this, CreateWorkActivity.class);
			// Request code 1001 makes onActivityResult reload whatever result code comes back.
			startActivityForResult(intent, 1001);
			break;
		case R.id.rl_create:
			intent.setClass(this, CreateWorkActivity.class);
			startActivityForResult(intent, 1001);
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

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (requestCode == 1001) {
			loadWorks();
		} else if (requestCode == 1002) {
			if (resultCode == 1) {
				loadWorks();
			}
		}
	}
}
