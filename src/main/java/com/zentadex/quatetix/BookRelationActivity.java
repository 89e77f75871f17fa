/*
 * Shows material related to one book: a fans list fetched for the signed-in user and the book, the
 * book's guild count, and a grid of works that can be refreshed. onCreate reads the auth code as
 * the user id, then the book id and guild number, builds the views, and starts both requests,
 * whose callbacks get the results. Each book store request starts a rotating animation on the
 * change button, which lasts until stopLoading cancels it.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.FansAdapter;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Fan;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BookRelationActivity extends BaseActivity {
	/**
	 * Holds the auth code. When it is empty, the fans request is skipped and the rank link leads
	 * to login.
	 */
	private String userId = "";
	private String guildNum = "";
	/**
	 * 粉丝LIsTView
	 */
	private ListView fansList;
	private FansAdapter fansAdapter;
	/**
	 * 粉丝数目
	 */
	TextView fansCountView;
	/**
	 * 跳转至粉丝等级榜单
	 */
	private TextView seeRankView;
	/**
	 * 粉丝列表
	 */
	private List<Fan> fans = new ArrayList<Fan>();
	int columnWidth;
	private int bookId;
	/**
	 * 换一批的动画效果
	 */
	private ImageView changeSameButton;

	GridView worksGrid;
	RecommendAdapter recommendAdapter;
	private String pageName = "关于页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookrelation_activity);
		// The three columns share the screen width minus 90 dp: for a 1080 px screen where 90 dp
		// is 270 px, (1080 - 270) / 3 = 270 px.
		columnWidth = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this,
				90)) / 3;
		userId = AuthUtil.getAuthCode(BookRelationActivity.this);
		bookId = getIntent().getIntExtra("book", 0);
		// The guild number must be read before initViews, which writes it into the label, and the
		// views must exist before the loads use fansCountView and the change button.
		guildNum = getIntent().getStringExtra("gonghuinum");
		initViews();
		initData();
		loadFans();
		loadBookStores();
	}

	private void initData() {
	}

	/**
	 * 加载该作读者的粉丝，碎片调用
	 */
	private void loadFans() {
		// Without a user, only the fan count text is cleared; the fans section is left as it is.
		if (StringUtil.isEmpty(userId))
			fansCountView.setText("");
		else
			ApiClient.getFans(this, userId, bookId, new FansCallback(this));
	}

	private void loadBookStores() {
		// The spinner starts before the request so the button keeps rotating while the request is
		// pending.
		startLoading();
		ApiClient.getBookStoreInfo(this, bookId + "",
				new BookStoreInfoCallback(this, BookStoreInfo.class));
	}

	private void startLoading() {
		Animation loadingAnimation = AnimationUtils.loadAnimation(
				BookRelationActivity.this, R.anim.loading_progress);
		changeSameButton.startAnimation(loadingAnimation);
	}

	final void stopLoading() {
		// getAnimation returns null when no animation was started, and the exception is ignored,
		// so this can be called even when nothing is running.
		try {
			changeSameButton.getAnimation().cancel();
		} catch (Exception e) {
		}
	}

	/**
	 * 逻辑：首先处理无数据的显示，然后处理有数据
	 * 
	 * @param fans
	 */
	protected void showFans(List<Fan> fans) {
		List<Fan> fansNow = new ArrayList<Fan>();
		// More than five fans shows the first five plus the rank link and keeps the full list in
		// this.fans; with 8 fans, entries 0 to 4 are shown. One to five fans are all shown without
		// the link, and none hides the section.
		if (fans.size() > 5) {
			findViewById(R.id.rl_fans).setVisibility(View.VISIBLE);
			seeRankView.setVisibility(View.VISIBLE);
			for (int i = 0; i < 5; i++) {
				fansNow.add(fans.get(i));
			}
			this.fans = fans;
		} else if (fans.size() > 0) {
			findViewById(R.id.rl_fans).setVisibility(View.VISIBLE);
			seeRankView.setVisibility(View.GONE);
			fansNow = fans;
		} else {
			findViewById(R.id.rl_fans).setVisibility(View.GONE);
		}
		// The adapter is built only on the first call and is set on the list on every call.
		if (fansAdapter == null) {
			fansAdapter = new FansAdapter(this, fansNow);
		}
		fansList.setAdapter(fansAdapter);
	}

	private void initViews() {
		setTitleText("作品相关");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_guildnum)).setText("本书公会("
				+ guildNum + ")");
		fansList = (ListView) findViewById(R.id.lv_fans);
		fansCountView = (TextView) findViewById(R.id.tv_myfans_value);
		seeRankView = (TextView) findViewById(R.id.tv_see_rank);
		seeRankView.setOnClickListener(this);
		worksGrid = (GridView) findViewById(R.id.gv_samework);
		worksGrid.setOnItemClickListener(new WorkItemClickListener(BookRelationActivity.this));
		changeSameButton = (ImageView) findViewById(R.id.iv_changesame);
		changeSameButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_see_rank:
			// 跳转至粉丝等级排行
			if (StringUtil.isEmpty(userId)) {
				intent.setClass(BookRelationActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(BookRelationActivity.this,
						EasyWebActivity.class);
				intent.putExtra("type", 9);
				intent.putExtra("book", bookId);
				startActivity(intent);
			}
			break;
		case R.id.iv_changesame:
			// Refreshing reruns the book store request, which restarts the spinner.
			loadBookStores();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.c.a(pageName);
		com.umeng.analytics.c.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.c.b(pageName);
		com.umeng.analytics.c.a(this);
	}

}
