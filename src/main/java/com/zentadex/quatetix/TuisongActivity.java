/*
 * Loads push messages page by page and adds each batch to the front of the list, so that older
 * pages appear above the newer ones. loadTuis requests the current page with a TuiInfoCallback
 * attached. appendTuis then advances page, updates the adapter and scroll position, and sets
 * endReached on a short batch.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.TuiSongAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Tui;
import com.zentadex.quatetix.entity.TuiInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TuisongActivity extends BaseActivity {

	ListView listView;
	int bookId;
	private TuiSongAdapter adapter;
	private int itemHeight;
	private String pageName = "评论页面";
	private int page = 1, pageSize = 20;
	List<Tui> tuis = new ArrayList<Tui>();
	boolean endReached = false, loading = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuisong_activity);
		// Item height: the screen width minus 40dp, times 5/9. For example, (1080 - 120) * 5 / 9 =
		// 533px.
		itemHeight = (DisplayUtils.getScreenWidth(this) -
				DisplayUtils.dip2px(this, 40)) * 5 / 9;
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
		this.loadTuis();
	}
	
	/** 加载推送列表 */
	final void loadTuis() {

		loading = true;
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getTuisongUrl(this, page),
				new TuiInfoCallback(this, TuiInfo.class), false, true);

	}
	
	protected void appendTuis(List<Tui> tuis) {
		// Each batch is inserted at index 0, ahead of the items already loaded.
		this.tuis.addAll(0, tuis);
		if (!tuis.isEmpty()) {
			page++;
		}
		if (adapter == null) {
			adapter = new TuiSongAdapter(this, this.tuis, itemHeight);
			listView.setAdapter(adapter);
			// On the first load the view jumps to the last item.
			listView.setSelection(this.tuis.size() - 1);
		} else {
			adapter.setData(this.tuis);
			adapter.notifyDataSetChanged();
			// Here the size is that of the new batch, so the selection lands on the last inserted
			// item, just above the items shown before.
			listView.setSelection(tuis.size() - 1);
		}
		// A batch smaller than 20 items ends paging.
		if (tuis.size() < pageSize) {
			endReached = true;
		}
	}
	
	private void initViews() {
		setTitleText("小酷推送");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_tuisong);
		listView.setOnScrollListener(new PagingScrollListener(this));
		listView.setOnItemClickListener(new TuiItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume(); // 统计时长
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
