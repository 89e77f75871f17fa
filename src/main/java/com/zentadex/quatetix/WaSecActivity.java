/*
 * Shows a screen for one book: the "book" id from the launching intent is sent with every
 * ApiClient request, for the owned count, banner, info and same-work covers. Each request is
 * handed a callback object built around this activity. setWaCount stores the returned count string
 * in ownNum and sets the buy button's label from it. onClick later reads that label back to choose
 * the "type" extra for RightWaActivity. The count is requested again in every onResume, so on
 * first start it is fetched twice (onCreate, then onResume).
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.DisplayUtil;
import com.zentadex.quatetix.util.LoginUtil;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class WaSecActivity extends BaseActivity {

	private TextView autoCountView;
	private TextView waCountView;
	private RelativeLayout myWaLayout;
	private TextView moneyView, numView;
	private TextView buyView;
	TextView bounsView;
	TextView autoView;
	View freeWaLayout;
	private int bookId;
	TextView getFreeView;
	GridView sameWorkGrid;
	int itemWidth;
	RecommendAdapter recommendAdapter;
	private ImageView changeSameView;
	boolean autoWa;// 自动挖作品

	private String ownNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wa_sec_activity);

		// Three grid columns share the screen width minus 50dp, e.g. a 1080px screen where 50dp is
		// 150px gives (1080 - 150) / 3 = 310px per item.
		itemWidth = (DisplayUtil.getScreenWidth(this) - DisplayUtil.dipToPx(this, 50.0F)) / 3;
		// A missing extra gives 0, and that 0 is then sent as the book id in every request below.
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
		loadWaCount();
		loadBanner();
		loadWaInfo();
		refreshSameWork();
	}

	private void loadWaInfo() {
		ApiClient.requestWaInfo(this, bookId, new WaInfoCallback(this));
	}

	/**
	 * 加作品封面
	 */
	private void refreshSameWork() {
		// The spinner keeps turning on the change button until stopLoadingAnimation cancels it.
		startLoadingAnimation();
		ApiClient.requestSameWorks(this, bookId + "",new WaSameWorkCallback(this,
				BookStoreInfo.class));
	}

	private void startLoadingAnimation() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.loading_progress);
		changeSameView.startAnimation(operatingAnim);
	}

	final void stopLoadingAnimation() {
		// getAnimation returns null when no animation is set, so cancel would throw there; the
		// catch swallows that case.
		try {
			changeSameView.getAnimation().cancel();
		} catch (Exception e) {
		}
	}

	 final void loadWaCount() {
		 ApiClient.requestWaCount(this,bookId, new WaCountCallback(this));
	}

	protected void setWaCount(String string) {
		// The raw string is kept for the "ownnum" extra passed on when the buy button is clicked.
		ownNum = string;
		waCountView.setText(ownNum);

		// The check runs on the view's text, so only the exact string "0" chooses "立即买"; any other
		// value, including an empty string, chooses "立即投".
		if (waCountView.getText().toString().equals("0")) {
			buyView.setText("立即买");
		} else {
			buyView.setText("立即投");
		}

	}

	private void initViews() {
		setHeaderTitle("开挖");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_bounsrecord).setOnClickListener(this);
		autoCountView = (TextView) findViewById(R.id.tv_autocount);
		waCountView = (TextView) findViewById(R.id.tv_wajicount);

		findViewById(R.id.tv_autocount).setOnClickListener(this);

		myWaLayout = (RelativeLayout) findViewById(R.id.rl_mywa);

		moneyView = (TextView) findViewById(R.id.tv_money);
		numView = (TextView) findViewById(R.id.tv_num);
		buyView = (TextView) findViewById(R.id.tv_rightbuy);

		bounsView = (TextView) findViewById(R.id.tv_bouns);

		findViewById(R.id.rl_buy).setOnClickListener(this);
		autoView = (TextView) findViewById(R.id.tv_auto);
		autoView.setOnClickListener(this);
		findViewById(R.id.tv_wa_record).setOnClickListener(this);

		freeWaLayout = findViewById(R.id.rl_get_free_wa);
		getFreeView = (TextView) findViewById(R.id.tv_get_free);

		freeWaLayout.setOnClickListener(this);

		sameWorkGrid = (GridView) findViewById(R.id.gv_samework);
		sameWorkGrid.setOnItemClickListener(new SameWorkItemClick(this));

		changeSameView = (ImageView) findViewById(R.id.iv_changesame);
		changeSameView.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		loadWaCount();

		MobclickAgent.onPageStart(pageTitle);
		MobclickAgent.onResume(this);
	}

	/**
	 * Set at construction, so it already holds the page name when onResume and onPause report it.
	 */
	private String pageTitle = "挖掘机二级页面";

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_changesame:
			refreshSameWork();
			break;
		case R.id.rl_buy:
			if (LoginUtil.isEmpty(UserPrefs.getToken(this))) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			intent.setClass(this, RightWaActivity.class);
			intent.putExtra("book", bookId);
			// The label set in setWaCount decides the mode: "立即买" sends type 1 alone, while "立即投"
			// sends type 2 plus the owned count.
			if (buyView.getText().toString().equals("立即买")) {
				intent.putExtra("type", 1);
			} else {
				intent.putExtra("type", 2);
				intent.putExtra("ownnum", ownNum);
			}
			startActivity(intent);
			break;

		// Both record links open the same web screen for this book and differ only in type, 1 here
		// and 10 below.
		case R.id.tv_bounsrecord:
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.tv_auto:
			if (LoginUtil.isEmpty(UserPrefs.getToken(this))) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			autoWa();
			break;
		case R.id.tv_autocount:
			// The selected state of the count view acts as the toggle flag for showing or hiding
			// myWaLayout.
			if (autoCountView.isSelected()) {
				myWaLayout.setVisibility(View.GONE);
				autoCountView.setSelected(false);
			} else {
				myWaLayout.setVisibility(View.VISIBLE);
				autoCountView.setSelected(true);
			}
			break;
		case R.id.rl_get_free_wa:
			getFreeWa();
			break;
		case R.id.tv_wa_record:
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("type", 10);
			startActivity(intent);
			break;
		}
	}

	private void getFreeWa() {
		ApiClient.requestFreeWa(this,bookId + "", new FreeWaCallback(this));
	}

	private void autoWa() {
		// Sends the autoWa flag with the book id, and the response goes to AutoWaCallback.
		ApiClient.requestAutoWa(this,autoWa, bookId, new AutoWaCallback(this));
	}

	protected void loadBanner() {
		ApiClient.requestBanner(this, new BannerCallback(this));
	}

	@Override
	public void onPause() {
		// Ends the page timing started in onResume, so the analytics page start and end stay
		// paired.
		super.onPause();
		MobclickAgent.onPageEnd(pageTitle);
		MobclickAgent.onPause(this);
	}

}
