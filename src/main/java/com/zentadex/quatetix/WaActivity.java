/*
 * Screen for a book's 挖掘机 cards. loadInfo fetches status through ApiClient.getWaInfo; it runs in
 * onCreate and again in every onResume, so the first open requests it twice. bindInfo renders the
 * JSON into text, a need-versus-cards bar animation and the auto toggle label. bindInfo also finds
 * the first listed chapter in the locally stored chapters so its index can go to ReadBookActivity.
 * Buttons open login when there is no auth code, open the reader at one of two chapters, open
 * RightWaActivity to buy or vote, toggle auto mode or reload similar works.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.db.ChapterDao;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaActivity extends BaseActivity {
	
	private String pageName = "挖掘机页面";
	
	private int bookId;
	View maskView;
	private View lineView;
	private RelativeLayout maskLayout;
	private int needCount;
	private int cardCount;
	
	private TextView needView;
	private TextView rankView;
	private TextView chapterView;
	private TextView rankView2;
	private TextView chapterView2;
	
	
	private TextView autoCountView;
	TextView autoButton;
	private TextView autoWaCountView;
	private TextView bonusView;
	private TextView buyButton;
	private TextView accountView;
	private RelativeLayout autoPanel;
	private TextView cardCountView;
	GridView recommendGrid;
	private ImageView refreshIcon;
	
	int itemWidth;
	
	boolean isAuto;
	private String firstChapterName;
	private String firstChapterId;
	private String cardNumber;
	private String secondChapterName;
	private String secondChapterId;
	private int chapterIndex;
	private ChapterDao chapterDb;
	private List<Chapter> chapters = new ArrayList<Chapter>();
	RecommendAdapter recommendAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wa_activity);
		// Screen width minus 90dp, split three ways. Example: 1080px at density 3 gives
		// (1080-270)/3 = 270px.
		itemWidth = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dpToPx(this, 90.0F)) / 3;
		bookId = getIntent().getIntExtra("book", 0);
		chapterDb = new ChapterDao(this);
		// Local chapters for this book, keyed by the book id as text, searched later to get
		// chapterIndex.
		chapters = chapterDb.getChapters(bookId + "");
		initViews();
		loadInfo();
		loadRecommend();
	}
	
	private void loadInfo() {
		ApiClient.getWaInfo(this, bookId, new WaInfoCallback(this));
	}

	protected void bindInfo(JSONObject json) throws JSONException {
		// A negative "need" becomes 0. "cardnum" arrives as a string, so a non-numeric value
		// throws NumberFormatException rather than JSONException.
		needCount = json.getInt("need") > 0 ? json.getInt("need") : 0;
		cardCount = Integer.parseInt(json.getString("cardnum"));
		int leftCount = json.getInt("left");
		String html;
		// When if_waing is false, needCount is forced to 0 so the bar animates to empty, and the
		// stock count is shown instead.
		if(json.getBoolean("if_waing")) {
			html = "<font color='#333'>" + "本章秒更，还需" + "</font>" + "<font color='red'>" + needCount + "</font>" + "台挖掘机！";
		} else {
			needCount = 0;
			html = "<font color='#333'>" + "库存" + "</font>" + "<font color='red'>" + leftCount + "</font>" + "台，下章秒更！";
		}
		needView.setText(Html.fromHtml(html));
		rankView.setText("第" + json.getJSONObject("public_chapter_data")
				.getJSONObject("1").getInt("i") + "更");
		firstChapterName = json.getJSONObject("public_chapter_data")
				.getJSONObject("1").getString("v_chapter");
		chapterView.setText(firstChapterName);
		firstChapterId = json.getJSONObject("public_chapter_data")
				.getJSONObject("1").getString("chapter");
		// Prefers baogeng_chapter_data entry "1" for the second slot. Only the fallback to
		// public_chapter_data entry "2" sets secondChapterId, which geng2 needs before it does
		// anything.
		try {
			rankView2.setText("第"
					+ json.getJSONObject("baogeng_chapter_data")
							.getJSONObject("1").getInt("i") + "更");
			chapterView2.setText(json
					.getJSONObject("baogeng_chapter_data").getJSONObject("1")
					.getString("v_chapter"));
		} catch (Exception e) {
			rankView2.setText("第" + json.getJSONObject("public_chapter_data")
					.getJSONObject("2").getInt("i") + "更");
			secondChapterName = json
					.getJSONObject("public_chapter_data").getJSONObject("2")
					.getString("v_chapter");
			chapterView2.setText(secondChapterName);
			secondChapterId = json
					.getJSONObject("public_chapter_data").getJSONObject("2")
					.getString("chapter");
		}
		html = "<font color='#999999'>" + "已有" + "</font>" + "<font color='red'>" + json.getInt("user_auto_count") + "</font>" + "<font color='#999999'>" + "人选择自动挖，一章投一台" + "</font>";
		autoCountView.setText(Html.fromHtml(html));
		cardNumber = json.getString("card_number");
		cardCountView.setText(cardNumber);
		// The label chosen here also controls rl_buy: "立即买" sends type 1, anything else sends type
		// 2 with the owned count.
		if(cardCountView.getText().toString().equals("0")) {
			buyButton.setText("立即买");
		} else {
			buyButton.setText("立即投");
		}
		accountView.setText(json.getString("account"));
		autoWaCountView.setText(json.getString("auto_wa_chapter_count"));
		bonusView.setText("今日获赠" + json.getString("bonus_count") + "台");
		// ObjectAnimator exists only from API 11, so older devices skip the bar animation.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			animateProgress();
		}
		isAuto = json.getBoolean("is_auto");
		if(isAuto) {
			autoButton.setText("取消自动投");
		} else {
			autoButton.setText("自动投");
		}
		
		try {
			// Searches from the end for firstChapterId. return ends bindInfo since this is its
			// last step. If there is no match, chapterIndex keeps its earlier value, and any
			// exception is ignored.
			for(int i = chapters.size() -1; i >= 0; i--) {
				if(firstChapterId.equals(chapters.get(i).getChapter())) {
					chapterIndex = i;
					return;
				}
			}
		} catch (Exception e) {
			
		}
	}
	
	private void animateProgress() {
		float rate;
		// Examples: need 3 with 6 cards gives 0.5; need 8 with 6 gives 1; need 0 with 0 gives 0
		// through the cardCount branch.
		if(needCount > cardCount) {
			rate = 1;
		} else if(cardCount == 0) {
			rate = 0;
		} else {
			rate = (float)needCount/cardCount;
		}
		// A pivot at the bottom-left makes scaleY grow the mask upward from its base.
		maskView.setPivotX(0);
		maskView.setPivotY(maskView.getHeight());
		ObjectAnimator animator = ObjectAnimator.ofFloat(maskView, "scaleY", 0, rate).setDuration(1000);
		animator.addListener(new AnimationEndListener(this));
		animator.start();
		// Moves the line from the bottom to the mask's top edge. With height 200 and rate 0.5 it
		// ends at 100.
		ObjectAnimator.ofFloat(lineView, "translationY", maskView.getHeight(), (1 - rate) * maskView.getHeight()).setDuration(1000).start();
	}

	private void initViews() {
		setTitleText("开挖");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		findViewById(R.id.geng1).setOnClickListener(this);
		findViewById(R.id.geng2).setOnClickListener(this);
		
		((TextView)findViewById(R.id.tv_gosecwa)).setText(Html.fromHtml("<u>" + "投挖掘机" + "</u>"));
		needView = (TextView) findViewById(R.id.tv_need);
		rankView = (TextView) findViewById(R.id.rank1);
		rankView2 = (TextView) findViewById(R.id.rank2);
		chapterView = (TextView) findViewById(R.id.chapter1);
		chapterView2 = (TextView) findViewById(R.id.chapter2);
		maskLayout = (RelativeLayout) findViewById(R.id.rl_mask);
		maskView = findViewById(R.id.v_mask);
		lineView = findViewById(R.id.v_line);
		autoCountView = (TextView) findViewById(R.id.tv_autocount);
		cardCountView = (TextView) findViewById(R.id.tv_wajicount);
		findViewById(R.id.tv_autocount).setOnClickListener(this);
		autoPanel = (RelativeLayout) findViewById(R.id.rl_mywa);
		accountView = (TextView) findViewById(R.id.tv_money);
		autoWaCountView = (TextView) findViewById(R.id.tv_num);
		buyButton = (TextView) findViewById(R.id.tv_rightbuy);
		bonusView = (TextView) findViewById(R.id.tv_bouns);
		findViewById(R.id.rl_buy).setOnClickListener(this);
		autoButton = (TextView) findViewById(R.id.tv_auto);
		autoButton.setOnClickListener(this);
		refreshIcon = (ImageView) findViewById(R.id.iv_changesame);
		refreshIcon.setOnClickListener(this);
		
		recommendGrid = (GridView) findViewById(R.id.gv_samework);
		findViewById(R.id.tv_gosecwa).setOnClickListener(this);
		recommendGrid.setOnItemClickListener(new RecommendItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadInfo();
		MobclickAgent.a(pageName);
		MobclickAgent.b(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by whichever branch runs; branches that need no screen leave it
		// unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_changesame:
			loadRecommend();
			break;
		case R.id.tv_gosecwa:
			if(StringUtil.isEmpty(AuthUtil.getAuthCode(this))) {
				intent.setClass(WaActivity.this, LoginActivity.class);
				startActivity(intent);
			}else {
				intent.setClass(this, WaSecActivity.class);
				intent.putExtra("book", bookId);
				startActivity(intent);
			}
			break;
		// Opens the reader at the first chapter with its local index and type 13, then closes this
		// screen.
		case R.id.geng1:
			intent.setClass(WaActivity.this, ReadBookActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("chapter", firstChapterId);
			intent.putExtra("chapterName", firstChapterName);
			intent.putExtra("chapterIndex", chapterIndex);
			intent.putExtra("isDig", true);
			intent.putExtra("type", 13);
			startActivity(intent);
			finish();
			break;
		case R.id.geng2:
			if(!StringUtil.isEmpty(secondChapterId)) {
				intent.setClass(WaActivity.this, ReadBookActivity.class);
				intent.putExtra("book", bookId);
				intent.putExtra("chapter", secondChapterId);
				intent.putExtra("chapterName", secondChapterName);
				// Passes the index after the first chapter's index, whether or not the two
				// chapters are adjacent in the local list.
				intent.putExtra("chapterIndex", chapterIndex + 1);
				intent.putExtra("isDig", true);
				intent.putExtra("type", 13);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.rl_buy:
			if(StringUtil.isEmpty(AuthUtil.getAuthCode(this))) {
				intent.setClass(WaActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(WaActivity.this, RightWaActivity.class);
				intent.putExtra("book", bookId);
				if(buyButton.getText().toString().equals("立即买")) {
					intent.putExtra("type", 1);
				} else {
					intent.putExtra("type", 2);
					intent.putExtra("ownnum", cardNumber);
				}
				startActivity(intent);
			}
			break;
		case R.id.tv_auto:
			if(StringUtil.isEmpty(AuthUtil.getAuthCode(this))) {
				intent.setClass(WaActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				toggleAuto();
			}
			break;
		case R.id.tv_autocount:
			// The selected state of tv_autocount records whether autoPanel is open, so each tap
			// flips both together.
			if(autoCountView.isSelected()) {
				autoPanel.setVisibility(View.GONE);
				autoCountView.setSelected(false);
			} else {
				autoPanel.setVisibility(View.VISIBLE);
				autoCountView.setSelected(true);
			}
			break;
		default:
			break;
		}
	}
	
	private void toggleAuto() {
		// Sends the current isAuto flag and leaves the response to AutoWaCallback.
		ApiClient.setAutoWa(this, isAuto, bookId, new AutoWaCallback(this));
	}
	
	private void loadRecommend() {
		// The icon spins from the request's start; stopRefreshAnimation cancels the spin.
		startRefreshAnimation();
		ApiClient.getSameWorks(this, bookId + "", new StoreInfoCallback(this, BookStoreInfo.class));
	}
	
	private void startRefreshAnimation() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.loading_progress);
		refreshIcon.startAnimation(operatingAnim);
	}
	
	final void stopRefreshAnimation() {
		// getAnimation returns null when no animation is attached, and the resulting exception is
		// ignored.
		try {
		refreshIcon.getAnimation().cancel();
		} catch (Exception e) {}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.b(pageName);
		MobclickAgent.a(this);
	}

}
