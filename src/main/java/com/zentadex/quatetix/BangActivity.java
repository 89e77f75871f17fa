/*
 * Shows one book ranking list, chosen by the int extra "type", with two tabs for the week and
 * overall ranking. Each tab sets weekMode, then either shows its cached list or requests the
 * ranking from ApiUrls.rankUrl through RequestManager, with BookRankCallback receiving the reply.
 * showBooks puts a list into ClassifyListAdapter and scrolls to the top. Pull-to-refresh reloads
 * the current tab unless the loading flag, set by loadBooks, is true.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ClassifyListAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BangActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	
	private TextView titleView;
	private TextView weekButton;
	private TextView overallButton;
	
	/**
	 * 周排行
	 */
	boolean weekMode = true;
	/**
	 * 周排行缓存数据
	 */
	List<BookDetail> weekBooks = new ArrayList<BookDetail>();
	
	/**
	 * 总排行缓存数据
	 */
	List<BookDetail> overallBooks = new ArrayList<BookDetail>();
	
	/**
	 * 书籍列表适配器
	 */
	ClassifyListAdapter adapter = null;

	/**
	 * 排行榜类型
	 */
	private int type;
	/**
	 * 人气榜
	 */
	public static final int TYPE_POPULAR = 1;
	/**
	 * 追书榜
	 */
	public static final int TYPE_CHASE = 2;
	/**
	 * 推荐榜
	 */
	public static final int TYPE_RECOMMEND = 3;
	
	/**
	 * 打赏榜
	 */
	public static final int TYPE_REWARD = 4;
	/**
	 * 飙升榜
	 */
	public static final int TYPE_SOARING = 5;
	/**
	 * 贡献榜
	 */
	public static final int TYPE_CONTRIBUTION = 6;
	
	/**
	 * 页面名称
	 */
	private String pageName = "BangActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_activity);
		
		// A missing extra falls back to TYPE_POPULAR; the value picks both the title text and the
		// ranking URL.
		type = getIntent().getIntExtra("type", TYPE_POPULAR);
		setupViews();
		initSearchViews();
		setupTitle();
		
		// weekBooks is still the empty list it was built with at this point, so a fresh screen
		// always takes the load branch.
		if (null == weekBooks || weekBooks.size() == 0) {
			loadBooks(type);
		}else {
			showBooks(weekBooks);
		}
		
	}
	

	/**
	 * Popular and recommend relabel the first tab, and soaring relabels both; the other types keep
	 * the layout's labels, and an unknown type leaves the title empty.
	 */
	private void setupTitle() {
		String titleStr = "";
		
		switch (type) {
		case TYPE_POPULAR:
			titleStr = "人气榜";
			weekButton.setText("周榜");
			break;
		case TYPE_CHASE:
			titleStr = "追书榜";
			break;
		case TYPE_RECOMMEND:
			titleStr = "推荐榜";
			weekButton.setText("周榜");
			break;
		case TYPE_REWARD:
			titleStr = "打赏榜";
			break;
		case TYPE_SOARING:
			titleStr = "飙升榜";
			weekButton.setText("日榜");
			overallButton.setText("周榜");
			break;
		case TYPE_CONTRIBUTION:
			titleStr = "贡献榜";
			break;
		default:
			break;
		}
		
		
		titleView.setText(titleStr);
	}
	
	boolean loading = false;
	/**
	 * The request URL uses the field type and the current weekMode, so weekMode must be set before
	 * this is called.
	 */
	private void loadBooks(int type) {
		loading = true;
		refreshLayout.setRefreshing(true);
		RequestManager.getInstance().sendRequest(this, 0, ApiUrls.rankUrl(this,this.type, weekMode), 
                new BookRankCallback(this, BookStoreInfo.class), false, true); 
	}
	
	/**
	 * 显示书籍列表
	 * @param books
	 */
	protected void showBooks(List<BookDetail> books) {
		// The first call builds the adapter around the given list; later calls swap the data into
		// the same adapter.
		if (adapter == null) {
			adapter = new ClassifyListAdapter(this, books, 2);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(books);
			adapter.notifyDataSetChanged();
		}
		// Scrolling back to the first row keeps a tab switch from opening the new list at the old
		// position.
		listView.setSelection(0);
	}
	
	/**
	 * 初始化视图
	 */
	private void setupViews() {
		titleView = (TextView)findViewById(R.id.tv_title);
		weekButton = (TextView)findViewById(R.id.btn_zhoubang);//周榜
		overallButton = (TextView)findViewById(R.id.btn_zongbang);//总榜
		weekButton.setVisibility(View.VISIBLE);
		overallButton.setVisibility(View.VISIBLE);
		weekButton.setSelected(true);
		overallButton.setOnClickListener(this);
		weekButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.lv_bang);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new BookItemClickListener(this));
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// BaseActivity handles the search icon and the cancel button, so the switch below only
		// needs the back button and the two tabs.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_zhoubang://周榜
			weekMode = true;
			weekButton.setSelected(true);
			overallButton.setSelected(false);
			if (null == weekBooks || weekBooks.size() == 0) {
				loadBooks(type);
			}else {
				showBooks(weekBooks);
			}
			break;
		case R.id.btn_zongbang://总榜
			weekMode = false;
			weekButton.setSelected(false);
			overallButton.setSelected(true);
			
			if (null == overallBooks || overallBooks.size() == 0) {
				loadBooks(type);
			}else {
				showBooks(overallBooks);
			}
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closing the search panel also clears its text and hides the keyboard before the screen
		// leaves.
		if (searchLayout.isShown())
			closeSearch();
		MobclickAgent.onPageEnd(pageName);    //统计页面
		MobclickAgent.onPause(this); 
	}
	
	@Override
	public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);   //统计时长  
    }
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onRefresh() {
		// Skipping while a load runs keeps a pull during an earlier request from sending a second
		// one.
		if (! loading) {
			loadBooks(type);
		}
	}
}
