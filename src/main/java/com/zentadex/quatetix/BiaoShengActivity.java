/*
 * Shows one ranking list of books, chosen by the int extra type, which defaults to 1. onCreate
 * reads the type, builds the views, sets a title for the known types and calls loadBooks.
 * loadBooks shows the refresh spinner, sets loading and requests the rank URL for that type.
 * showBooks fills or refreshes the list, and onRefresh sends no request while loading is true.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.ClassifyListAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BiaoShengActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	private ListView listView;
	SwipeRefreshLayout refreshLayout;
	
	ClassifyListAdapter adapter=null;
	private int type;
	private static final int TYPE_ALL_WORKS = 3;
	private static final int TYPE_DIG_RANK=2;
	private static final int TYPE_FOLLOW_RANK=4;
	private static final int TYPE_WORD_RANK=5;
	private static final int TYPE_UPDATE_RANK=6;
	private static final int TYPE_GUARD_RANK=7;

	private List<BookDetail> books =new ArrayList<BookDetail>();
	private String pageName="BiaoShengActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.biaosheng_activity);
		type=getIntent().getIntExtra("type", 1);
		// initViews runs before loadBooks because loadBooks turns on refreshLayout's spinner.
		initViews();
		switch (type) {
		case TYPE_ALL_WORKS:
			setTitleText("挖挖榜");
			break;
		case TYPE_DIG_RANK:
			setTitleText("全本作品");
			break;
		case TYPE_FOLLOW_RANK:
			setTitleText("追书榜");
			break;
		case TYPE_WORD_RANK:
			setTitleText("字数榜");
			break;
		case TYPE_UPDATE_RANK:
			setTitleText("更新榜");
			break;
		case TYPE_GUARD_RANK:
			setTitleText("守护榜");
			break;
		// Type 1, the default when the extra is missing, sets no title, and neither does any value
		// not listed here.
		case 1:
			break;

		}
		loadBooks();
	}

	/**
	 * Set true by loadBooks; onRefresh checks it so that a pull during a load sends no second
	 * request.
	 */
	boolean loading=false;
	private void loadBooks() {
		refreshLayout.setRefreshing(true);
		loading=true;
		RequestManager.getInstance().request(this, 0, ApiUrls.getRankUrl(this,type), new RankCallback(this,BookStoreInfo.class), false,true);
	}

	/**
	 * setAdapter and a new BookItemClickListener are applied on every call, even when the existing
	 * adapter was only given new data.
	 */
	protected void showBooks(List<BookDetail> bookDetails) {
		if (adapter==null) {
			adapter=new ClassifyListAdapter(BiaoShengActivity.this, bookDetails, 2);
		}else{
			adapter.setData(bookDetails);
			adapter.notifyDataSetChanged();
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookItemClickListener(this));

	}


	private void initViews() {
		listView=(ListView)findViewById(R.id.lv_biaosheng);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_search).setVisibility(View.VISIBLE);

		refreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this,24.0F));
		refreshLayout.setOnRefreshListener(this);

		initSearchViews();
	}
	@Override
	public void onClick(View view) {
		// super.onClick runs first, so BaseActivity sees every click before the back button is
		// checked here.
		super.onClick(view);
		switch (view.getId()){
			case R.id.iv_back:
				finish();
				break;

		}
	}

	@Override
	public void onPause() {
        super.onPause();
        // An open search layout is closed when the screen leaves the foreground; searchLayout and
        // closeSearch are inherited from BaseActivity.
        if (searchLayout.isShown()) {
    		closeSearch();
		}
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
	}


	@Override
	public void onRefresh() {
		if (!loading) {
			loadBooks();
		}
	}
}
