/*
 * Drives the search screen. Cached hot words from preferences show at once and are then refreshed
 * from the server, and the saved search history is reloaded from BookDao on every resume. Result
 * lists arrive through the showSearchResults override of the BaseActivity hook. Typing, editor
 * actions, and tag or result taps are handed to listener objects built around this activity. The
 * hot, history and result lists each create their adapter on first use and later swap new data
 * into it.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.SearchDetailAdapter;
import com.zentadex.quatetix.adapter.TagBaseAdapter;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.SearchWord;
import com.zentadex.quatetix.entity.SearchWordInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.PreferenceUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.zentadex.quatetix.view.ClearEditText;
import com.zentadex.quatetix.view.TagCloudLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	private TagCloudLayout historyContainer;
	private TagCloudLayout hotContainer;
	ClearEditText searchInput;
	SearchDetailAdapter resultAdapter = null;
	private String pageName = "SearchActivity";

	BookDao historyStore;
	ListView resultList;
	private TagBaseAdapter hotAdapter;
	private TagBaseAdapter historyAdapter;
	View suggestionLayout;
	/**
	 * Replaced by the parsed cache in onCreate; showHotWords hands whichever list is current to
	 * the adapter.
	 */
	List<SearchWord> hotWords = new ArrayList<>();
	List<SearchWord> historyWords = new ArrayList<>();
	boolean hasHistory = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		historyStore = new BookDao(this);
		String result = PreferenceUtil.getHotSearchWords(SearchActivity.this);
		initViews();
		// Showing the cached JSON first fills the hot tags without waiting for the network;
		// loadHotWords still runs either way to fetch a fresh list.
		if (!StringUtil.isEmpty(result)) {
			SearchWordInfo info = JSON.parseObject(result, SearchWordInfo.class);
			hotWords = info.getBody();
			showHotWords();
		}
		loadHotWords();
	}

	/**
	 * 请求热门搜索词
	 */
	private void loadHotWords() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getHotWordsUrl(this),
				new SearchWordCallback(this, SearchWordInfo.class),
				false,
				true);
	}

	/**
	 * 显示热门搜索词
	 */
	final void showHotWords() {
		// The adapter is built once and attached to the tag layout; later calls replace its list
		// and redraw.
		if (hotAdapter == null) {
			hotAdapter = new TagBaseAdapter(SearchActivity.this, hotWords);
			hotContainer.setAdapter(hotAdapter);
		} else {
			hotAdapter.setmList(hotWords);
			hotAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 搜索
	 *
	 * @param name 搜索词
	 */
	private void searchBooks(String name) {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getSearchUrl(this, name),
				new BookStoreCallback2(this, BookStoreInfo.class),
				false,
				true);
	}

	/**
	 * 搜索结果
	 *
	 * @param books 搜索结果
	 */
	@Override
	protected void showSearchResults(List<BookDetail> books) {
		if (resultAdapter == null) {
			resultAdapter = new SearchDetailAdapter(SearchActivity.this, books);
			resultList.setAdapter(resultAdapter);
		} else {
			resultAdapter.setData(books);
			resultAdapter.notifyDataSetChanged();
			// Scroll back to the top so a new result set does not open at the old scroll position.
			resultList.setSelection(0);
		}
	}

	private void initViews() {
		resultList = (ListView) findViewById(R.id.lv_search);
		hotContainer = (TagCloudLayout) findViewById(R.id.container);
		hotContainer.setItemClickListener(new HotTagClickListener(this));
		historyContainer = (TagCloudLayout) findViewById(R.id.his_container);
		historyContainer.setItemClickListener(new HistoryTagClickListener(this));
		suggestionLayout = findViewById(R.id.ll_search_suggestion);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
		searchInput = (ClearEditText) findViewById(R.id.et_search);
		searchInput.addTextChangedListener(new SearchTextWatcher2(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
		findViewById(R.id.tv_clear_his).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;
		case R.id.tv_clear_his:
			// Clears stored history, then empties the in-memory list and removes the tag views;
			// historyAdapter is already set because onResume builds it before any click can
			// arrive.
			historyStore.clearSearchHistory();
			historyWords.clear();
			historyAdapter.setmList(historyWords);
			historyAdapter.notifyDataSetChanged();
			historyContainer.removeAllViews();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		// History is reloaded on every resume, so searches saved while this screen was hidden show
		// up on return.
		historyWords = historyStore.getSearchHistory();
		showHistory();
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/**
	 * 显示搜索历史记录
	 */
	private void showHistory() {
		// Same create-once pattern as showHotWords, here for the history tags.
		if (historyAdapter == null) {
			historyAdapter = new TagBaseAdapter(SearchActivity.this, historyWords);
			historyContainer.setAdapter(historyAdapter);
		} else {
			historyAdapter.setmList(historyWords);
			historyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
