/*
 * Shows paged friend search results for the keyword passed in the intent. loadUsers sets the
 * loading flag and requests the current page through ApiClient.searchFriends. onUsersLoaded
 * appends each page to one shared list and updates or creates the adapter. Scroll callbacks record
 * the bottom edge, and an idle stop at the end of the list requests the next page while not
 * loading and not exhausted.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.FriendAdapter;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.entity.UserListInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FriendsSearchListActivity extends BaseActivity implements AbsListView.OnScrollListener {

	String keyword;
	/**
	 * 1-based number of the next page to request; it only advances after a non-empty result.
	 */
	int page = 1;
	private int pageSize = 10;
	private boolean noMoreData = false;
	boolean loading = false;
	
	List<User> users = new ArrayList<User>();
	private FriendAdapter friendAdapter;
	private ListView friendsList;
	private int visibleBottom;
	private int totalCount = 0;

	private String pageName = "好友搜索列表";
	private ClearEditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_search_activity);
		keyword = getIntent().getStringExtra("keyword");
		loadUsers();
		initViews();
	}

	final void loadUsers() {
		loading = true;
		showLoading();
		ApiClient.searchFriends(this, keyword,
				page, new UserListCallback(this, UserListInfo.class));
	}
	
	/**
	 * Example with pageSize 10: 7 results append, advance page and set noMoreData. 0 results leave
	 * page unchanged and also set noMoreData.
	 */
	protected void onUsersLoaded(List<User> users) {
		this.users.addAll(users);
		if(!users.isEmpty()) {
			page++;
		}
		if(friendAdapter == null) {
			friendAdapter = new FriendAdapter(this, this.users);
			friendsList.setAdapter(friendAdapter);
		} else {
			friendAdapter.setData(this.users);
			friendAdapter.notifyDataSetChanged();
		}
		if(users.size() < pageSize) {
			noMoreData = true;
		}
	}
	
	private void initViews() {
		friendsList = (ListView) findViewById(R.id.lv_friends);
		friendsList.setOnItemClickListener(new UserItemClickListener(this));
		friendsList.setOnScrollListener(this);
		searchInput = (ClearEditText) findViewById(R.id.et_search);
		searchInput.setHint("查找好友");
		bindSearchListeners();
		findViewById(R.id.tv_cancel).setOnClickListener(this);
	}

	private void bindSearchListeners() {
		searchInput
				.addTextChangedListener(new SearchTextWatcher(this));
		searchInput
				.setOnEditorActionListener(new SearchActionListener(this));
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// One past the last visible position, e.g. first 20 plus 5 visible gives 25, equal to
		// totalCount when the last row shows.
		visibleBottom = firstVisibleItem + visibleItemCount;
		totalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(visibleBottom == totalCount) {
			// Further pages are fetched only when scrolling stops at the end, more data may exist
			// and no request is pending.
			if(scrollState == SCROLL_STATE_IDLE && !noMoreData && !loading) {
				loadUsers();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_cancel:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.a(pageName);
		MobclickAgent.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.b(pageName);
		MobclickAgent.a(this);
	}

}
