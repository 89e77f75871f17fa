/*
 * Shows a ranking hub: five grids of books, each filled from one list of the rank response, plus
 * entry links that open the full ranking screens. onCreate wires the views, computes one shared
 * item width and starts the rank request through RequestManager with a NewRankCallback. bindRanks
 * builds a fresh adapter per list and gives each grid a listener bound to that adapter, so a tap
 * reads the book from the list its grid shows. bindRecommend can instead fill the devil grid with
 * the first three hot books. The loading flag is set at each request, and pull-to-refresh ignores
 * gestures while it is true.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.NewRank;
import com.zentadex.quatetix.entity.NewRankInfo;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	private GridView renqiGrid;
	private GridView gengxinGrid;
	private GridView devilGrid;
	private GridView newBookDevilGrid;
	private GridView biaoshengGrid;
	private RecommendAdapter renqiAdapter = null;
	private RecommendAdapter biaoshengAdapter = null;
	RecommendAdapter devilAdapter = null;
	private RecommendAdapter gengxinAdapter = null;
	private RecommendAdapter newDevilAdapter = null;
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Width passed to every adapter: one third of the screen width after 90dp is taken off.
	 */
	private int itemWidth;
	boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking_activity);
		initViews();
		// Example: on a 1080px-wide screen where dp2px gives 270 for 90dp, each item gets (1080 -
		// 270) / 3 = 270px. It is set before the request starts, so the bind methods read the
		// computed width.
		itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(
				this, 90)) / 3;
		loadRanks();
	}

	private void loadRanks() {
		// The spinner and the flag both go up before the call; onRefresh checks the flag.
		swipeRefreshLayout.setRefreshing(true);
		loading = true;
		RequestManager
				.getInstance()
				.request(this, 0,
						ApiUrls.getRank(this),
						new NewRankCallback(this, NewRankInfo.class), false, true);
	}

	/**
	 * Replaces all five adapters on each call instead of updating them, and sets the listeners
	 * again so each one holds the new adapter.
	 */
	protected void bindRanks(NewRank rank) {
		biaoshengAdapter = new RecommendAdapter(this, rank.getBiaosheng(),
				itemWidth);
		devilAdapter = new RecommendAdapter(this, rank.getDevilnut(), itemWidth);
		newDevilAdapter = new RecommendAdapter(this, rank.getNewDevilnut(), itemWidth);
		renqiAdapter = new RecommendAdapter(this, rank.getRenqi(), itemWidth);
		gengxinAdapter = new RecommendAdapter(this, rank.getGengxin(),
				itemWidth);
		biaoshengGrid.setAdapter(biaoshengAdapter);
		devilGrid.setAdapter(devilAdapter);
		newBookDevilGrid.setAdapter(newDevilAdapter);
		renqiGrid.setAdapter(renqiAdapter);
		gengxinGrid.setAdapter(gengxinAdapter);
		biaoshengGrid.setOnItemClickListener(new BookClickListener(biaoshengAdapter));
		devilGrid.setOnItemClickListener(new BookClickListener(devilAdapter));
		newBookDevilGrid.setOnItemClickListener(new BookClickListener(newDevilAdapter));
		renqiGrid.setOnItemClickListener(new BookClickListener(renqiAdapter));
		gengxinGrid.setOnItemClickListener(new BookClickListener(gengxinAdapter));
	}

	/**
	 * Holds the adapter it was created with, so the item at the tapped position comes from the
	 * same list the grid shows.
	 */
	class BookClickListener implements AdapterView.OnItemClickListener {

		private RecommendAdapter adapter;

		public BookClickListener(RecommendAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(RankingActivity.this,
					NewBookInfoActivity.class);
			// Passes the book's getBook, getV_book and getImg_url values as the extras "book",
			// "vbook" and "bookcover".
			intent.putExtra("book", ((BookDetail) adapter.getItem(position)).getBook());
			intent.putExtra("vbook", ((BookDetail) adapter.getItem(position)).getV_book());
			intent.putExtra("bookcover", ((BookDetail) adapter.getItem(position)).getImg_url());
			RankingActivity.this.startActivity(intent);
		}

	}

	/**
	 * hotBooks must hold at least three items, since the loop reads indexes 0 to 2 with no size
	 * check; only those three are shown.
	 */
	protected void bindRecommend(List<BookDetail> hotBooks) {
		List<BookDetail> carousel = new ArrayList<BookDetail>();
		for (int i = 0; i < 3; i++) {
			carousel.add(hotBooks.get(i));
		}
		// Builds the devil adapter on first use. Otherwise it reuses the adapter and swaps its
		// data, which needs notifyDataSetChanged to redraw.
		if (devilAdapter == null) {
			devilAdapter = new RecommendAdapter(this, carousel, itemWidth);
			devilGrid.setAdapter(devilAdapter);
		} else {
			devilAdapter.setData(carousel);
			devilAdapter.notifyDataSetChanged();
		}
		// Replaces any BookClickListener that bindRanks set on this grid with a
		// BookItemClickListener.
		devilGrid.setOnItemClickListener(new BookItemClickListener(this));
	}

	/**
	 * Must run before loadRanks, since the request path uses swipeRefreshLayout and the bind
	 * methods use the grids found here.
	 */
	private void initViews() {
		setTitleText("排行榜");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_biaosheng).setOnClickListener(this);
		findViewById(R.id.tv_renqi).setOnClickListener(this);
		findViewById(R.id.rl_zhuishu).setOnClickListener(this);
		findViewById(R.id.rl_lulu).setOnClickListener(this);
		findViewById(R.id.rl_dashang).setOnClickListener(this);
		findViewById(R.id.rl_wawa_pk).setOnClickListener(this);
		findViewById(R.id.rl_zishu).setOnClickListener(this);
		findViewById(R.id.rl_guard).setOnClickListener(this);
		findViewById(R.id.tv_devil).setOnClickListener(this);
		findViewById(R.id.tv_gengxin).setOnClickListener(this);
		findViewById(R.id.tv_new_book_devil).setOnClickListener(this);

		renqiGrid = (GridView) findViewById(R.id.gv_renqi);
		gengxinGrid = (GridView) findViewById(R.id.gv_gengxin);
		devilGrid = (GridView) findViewById(R.id.gv_devil);
		biaoshengGrid = (GridView) findViewById(R.id.gv_biaosheng);
		newBookDevilGrid = (GridView) findViewById(R.id.gv_new_book_devil);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.blue);
		swipeRefreshLayout.setProgressViewOffset(false, 0,
				DisplayUtils.dp2px(this, 24));
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The "type" extra picks each target screen. BangActivity gets its named constants,
		// BiaoShengActivity gets the plain numbers 4 to 7, and DevilNutRankActivity gets type 1
		// for the new-book list or no extra at all.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.rl_dashang:
			intent.setClass(RankingActivity.this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_REWARD);
			startActivity(intent);
			break;
		case R.id.tv_biaosheng:
			intent.setClass(RankingActivity.this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_SOARING);
			startActivity(intent);
			break;
		case R.id.rl_zishu:
			intent.setClass(RankingActivity.this, BiaoShengActivity.class);
			intent.putExtra("type", 5);
			startActivity(intent);
			break;
		case R.id.rl_zhuishu:
			intent.setClass(RankingActivity.this, BiaoShengActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		case R.id.rl_lulu:
			intent.setClass(RankingActivity.this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_RECOMMEND);
			startActivity(intent);
			break;
		case R.id.rl_wawa_pk:
			intent.setClass(RankingActivity.this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_CONTRIBUTION);
			startActivity(intent);
			break;
		case R.id.tv_devil:
			intent.setClass(RankingActivity.this, DevilNutRankActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_new_book_devil:
			intent.setClass(RankingActivity.this, DevilNutRankActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.rl_guard:
			intent.setClass(RankingActivity.this, BiaoShengActivity.class);
			intent.putExtra("type", 7);
			startActivity(intent);
			break;
		case R.id.tv_renqi:
			intent.setClass(RankingActivity.this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_POPULAR);
			startActivity(intent);
			break;
		case R.id.tv_gengxin:
			intent.setClass(RankingActivity.this, BiaoShengActivity.class);
			intent.putExtra("type", 6);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// While a load is running, a refresh gesture starts no new request.
		if (!loading) {
			loadRanks();
		}
	}

}
