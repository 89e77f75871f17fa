/*
 * Shows one of two fan rankings, chosen by the intent extra "type". A value of 1 loads the overall
 * rich ranking, and any other value loads the contribution ranking of the book id in the extra
 * "book". Each load sets loading, starts the swipe spinner and sends a request through
 * RequestManager with a listener bound to this activity. showTopFans fills three fixed podium
 * slots and puts the remaining entries into the list. Pull-to-refresh sends the same request again
 * only while loading is false.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.NewFansAdapter;
import com.zentadex.quatetix.entity.Fan;
import com.zentadex.quatetix.entity.FanValueInfo;
import com.zentadex.quatetix.entity.Fans;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContriRankActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	private int bookId;
	private ListView listView;
	private NewFansAdapter fansAdapter;
	TextView totalContriView;
	TextView rankView;
	TextView myContriView;
	ImageView myHeaderView;
	private View bookInfoView;
	private View contriTipView;
	private View myValueView;
	private View secondRankView;
	private View thirdRankView;

	private String pageTitle = "";
	/**
	 * onRefresh ignores pulls while this is true.
	 */
	boolean loading;
	private int type = 0;

	/**
	 * These three arrays and levelIds run in parallel, indexed by podium slot 0 to 2.
	 */
	private int[] rankerImgIds = { R.id.iv_ranker1, R.id.iv_ranker2,
			R.id.iv_ranker3 };
	private int[] rankerNameIds = { R.id.tv_ranker1, R.id.tv_ranker2,
			R.id.tv_ranker3 };
	private int[] contriIds = { R.id.tv_contri1, R.id.tv_contri2,
			R.id.tv_contri3 };
	private int[] levelIds = { R.id.iv_level1, R.id.iv_level2, R.id.iv_level3 };
	/**
	 * Level n maps to index n - 1, so only levels 1 to 25 have a drawable; for example, level 7
	 * uses level7.
	 */
	private int[] levelDrawables = { R.drawable.level1, R.drawable.level2,
			R.drawable.level3, R.drawable.level4, R.drawable.level5,
			R.drawable.level6, R.drawable.level7, R.drawable.level8,
			R.drawable.level9, R.drawable.level10, R.drawable.level11,
			R.drawable.level12, R.drawable.level13, R.drawable.level14,
			R.drawable.level15, R.drawable.level16, R.drawable.level17,
			R.drawable.level18, R.drawable.level19, R.drawable.level20,
			R.drawable.level21, R.drawable.level22, R.drawable.level23,
			R.drawable.level24, R.drawable.level25 };

	SwipeRefreshLayout swipeRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contri_rank_activity);
		// Read before initViews, because initViews picks the title and the hidden panels by type.
		type = this.getIntent().getIntExtra("type", 0);
		bookId = this.getIntent().getIntExtra("book", 0);
		initViews();
		// 请求网络数据
		if (type == 1) {
			loadRichRank();
		} else {
			loadBookRank();
		}
	}

	// Requests the contribution ranking of the book
	private void loadBookRank() {
		loading = true;
		swipeRefresh.setRefreshing(true);
		// bookId defaults to 0 when the "book" extra is missing and is sent as a string.
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.getBookFansUrl(this, bookId + ""),
						new FanValueResponseListener(this, FanValueInfo.class),
						false,true);
	}

	// Requests the overall fans ranking
	private void loadRichRank() {
		loading = true;
		swipeRefresh.setRefreshing(true);
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.getRichRankUrl(this),
						new FansResponseListener(this, Fans.class),
						false,true);
	}

	protected void showTopFans(List<Fan> tops) {
		List<Fan> topRankers = new ArrayList<Fan>();
		// One entry hides slots two and three, two entries hide slot three, and three or more fill
		// all three slots from the first three entries.
		if (tops.size() == 1) {
			// 无第二、三名
			secondRankView.setVisibility(View.GONE);
			thirdRankView.setVisibility(View.GONE);
			topRankers = tops.subList(0, 1);
		} else if (tops.size() == 2) {
			// 无第三名
			secondRankView.setVisibility(View.VISIBLE);
			thirdRankView.setVisibility(View.GONE);
			topRankers = tops.subList(0, 2);
		} else {
			secondRankView.setVisibility(View.VISIBLE);
			thirdRankView.setVisibility(View.VISIBLE);
			topRankers = tops.subList(0, 3);
		}
		// 显示前三名
		for (int i = 0; i < topRankers.size(); i++) {
			((TextView) findViewById(rankerNameIds[i])).setText(topRankers
					.get(i).getUser_name());
			((TextView) findViewById(contriIds[i])).setText(topRankers.get(i)
					.getAmount());
			ImageLoader.getInstance().displayImage(topRankers.get(i).getImg_url(),
					(ImageView) findViewById(rankerImgIds[i]),
					com.zentadex.quatetix.util.ImageOptions.getAvatarOptions());
			// Levels outside 1 to 25, such as 0 or 26, hide the icon instead of indexing past
			// levelDrawables.
			int level = topRankers.get(i).getLevel();
			ImageView levelView = (ImageView) findViewById(levelIds[i]);
			if (level >= 1 && level < 26) {
				levelView.setVisibility(View.VISIBLE);
				// setBackground needs API 16; older devices use setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					levelView.setBackground(getResources().getDrawable(
							levelDrawables[level - 1]));
				} else {
					levelView.setBackgroundDrawable(getResources().getDrawable(
							levelDrawables[level - 1]));
				}
			} else {
				levelView.setVisibility(View.GONE);
			}
		}
		// Entries from the fourth onward go to the list. With three or fewer entries, the list
		// adapter is cleared.
		if (tops.size() > 3) {
			// With ten entries, subList(3, 10) gives the list seven rows, ranks four to ten.
			fansAdapter = new NewFansAdapter(this,
					tops.subList(3, tops.size()));
			listView.setAdapter(fansAdapter);
		} else {
			fansAdapter = null;
			listView.setAdapter(null);
		}
	}

	private void initViews() {
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setColorSchemeResources(R.color.blue);
		// The spinner is offset from 0 to 24dp, converted to pixels for this screen.
		swipeRefresh.setProgressViewOffset(false, 0,
				com.zentadex.quatetix.util.DisplayUtils.dip2px(this, 24.0F));
		swipeRefresh.setOnRefreshListener(this);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		bookInfoView = findViewById(R.id.rl_book_info);
		bookInfoView.setOnClickListener(this);
		myValueView = findViewById(R.id.ll_my_value);
		secondRankView = findViewById(R.id.rl_second);
		thirdRankView = findViewById(R.id.rl_third);
		// In rich mode the book and my-value panels are hidden and the four personal stat views
		// are never looked up, so they stay null.
		if (type == 1) {
			setTitleText("土豪榜");
			bookInfoView.setVisibility(View.GONE);
			myValueView.setVisibility(View.GONE);
		} else {
			setTitleText("作品贡献榜");
			totalContriView = (TextView) findViewById(R.id.tv_total_contri);
			rankView = (TextView) findViewById(R.id.tv_rank);
			myContriView = (TextView) findViewById(R.id.tv_my_contri);
			myHeaderView = (ImageView) findViewById(R.id.iv_my_header);
		}
		listView = (ListView) findViewById(R.id.lv);
		contriTipView = findViewById(R.id.rl_contri_tip);
		// The search icon slot is reused as an info button, with its image replaced by
		// contri_rank_info.
		findViewById(R.id.iv_search).setOnClickListener(this);
		findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.iv_search)).setImageDrawable(getResources().getDrawable(R.drawable.contri_rank_info));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.iv_search:
			// contry rank tip
			if (type != 1) {
				// Each tap toggles the tip panel; this happens only for the book ranking.
				if (contriTipView.isShown()) {
					contriTipView.setVisibility(View.GONE);
				} else {
					contriTipView.setVisibility(View.VISIBLE);
				}
			} else {
				//tuhao rank info
                Intent tuhaoIntent=new Intent(this,EasyWebActivity.class);
                tuhaoIntent.putExtra("url", "http://www.readerapp.example/app/land?target=member_paylevel");
                startActivity(tuhaoIntent);
			}
			break;
		case R.id.rl_book_info:
			Intent intent = new Intent(this, BangActivity.class);
			intent.putExtra("type", BangActivity.TYPE_CONTRIBUTION);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageTitle);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(pageTitle);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Picks the same request that onCreate chose, by type.
		if (!loading) {
			if (type == 1) {
				loadRichRank();
			} else {
				loadBookRank();
			}
		}
	}
}
