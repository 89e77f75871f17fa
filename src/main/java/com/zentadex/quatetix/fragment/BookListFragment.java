/*
 * Shows the book-list tab: on first view creation it inflates the layout, finds the list and
 * requests the lists through ApiClient with a BookListCallback tied to this fragment. showBookList
 * then puts the received lists into the ListView.
 */
package com.zentadex.quatetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.BookListAdapter;
import com.zentadex.quatetix.entity.BookList;
import com.zentadex.quatetix.entity.BookListInfo;
import com.zentadex.quatetix.util.ApiClient;

import java.util.List;

/**
 * 书单fragment
 */
public class BookListFragment extends BaseFragment {

	private ListView listView;
	private BookListAdapter adapter;
	private View rootView;
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		// The root view is kept across onCreateView calls, so the layout is inflated and the list
		// requested only once per fragment instance.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.booklist_fragment, container, false);
			initListView();
			loadBookList();
		}
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		// A view may have only one parent, so the cached root is detached from its old container
		// before being returned.
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 加载 书单列表数据
	 */
	private void loadBookList() {
		ApiClient.requestBookList(mainActivity, new BookListCallback(this,BookListInfo.class));
	}

	/**
	 * 显示书单列表
	 */
	protected void showBookList(List<BookList> bookLists) {
		// The adapter is built only on the first call; later calls reattach it, still holding the
		// first list.
		if (adapter == null) {
			adapter = new BookListAdapter(mainActivity, bookLists);
		}
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化视图
	 */
	private void initListView() {
		listView = (ListView) rootView.findViewById(R.id.lv_booklist);
	}

}
