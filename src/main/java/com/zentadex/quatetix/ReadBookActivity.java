/*
 * Shows one chapter of a book at a time, either as horizontal pages in a ViewPager (readMode 0) or
 * as one scrolling text view that is pulled to reach the previous or next chapter (readMode 1).
 * onCreate decides the book and chapter from a saved last-read Chapter, the saved instance state
 * or the intent extras. loadCurrentChapter then reads the chapter from ChapterStore or requests it
 * through ApiClient, and showChapter renders it and prefetches the following catalog entry. Shared
 * fields such as chapterIndex, chapterId, currentPage, pagePosition, isNextChapter, isJump and
 * chapterLoaded carry the navigation intent from key handlers, listeners and callbacks, so they
 * must be set before loadCurrentChapter runs. onPause writes the reading position to ChapterStore
 * and preferences, while a one-second tick thread and a single-thread danmu executor post messages
 * to the Handler.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.CatalogAdapter;
import com.zentadex.quatetix.adapter.DashangAdapter;
import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.ChapterStore;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Catalog;
import com.zentadex.quatetix.entity.CatalogInfo;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.ChapterReplyInfo;
import com.zentadex.quatetix.entity.Content;
import com.zentadex.quatetix.entity.Download;
import com.zentadex.quatetix.entity.Link;
import com.zentadex.quatetix.entity.ReadContentInfo;
import com.zentadex.quatetix.entity.Reward;
import com.zentadex.quatetix.entity.TanmuBean;
import com.zentadex.quatetix.entity.TuiJianWei;
import com.zentadex.quatetix.entity.TuiJianWeiInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.fragment.CatalogFragment;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ChapterContentLoader;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.util.DonatePopup;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.zentadex.quatetix.view.BatteryView;
import com.zentadex.quatetix.view.DanmuAnimationFactory;
import com.zentadex.quatetix.view.ReadPageBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own listener for system UI visibility, catalog list scrolling, the brightness seek
 * bar and catalog fragment callbacks; the visibility, scroll-state, tracking and chapter-selected
 * callbacks have empty bodies.
 */
public class ReadBookActivity extends BaseActivity implements
		View.OnSystemUiVisibilityChangeListener, AbsListView.OnScrollListener,
		SeekBar.OnSeekBarChangeListener, CatalogFragment.CatalogListener {

	/**
	 * Built at the end of onCreate with the book id, and shown anchored to shareButton from both
	 * the reward icon and the award text.
	 */
	public DonatePopup rewardHelper;
	ViewPager readPager;
	private ReadAdapter readAdapter;
	TextView chapterTitle; // 题目
	TextView progressText;// 1/11
	int screenWidth;
	private int screenHeight;
	private float screenDensity;
	private RelativeLayout backgroundLayout;
	private RelativeLayout optionLayout;// 选项布局
	private RelativeLayout optionHeadLayout;
	LinearLayout fontSettingLayout;// 字体设置布局
	private int statusBarHeight;
	private PopupWindow sharePopup;
	PopupWindow dashangPopup;
	PopupWindow tucaoPopup;
	private View shareView;
	private ListView catalogList;
	private CatalogAdapter catalogAdapter;
	RelativeLayout catalogLayout;
	ImageView followButton;// 追更
	private RelativeLayout headerLayout;
	TextView commentText;
	private ImageView quickGoButton;// 跳转前后
	TextView timeText;
	private boolean volumeKeyPaging;// 音量键翻页
	PullToRefreshScrollView refreshScrollView;// 下拉刷新
	View vipPayView;
	TextView vipTipText;
	TextView buyVipButton;
	TextView countDownText;
	private TextView contentText;
	private TextView writerSayText;// 作者说
	private TextView awardText; // 打赏
	private View dashangView;
	private View tucaoView;
	private ImageView shareButton;
	/**
	 * Position in catalogChapters, not a chapter id; loadCurrentChapter steps it by one or sets it
	 * to jumpIndex, and onPause and the volume keys use it to look up neighbouring entries.
	 */
	int chapterIndex; // 当前章节在目录列表中的序号
	BookDao bookDetailStore;
	String chapterContent;// 章节内容
	boolean vipMenuShown;
	private String bookName;
	private String bookCover;
	private String bookIntro;
	private int freeState;
	ChapterStore chapterStore;
	private ImageView dayNightButton;// 日夜切换
	private boolean isDig;
	private View tucaoLayout;// 吐槽布局
	private ImageView closeDanmuButton;
	private EditText danmuInput;
	int touchState;
	long readTime;
	private ImageView jieHeadImage; // 头像
	ImageView pageBgImage;
	private TextView jieNameText;// 节名
	private ImageView sealTypeImage; // 印章
	private View jieLayout;
	TextView tuijianText;
	ImageView tvCoverImage;
	View tvRoomLayout;
	TuiJianWei tuiJianWei;
	private TextView carText;// 车文
	Link carLink;
	private ImageView tucaoSwitch;
	private ImageView tucaoInputButton;
	/**
	 * Sent as-is with the purchase request in buyChapter.
	 */
	String feesn; // 购买的feesn
	/**
	 * Also chooses where bindVipViews looks up the VIP views, because each mode keeps its own copy
	 * of them.
	 */
	private int readMode;// 0是H，1是V
	private TextView horizontalModeText;
	private TextView verticalModeText;
	private String writerSay; // 作者说内容
	private Thread tickThread;
	private GridView dashangGrid;
	TextView dashangText;
	private EditText dashangNumInput;
	private EditText dashangWordInput;
	TextView unitText;
	DashangAdapter dashangAdapter;
	int selectedGift;// 当前选择的打赏图标
	private int giftItemWidth;
	TanmuBean tanmuBean;
	RelativeLayout tanmuContainer;
	private int danmuAreaHeight;
	private int danmuRows;
	private View tucaoBar;
	/**
	 * When true, the next loadCurrentChapter that finds the chapter locally sets chapterIndex to
	 * jumpIndex instead of stepping it; showChapter clears it again.
	 */
	boolean isJump;// 是不是选择了跳转
	int jumpIndex;// 选择的准备允许跳到的那一章
	public int book;
	float touchScale;
	PowerManager.WakeLock wakeLock;
	BatteryView batteryView;
	int batteryLevel;// 电池信息
	int batteryScale;
	View blockView;// Block
	/**
	 * Set by showChapter from the number of built pages, or 1 when only the block page is shown.
	 */
	int pageCount = 0; // 一共多少页
	boolean isFollow = false;// 是否收藏，true收藏了，false没收藏
	private int openType = 0;
	private int fontSize = 18; // 字体
	int currentPage = 0;// 当前页
	float touchMoveY = 0.0F;
	boolean optionsShown = false;// 顶部底部是否展示，true展示了，false没展示
	String chapterId = "";// 当前章节号
	String chapterName = "";// 当前章节名
	List<Chapter> catalogChapters = new ArrayList<Chapter>();// 目录列表
	private Chapter lastChapter = null;// 最新阅读记录
	/**
	 * Set while a chapter request is in flight and cleared by showChapter.
	 */
	boolean isLoading = true;
	/**
	 * Set to false just before a neighbouring chapter is requested and back to true at the end of
	 * showChapter; while false, the volume keys will not start another chapter change and onPause
	 * takes the id and name from catalogChapters at chapterIndex.
	 */
	boolean chapterLoaded = true;// 下一章或上一章的点击事件还没开始加载内容
	boolean isNextChapter = true; // 是不是点击下一章
	/**
	 * These three arrays are parallel and indexed by the stored color index 0 to 2: button id,
	 * page background and writer-say background for that theme.
	 */
	private int[] colorButtonIds = { R.id.iv_color1, R.id.iv_color2, R.id.iv_color3 };
	private int[] backgroundColors = { R.color.white, R.color.read_yellow, R.color.read_green };
	private int[] writerSayColors = { R.color.gray, R.color.writer_say_normal,
			R.color.writer_say_green };
	/**
	 * toggleDayNight writes 2 for night, and every check here compares only against 1.
	 */
	private int dayNightMode = 1;// 1日间，其余为夜间
	boolean bookDownloaded = false; // 整本书是否下载
	private String pageName = "阅读页面";
	boolean needUpdate = false;
	boolean isDownloading = false;// 是否正在下载
	private boolean scrolledDown = false;// 是不是往下翻书
	/**
	 * Read only by the horizontal branch of showChapter: with 1 it restores currentPage, with 2 it
	 * jumps to the last page (used when going back a chapter), and any other value starts at page
	 * 0.
	 */
	int pagePosition = 0;// 0显示首页，1保持当前页，2显示末页
	private int backgroundColor = R.color.read_yellow;
	private int brightness = 50;// 手机亮度调节
	int dayIcon = R.drawable.day;
	int nightIcon = R.drawable.night;
	int dayTextColor = R.color.black_text;
	int nightTextColor = R.color.light_gray_text;
	/**
	 * With 0 the buy button opens VipActivity; any other value lets it recharge or purchase the
	 * chapter.
	 */
	int buyType = 0;
	String balance = "";
	private LayoutInflater inflater = null;
	boolean contentEmpty = false;
	/**
	 * Tips for the five gifts, cheapest first; only the first one is set in initViews.
	 */
	String[] dashangTips = { "<font color='#e36c09'>1元</font> 送 <font color='#e36c09'>肥皂</font>，给你一个拥抱~",
			"<font color='#e36c09'>5元</font> 送 <font color='#e36c09'>浴液</font>，作者勤洗洗~",
			"<font color='#e36c09'>10元</font> 送 <font color='#e36c09'>香波</font>，作者香喷喷~",
			"<font color='#e36c09'>100元</font> 送 <font color='#e36c09'>精油</font>，作者更新更迅速~",
			"<font color='#e36c09'>1000元</font> 送 <font color='#e36c09'>大力丸</font>，力大无穷更精彩~" };
	/**
	 * giftKeys, giftUnits and giftIcons share one index order, which selectedGift indexes when the
	 * reward is sent.
	 */
	private String[] giftKeys = { "daliwan", "jingyou", "xiangbo", "yuye", "feizao" };
	String[] giftUnits = { "块", "瓶", "瓶", "瓶", "个" };
	private int[] giftIcons = { R.drawable.ds_daliwan, R.drawable.ds_jingyou,
			R.drawable.ds_xiangbo, R.drawable.ds_yuye, R.drawable.ds_feizao };
	private Reward reward = new Reward();
	/**
	 * Top margins of danmu rows currently taken; nextTanmuTop adds each chosen margin here and
	 * will not hand it out again while it stays in the set.
	 */
	Set<Integer> usedDanmuTops = new HashSet<Integer>();
	private boolean paused = false;
	private boolean tucaoBarShown = false;
	private boolean danmuEnabled = false;
	/**
	 * Page of danmu to fetch next; reset to 1 on each chapter load or when danmu is turned on, and
	 * advanced by TanmuThread.
	 */
	private int danmuPage = 1;
	private int danmuPageSize = 10;
	String jieHead = ""; // 头像
	String jieName = "";
	private boolean isMember = false;// 是不是包月
	/**
	 * A single worker thread, so TanmuThread runs queued on this executor never overlap.
	 */
	ExecutorService danmuExecutor = Executors.newSingleThreadExecutor();
	private int textColor = R.color.black_text;
	/**
	 * Receives what 3 from the tick thread and what 4 and 5 from TanmuThread.
	 */
	Handler handler = new ReadBookHandler(this);
	/**
	 * One callback instance is reused for every current-chapter request from loadCurrentChapter.
	 */
	private JsonCallback<ReadContentInfo> contentCallback = new ChapterContentCallback(this, ReadContentInfo.class);
	private int touchDownX = 0;
	private int touchDownY = 0;
	/**
	 * Registered in onResume and unregistered in onPause, so it only gets battery broadcasts while
	 * the activity is in the foreground.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readbook_activity);
		// Full screen with no layout limits, and from API 14 the navigation bar is hidden too;
		// exitFullscreen clears only the full-screen flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}

		volumeKeyPaging = AuthUtil.isVolumeKeyPaging(this);
		inflater = LayoutInflater.from(this);
		readMode = AuthUtil.getReadMode(this);
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Created here but acquired in onResume and released in onPause, so the screen stays on
		// only while reading is in the foreground.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"BookReader");
		// Brightness is stored as a string (see onProgressChanged) and parsed back here; with no
		// saved value the default 50 is kept and the window brightness is left alone.
		String luminance = AuthUtil.getBrightness(this);
		if (!StringUtil.isEmpty(luminance)) {
			brightness = Integer.parseInt(luminance);
			setScreenBrightness(brightness);
		}
		// Any stored size above 24 falls back to 18, for example 30 becomes 18 while 20 stays 20;
		// no lower bound is applied here.
		fontSize = AuthUtil.getFontSize(this) > 24 ? 18 : AuthUtil.getFontSize(this);
		dayNightMode = AuthUtil.getDayNightMode(this);
		tanmuBean = new TanmuBean();
		danmuEnabled = AuthUtil.isDanmuEnabled(this);
		// The cached user JSON gives the balance and whether the reader is a member; a member may
		// open VIP chapters in loadCurrentChapter.
		String userJson = AuthUtil.getUserJson(this);
		if (!StringUtil.isEmpty(userJson)) {
			User user = JSON.parseObject(userJson, User.class);
			balance = user.getAmount();
			isMember = user.getIs_member().equals("1") ? true : false;
		}

		screenWidth = ScreenUtil.getScreenWidth(this);
		// Splits the screen width, less dip2px(60), into five gift columns; with width 1080 and
		// dip2px giving 180 this is (1080 - 180) / 5 = 180.
		giftItemWidth = (screenWidth - ScreenUtil.dip2px(this, 60f)) / 5;
		screenHeight = ScreenUtil.getScreenHeight(this);
		screenDensity = ScreenUtil.getDensity(this);
		statusBarHeight = ScreenUtil.getStatusBarHeight(this);
		chapterStore = new ChapterStore(this);
		bookDetailStore = new BookDao(this);
		Intent intent = getIntent();
		isDig = intent.getBooleanExtra("isDig", false);
		isFollow = intent.getBooleanExtra("isFollow", false);
		openType = intent.getIntExtra("type", 0);
		lastChapter = (Chapter) intent.getSerializableExtra("btnChapter");
		// Values in the saved instance state replace the intent extras read just above, including
		// the Chapter record.
		if (savedInstanceState != null) {
			lastChapter = (Chapter) savedInstanceState.getSerializable("btnChapter");
			isDig = savedInstanceState.getBoolean("isDig", false);
			isFollow = savedInstanceState.getBoolean("isFollow", false);
			openType = savedInstanceState.getInt("type", 0);
		}

		// With no saved Chapter the book and chapter come from intent extras; opening type 13 then
		// replaces the name, cover and intro with the BookDetail stored in BookDao.
		if (lastChapter == null) {
			chapterId = intent.getStringExtra("chapter");
			chapterName = intent.getStringExtra("chapterName");
			chapterIndex = intent.getIntExtra("chapterIndex", 0);
			book = intent.getIntExtra("book", 0);
			bookName = intent.getStringExtra("bookname");
			bookCover = intent.getStringExtra("bookCover");
			bookIntro = intent.getStringExtra("bookintro");
			if (openType == 13) {
				BookDetail detail = bookDetailStore.getBook(book + "");
				bookName = detail.getV_book();
				bookCover = detail.getCover_img_url();
				bookIntro = detail.getIntro();
			}
		} else {
			// Resuming from a saved Chapter also restores its content, writer-say text, section
			// head and name, and the page index that showChapter will reopen.
			chapterId = lastChapter.getChapter();
			chapterContent = lastChapter.getContent();
			writerSay = lastChapter.getPs();
			chapterName = lastChapter.getV_chapter();
			chapterIndex = lastChapter.getChapterIndex();
			bookCover = lastChapter.getBookCover();
			bookName = lastChapter.getV_book();
			bookIntro = lastChapter.getIntro();
			jieHead = lastChapter.getJ_head();
			jieName = lastChapter.getJ_name();
			book = Integer.parseInt(lastChapter.getBook());
			currentPage = lastChapter.getIndex();
		}
		// Book action 1 is posted only for opening types 0 and 13.
		if (openType == 0 || openType == 13) {
			sendBookAction(1);
		}
		bookDownloaded = chapterStore.isBookDownloaded(book + "");
		// A locally stored book whose free_book_status is "2" is treated like isDig, which sends
		// the last-chapter volume-key path to WaActivity; any exception while reading it is only
		// printed.
		try {
			BookDetail detail = bookDetailStore.getBook(book + "");
			if (detail.getFree_book_status().equals("2")) {
				isDig = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initViews must run before any showChapter call, because showChapter writes into the
		// views it binds.
		initViews();
		// 计时器
		tickThread = new TimeTickThread();
		// Starts the one-second tick here and stops it in onDestroy by interrupting it.
		tickThread.start();
		new ReadBookInitThread(this).start();

		// 把之前读的章节记录信息取出，如果保存过的话
		if (lastChapter == null) {
			loadCurrentChapter();
		} else {
			// Saved content is redrawn at once with pagePosition 1 so the saved page reopens;
			// without content the chapter is loaded as for a fresh open.
			if (!StringUtil.isEmpty(chapterContent)) {
				pagePosition = 1;
				showChapter(chapterContent, writerSay, jieHead, jieName);
			} else {
				loadCurrentChapter();
			}
			if (danmuEnabled) {
				loadTucaoList();
			}
		}
		// Asks for the reading progress of the starting chapter; loadCurrentChapter also asks
		// again on each load.
		syncReadProgress();
		// The recommendation is requested only while none is held.
		if (tuiJianWei == null) {
			loadRecommendation();
		}
		rewardHelper = new DonatePopup(this, book);
	}

	/**
	 * Requests the recommendation for this book; RecommendCallback receives the result.
	 */
	private void loadRecommendation() {
		ApiClient.getRecommendation(this, book + "",
				new RecommendCallback(this, TuiJianWeiInfo.class));
	}

	/**
	 * Requests page danmuPage of the danmu list for the current chapterId, so chapterId and
	 * danmuPage must be set first.
	 */
	final void loadTucaoList() {
		ApiClient.getDanmuList(this, book, chapterId, danmuPage,
				new DanmuListCallback(this, ChapterReplyInfo.class));
	}

	/**
	 * Renders the given chapter text in the active mode, keeps the text and writer-say for later
	 * redraws (font, theme or mode changes), then updates the title, prefetches the next chapter
	 * and clears the loading flags; the caller sets pagePosition beforehand to choose the starting
	 * page in horizontal mode.
	 */
	protected void showChapter(String chapterContent, String ps, String j_head,
			String j_name) {
		// Vertical mode puts the whole chapter in one TextView inside the pull-to-refresh scroll
		// view, scrolled to the top, and hides the page counter.
		if (readMode == 1) {
			refreshScrollView.setVisibility(View.VISIBLE);
			readPager.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
			refreshScrollView.getRefreshableView()
					.fullScroll(ScrollView.FOCUS_UP);
			contentText.setText(Html.fromHtml(chapterContent));
			this.chapterContent = chapterContent;
			this.writerSay = ps;
			if (!StringUtil.isEmpty(ps)) {
				ps = ps.replace("<p>", "");
				ps = ps.replace("</p>", "");
				writerSayText.setText("作者说：" + Html.fromHtml(ps));
				writerSayText.setVisibility(View.VISIBLE);
			} else {
				writerSayText.setVisibility(View.GONE);
			}
			if (StringUtil.isEmpty(j_name)) {
				jieLayout.setVisibility(View.GONE);
			} else {
				jieLayout.setVisibility(View.VISIBLE);
				jieNameText.setText(j_name);
				// A section name holding a space is read as "name flag": the part before the space
				// is shown, and a flag of "0" picks the sealer icon while any other flag picks the
				// guild one; for "abc 0" the text is "abc" with the sealer icon.
				if (j_name.contains(" ")) {
					String[] jie = j_name.split(" ");
					jieNameText.setText(jie[0]);
					if (jie[1].equals("0")) {
						sealTypeImage.setImageDrawable(getResources().getDrawable(
								R.drawable.sealer));
					} else {
						sealTypeImage.setImageDrawable(getResources().getDrawable(
								R.drawable.sealer_guild));
					}
				}
				ImageLoader.getInstance().displayImage(j_head, jieHeadImage,
						ImageOptions.getDefaultOptions());
			}
			// contentEmpty tells the mode buttons to reload the chapter instead of redrawing it,
			// and here it also hides the reward text and the recommendation block.
			if (StringUtil.isEmpty(chapterContent)) {
				awardText.setVisibility(View.GONE);
				tvRoomLayout.setVisibility(View.GONE);
				contentEmpty = true;
			} else {
				awardText.setVisibility(View.VISIBLE);
				tvRoomLayout.setVisibility(View.VISIBLE);
				contentEmpty = false;
			}
			// The link text shows only when loadCurrentChapter parsed a link for this chapter.
			if (carLink != null) {
				carText.setVisibility(View.VISIBLE);
				carText.setText(carLink.getText());
			} else {
				carText.setVisibility(View.GONE);
			}
		} else {
			refreshScrollView.setVisibility(View.GONE);
			readPager.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			this.chapterContent = chapterContent;
			this.writerSay = ps;
			// Horizontal mode appends the writer-say to the page text after a line break, dropping
			// its double ideographic-space indents so only the added prefix is indented.
			if (!StringUtil.isEmpty(ps)) {
				chapterContent += "\n\u3000\u3000作者说："
						+ ps.replace("\u3000\u3000", "");
			}
			// Paragraph tags are removed before the text is handed to ReadPageBuilder.
			chapterContent = chapterContent.replace("<p>", "");
			chapterContent = chapterContent.replace("</p>", "");
			if (!StringUtil.isEmpty(chapterContent)) {
				contentEmpty = false;
				// Pages are rebuilt on every call with the font size converted by dip2px and the
				// current textColor, which is why font and day/night changes call showChapter
				// again.
				ReadPageBuilder page = new ReadPageBuilder(this,
						ScreenUtil.dip2px(this, fontSize), textColor, chapterContent, j_name,
						j_head, carLink, tuiJianWei);
				List<View> pageList = page.buildPages();
				pageCount = pageList.size();
				readAdapter = new ReadAdapter(pageList);
				readPager.setAdapter(readAdapter);
				// With pagePosition 1 the saved page is restored with the pager's default scroll;
				// for example, going back a chapter with pagePosition 2 and 12 pages lands on page
				// index 11.
				if (pagePosition == 1) {
					readPager.setCurrentItem(currentPage);
				} else if (pagePosition == 2) {
					currentPage = pageCount - 1;
					readPager.setCurrentItem(pageCount - 1, false);
				} else {
					currentPage = 0;
					readPager.setCurrentItem(0, false);
				}
			} else {
				// Empty content shows blockView as the only page; in this mode bindVipViews takes
				// the VIP pay views from blockView, so this is where the pay prompt appears.
				List<View> list = new ArrayList<View>();
				currentPage = 0;
				pageCount = 1;
				list.add(blockView);
				readAdapter = new ReadAdapter(list);
				readPager.setAdapter(readAdapter);
				contentEmpty = true;
			}
			// Shows the page as one-based, for example currentPage 0 of 12 pages reads "1/12".
			progressText.setText(new StringBuilder(String.valueOf(currentPage + 1))
					.append("/").append(pageCount).toString());
		}
		// These flags are reset only after rendering, so the next volume-key or pull navigation
		// can begin and a later loadCurrentChapter steps chapterIndex by one again.
		chapterTitle.setText(Html.fromHtml(chapterName));
		preloadNextChapter();
		chapterLoaded = true;
		isLoading = false;
		isJump = false;
	}

	// 预加载下一章
	private void preloadNextChapter() {
		// Runs only when chapterIndex has a following catalog entry; with 10 chapters, index 8
		// prefetches entry 9 and index 9 prefetches nothing.
		if (chapterIndex + 1 <= catalogChapters.size() - 1) {
			String nextChapter = catalogChapters.get(chapterIndex + 1).getChapter();
			String v_chapter = catalogChapters.get(chapterIndex + 1).getV_chapter();

			// Fetches only chapters not already in ChapterStore; the id is parsed as an int, so a
			// non-numeric id throws NumberFormatException.
			Chapter ch = chapterStore.getChapter(nextChapter);
			if (!StringUtil.isEmpty(nextChapter) && ch == null) {
				ApiClient.getChapterContent(getApplicationContext(), book,
						Integer.parseInt(nextChapter),
						new PreloadChapterCallback(this, ReadContentInfo.class,
								nextChapter, v_chapter));
			}
		}
	}

	/**
	 * Needs a saved token; without one nothing is sent. Action 1 is posted when the book is opened
	 * and 2 from the follow button.
	 */
	private void sendBookAction(int action) {
		String token = AuthUtil.getToken(this);
		if (!StringUtil.isEmpty(token)) {
			ApiClient.postBookAction(this, action, token, book,
					new BookActionCallback(this, action));
		}
	}

	/**
	 * Does nothing while the catalog is null or empty; the adapter is made once and after that
	 * only its data is replaced.
	 */
	protected void refreshCatalogView() {
		if (catalogChapters == null || catalogChapters.size() == 0) {
			return;
		}
		// The btn_menu click opens the catalog only once this adapter exists.
		if (catalogAdapter == null) {
			catalogAdapter = new CatalogAdapter(this, catalogChapters);
			catalogList.setAdapter(catalogAdapter);
		} else {
			catalogAdapter.setData(catalogChapters);
			catalogAdapter.notifyDataSetChanged();
		}
	}

	protected void loadCatalog() {
		ApiClient.getCatalog(this, book, new CatalogCallback(this, CatalogInfo.class));
	}

	// 只保留已公开的章节
	protected void buildCatalog(Catalog catalog) {
		// Flattens the volumes into one list of chapters whose ispublic is "1", skipping volumes
		// with a null or empty chapter list; volumes of 3 and 2 chapters with one non-public
		// chapter give 4 entries.
		catalogChapters = new ArrayList<Chapter>();
		for (int i = 0; i < catalog.getCatalog().size(); i++) {
			if (catalog.getCatalog().get(i).getChapters() == null
					|| catalog.getCatalog().get(i).getChapters().size() <= 0) {
				continue;
			}
			for (Chapter ch : catalog.getCatalog().get(i).getChapters()) {
				if (ch.getIspublic().equals("1")) {
					catalogChapters.add(ch);
				}
			}
		}
		// The list is shown first, and CatalogSaveThread is then started with this activity on its
		// own thread.
		refreshCatalogView();
		new CatalogSaveThread(this).start();
	}

	/**
	 * Opens the chapter in chapterId: non-member VIP chapters get the pay prompt, chapters stored
	 * locally with readable content are shown directly, and the rest are requested through
	 * contentCallback with the progress shown.
	 */
	final void loadCurrentChapter() {
		// readTime and carLink are cleared first so nothing from the previous chapter carries
		// over.
		readTime = 0;
		carLink = null;
		// With an empty chapterId nothing is loaded and no progress or danmu request is made.
		if (!StringUtil.isEmpty(chapterId)) {
			Chapter chapter = chapterStore.getChapter(chapterId);
			if (chapter != null) {
				// 本章是vip章节，非vip读者
				String vip = chapter.getIs_vip();
				// For a VIP chapter and a reader who is not a member, the pay view replaces the
				// page background and showChapter gets empty strings, so contentEmpty is set and
				// chapterIndex stays unchanged.
				if (!StringUtil.isEmpty(vip) && vip.equals("1") && !isMember) {
					pageBgImage.setVisibility(View.GONE);
					vipPayView.setVisibility(View.VISIBLE);
					countDownText.setVisibility(View.GONE);
					vipTipText.setText("本章节为VIP章节\n只有网站会员才能看");
					showChapter("", "", "", "");
				} else {
					vipPayView.setVisibility(View.GONE);
					pageBgImage.setVisibility(View.GONE);
					// 先检查是否有车文
					if (!StringUtil.isEmpty(chapter.getLink())) {
						try {
							carLink = JSON.parseObject(chapter.getLink(), Link.class);
						} catch (Exception e) {
						}
					}
					// chapterIndex changes only on this stored-chapter path and is clamped to the
					// list; with 10 entries, index 4 and isNextChapter true gives 5, while index 9
					// stays 9.
					if (isJump) {
						chapterIndex = jumpIndex;
					} else if (isNextChapter && chapterIndex < catalogChapters.size() - 1) {
						chapterIndex++;
					} else if (!isNextChapter && chapterIndex > 0) {
						chapterIndex--;
					}
					// 当前本地库章节能显示的场合
					try {
						// The stored chapter counts as present only if ChapterContentLoader
						// returns non-empty text; otherwise the chapter is fetched over the
						// network.
						if (!StringUtil
								.isEmpty(ChapterContentLoader.readContent(chapter))) {
							jieHead = chapter.getJ_head();
							jieName = chapter.getJ_name();
							showChapter(
									ChapterContentLoader.readContent(chapter),
									chapter.getPs(), chapter.getJ_head(),
									chapter.getJ_name());
						} else {// 本地章节不存在，加载章节内容
							showProgress();
							// isLoading stays true until showChapter runs for the fetched chapter.
							isLoading = true;
							ApiClient.getChapterContent(getApplicationContext(), book,
									Integer.parseInt(chapterId), contentCallback);
						}
					} catch (IOException e) { // 本地读取错误，重新加载
						// A read error on the local copy is shown as a toast and the chapter is
						// fetched over the network instead.
						showToast("数据错误" + e.getMessage(), this);
						showProgress();
						isLoading = true;
						ApiClient.getChapterContent(getApplicationContext(), book,
								Integer.parseInt(chapterId), contentCallback);
					}
				}
			} else {
				// A chapter missing from ChapterStore is always requested, and this path does not
				// change chapterIndex.
				showProgress();
				ApiClient.getChapterContent(getApplicationContext(), book,
						Integer.parseInt(chapterId), contentCallback);
			}
			// Each load syncs progress and restarts danmu at page 1 for the new chapter.
			syncReadProgress();
			danmuPage = 1;
			if (danmuEnabled) {
				loadTucaoList();
			}
		}
	}

	/**
	 * Sends the book id and current chapterId; ReadProgressCallback handles the reply.
	 */
	private void syncReadProgress() {
		ApiClient.getReadProgress(this, book + "", chapterId, new ReadProgressCallback(this));
	}

	/**
	 * optionsShown records whether the top and bottom bars are shown, so the methods that hide the
	 * bars directly also reset it to false.
	 */
	protected void toggleOptions() {
		if (optionsShown) {
			enterFullscreen();
		} else {
			exitFullscreen();
		}
		optionsShown = !optionsShown;
	}

	/**
	 * Binds every view and popup content once, wires this activity as click listener, and applies
	 * the saved mode, colour theme and day/night colours; blockView must be inflated before
	 * bindVipViews because horizontal mode finds the VIP views inside it.
	 */
	private void initViews() {
		setHeaderTitle(bookName);
		quickGoButton = (ImageView) findViewById(R.id.iv_quickgo);
		quickGoButton.setOnClickListener(this);
		readPager = (ViewPager) findViewById(R.id.vp_reader);
		// Keeps two pages on each side of the current one alive in the pager.
		readPager.setOffscreenPageLimit(2);

		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.sc_reader);
		// Both pull directions are on: pulling from the start is labelled previous chapter and
		// from the end next chapter, and ChapterRefreshListener acts on the pull.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScrollView.getLoadingLayoutProxy(true, false).setPullLabel("上一章");
		refreshScrollView.getLoadingLayoutProxy(false, true).setPullLabel("下一章");
		refreshScrollView.getLoadingLayoutProxy(true, true).setReleaseLabel("释放加载");
		refreshScrollView.setOnRefreshListener(new ChapterRefreshListener(this));
		contentText = (TextView) findViewById(R.id.tv_content);
		contentText.setOnClickListener(this);
		contentText.setTextSize(fontSize);
		writerSayText = (TextView) findViewById(R.id.tv_writer_say);
		awardText = (TextView) findViewById(R.id.tv_award);
		awardText.setOnClickListener(this);
		chapterTitle = (TextView) findViewById(R.id.tv_chapter);
		chapterTitle.setText(Html.fromHtml(chapterName));
		progressText = (TextView) findViewById(R.id.tv_progress);
		backgroundLayout = (RelativeLayout) findViewById(R.id.rl_bg);
		optionLayout = (RelativeLayout) findViewById(R.id.rl_option);
		optionHeadLayout = (RelativeLayout) findViewById(R.id.rl_option_head);
		fontSettingLayout = (LinearLayout) findViewById(R.id.ll_fontsetting);
		fontSettingLayout.setOnClickListener(this);
		// Every colour button gets this listener, and the one whose index matches the saved colour
		// index is marked selected.
		int length = colorButtonIds.length;
		for (int i = 0; i < length; i++) {
			findViewById(colorButtonIds[i]).setOnClickListener(this);
		}
		for (int i = 0; i < backgroundColors.length; i++) {
			if (i == AuthUtil.getColorIndex(this)) {
				findViewById(colorButtonIds[i]).setSelected(true);
			}
		}

		horizontalModeText = (TextView) findViewById(R.id.tv_h);
		verticalModeText = (TextView) findViewById(R.id.tv_v);
		// Mode 0 selects the horizontal label and any other value the vertical one.
		if (readMode == 0) {
			horizontalModeText.setSelected(true);
			verticalModeText.setSelected(false);
		} else {
			horizontalModeText.setSelected(false);
			verticalModeText.setSelected(true);
		}
		horizontalModeText.setOnClickListener(this);
		verticalModeText.setOnClickListener(this);

		// Inflated once and reused as the single page for empty content in horizontal mode.
		blockView = inflater.inflate(R.layout.block, null);
		bindVipViews();
		findViewById(R.id.tv_fontmin).setOnClickListener(this);
		findViewById(R.id.tv_fontmax).setOnClickListener(this);
		// 切换日夜
		dayNightButton = (ImageView) findViewById(R.id.btn_daynight);
		dayNightButton.setOnClickListener(this);
		jieHeadImage = (ImageView) findViewById(R.id.iv_jie_head);
		jieNameText = (TextView) findViewById(R.id.tv_jie_name);
		sealTypeImage = (ImageView) findViewById(R.id.iv_seal_type);

		jieLayout = findViewById(R.id.rl_jie);

		// Day mode colours the background from the saved theme index; night mode uses the
		// black_text colour as background with light grey text.
		if (dayNightMode == 1) {
			backgroundColor = backgroundColors[AuthUtil.getColorIndex(this)];
			dayNightButton.setImageDrawable(getResources().getDrawable(R.drawable.night));
			backgroundLayout.setBackgroundColor(getResources().getColor(backgroundColor));
			progressText.setTextColor(getResources().getColor(
					R.color.black_text));
			chapterTitle.setTextColor(getResources().getColor(R.color.black_text));
			contentText.setTextColor(getResources().getColor(R.color.black_text));
			jieNameText.setTextColor(getResources()
					.getColor(R.color.black_text));
			vipTipText.setTextColor(getResources().getColor(
					R.color.black_text));
			countDownText.setTextColor(getResources().getColor(
					R.color.black_text));
			writerSayText.setBackgroundColor(getResources().getColor(
					writerSayColors[AuthUtil.getColorIndex(this)]));

			textColor = R.color.black_text;
		} else {
			// Night mode keeps a fixed background, which is why the colour buttons are ignored
			// unless dayNightMode is 1.
			backgroundColor = R.color.black_text;
			dayNightButton.setImageDrawable(getResources().getDrawable(R.drawable.day));
			backgroundLayout.setBackgroundColor(getResources().getColor(
					R.color.black_text));
			progressText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			chapterTitle.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			contentText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			jieNameText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			vipTipText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			countDownText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			writerSayText.setBackgroundColor(getResources().getColor(
					R.color.writer_say_night));
			textColor = R.color.light_gray_text;
		}

		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		shareView = mLayoutInflater.inflate(R.layout.share_popwindow, null);
		shareView.findViewById(R.id.tv_wechat).setOnClickListener(this);
		shareView.findViewById(R.id.tv_weibo).setOnClickListener(this);
		shareView.findViewById(R.id.tv_pyq).setOnClickListener(this);
		shareView.findViewById(R.id.tv_qq).setOnClickListener(this);
		shareView.findViewById(R.id.tv_qzone).setOnClickListener(this);
		shareView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);
		findViewById(R.id.btn_play).setOnClickListener(this);
		dashangView = mLayoutInflater.inflate(R.layout.dashang_dialog, null);
		dashangText = (TextView) dashangView.findViewById(R.id.tv_dashang);
		dashangText.setText(Html.fromHtml(dashangTips[0]));
		dashangView.findViewById(R.id.rl_dialog_bg).setOnClickListener(this);
		unitText = (TextView) dashangView.findViewById(R.id.tv_liangci);
		dashangGrid = (GridView) dashangView.findViewById(R.id.gv_dashang);
		dashangGrid.setOnItemClickListener(new RewardItemClickListener(this));
		dashangNumInput = (EditText) dashangView.findViewById(R.id.et_dashang_num);
		dashangWordInput = (EditText) dashangView.findViewById(R.id.et_word);
		dashangView.findViewById(R.id.tv_godashang).setOnClickListener(this);
		((SeekBar) findViewById(R.id.sb_lumin)).setProgress(brightness);
		((SeekBar) findViewById(R.id.sb_lumin))
				.setOnSeekBarChangeListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_menu).setOnClickListener(this);
		findViewById(R.id.btn_settings).setOnClickListener(this);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(0, statusBarHeight, 0, 0);
		// Pads the option header by the status bar height measured in onCreate.
		optionHeadLayout.setPadding(0, statusBarHeight, 0, 0);
		catalogLayout = (RelativeLayout) findViewById(R.id.rl_cat);
		catalogList = (ListView) findViewById(R.id.lv_catalog);
		catalogList.setOnItemClickListener(new CatalogItemClickListener(this));
		catalogList.setOnScrollListener(this);

		findViewById(R.id.iv_catback).setOnClickListener(this);
		// Page changes and touches on the pager are handled by these listener classes, which get
		// this activity.
		readPager.setOnPageChangeListener(new ReadPageChangeListener(this));
		readPager.setOnTouchListener(new ReadPageTouchListener(this));
		// 评论
		commentText = (TextView) findViewById(R.id.tv_comment);
		followButton = (ImageView) findViewById(R.id.btn_follow);
		// The follow button shows as selected when the book is already followed.
		followButton.setSelected(isFollow);
		followButton.setOnClickListener(this);
		commentText.setOnClickListener(this);
		findViewById(R.id.iv_comment).setOnClickListener(this);
		commentText.setOnClickListener(this);
		findViewById(R.id.btn_download).setOnClickListener(this);
		findViewById(R.id.iv_dashang).setOnClickListener(this);
		// 电量
		batteryView = (BatteryView) findViewById(R.id.battery_view);
		timeText = (TextView) findViewById(R.id.tv_time);
		// The battery view and clock start in day colours, so only night mode needs them changed
		// here.
		if (!(dayNightMode == 1)) {
			batteryView.setColor(R.color.light_gray_text);
			timeText.setTextColor(getResources().getColor(R.color.light_gray_text));
		}

		tanmuContainer = (RelativeLayout) findViewById(R.id.tanmu_container);
		// 弹幕与吐槽
		tucaoBar = (LinearLayout) findViewById(R.id.ll_tucao);
		closeDanmuButton = (ImageView) findViewById(R.id.iv_close);
		// The close button is selected when danmu is off, the opposite of tucaoSwitch, which is
		// selected when danmu is on.
		closeDanmuButton.setSelected(!danmuEnabled);
		closeDanmuButton.setOnClickListener(this);
		findViewById(R.id.iv_tu).setOnClickListener(this);
		tucaoView = mLayoutInflater.inflate(R.layout.tucao_view, null);
		tucaoView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		tucaoView.findViewById(R.id.tv_ensure).setOnClickListener(this);
		danmuInput = (EditText) tucaoView.findViewById(R.id.et_comment);
		tucaoLayout = findViewById(R.id.rl_tucao);
		tucaoLayout.setOnClickListener(this);

		tvCoverImage = (ImageView) findViewById(R.id.iv_tvcover);
		tuijianText = (TextView) findViewById(R.id.tv_tuijian);
		tvRoomLayout = findViewById(R.id.rl_tvroom);
		tvRoomLayout.setOnClickListener(this);

		// 车文
		carText = (TextView) findViewById(R.id.tv_car);
		carText.setOnClickListener(this);

		tucaoSwitch = (ImageView) findViewById(R.id.iv_tucao);
		tucaoInputButton = (ImageView) findViewById(R.id.iv_tucao_input);
		tucaoSwitch.setSelected(danmuEnabled);
		tucaoSwitch.setOnClickListener(this);
		tucaoInputButton.setOnClickListener(this);

	}

	/**
	 * Sets the full-screen flag and hides the option bar; callers that hide the bars this way also
	 * set optionsShown to false themselves.
	 */
	final void enterFullscreen() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(lp);
		optionLayout.setVisibility(View.GONE);
	}

	/**
	 * Clearing the full-screen flag brings back the status bar, while the navigation bar is hidden
	 * again before the option bar is shown.
	 */
	private void exitFullscreen() {
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attr);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		optionLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// A ShareActivity intent with the book extras is built for every click; the share entries
		// add a type from 1 to 5, and the login paths reuse it through setClass so the extras go
		// along.
		Intent it = new Intent(this, ShareActivity.class);
		it.putExtra("book", book);
		it.putExtra("bookCover", bookCover);
		it.putExtra("bookName", bookName);
		it.putExtra("bookintro", bookIntro);
		int id = v.getId();
		switch (id) {
		// Without a token this opens login; otherwise buyType 0 opens VipActivity, the exact
		// recharge prompt text on the button opens RechargeActivity, and anything else purchases
		// the chapter.
		case R.id.btn_buy_vip:
			Intent intent = new Intent();
			String userToken = AuthUtil.getToken(this);
			if (StringUtil.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			} else {
				if (buyType == 0) {
					intent.setClass(this, VipActivity.class);
					startActivity(intent);
					finish();
					return;
				}
				// The choice depends on the button text matching this string exactly, so the text
				// set elsewhere must stay the same.
				if (buyVipButton.getText().toString().equals("余额不足立即充值")) {
					intent.setClass(this, RechargeActivity.class);
					startActivity(intent);
					finish();
					return;
				}
				buyChapter();
			}
			break;
		// This listener is attached only in vertical mode (see bindVipViews), so the readMode
		// check only guards the case where the mode changed afterwards.
		case R.id.rl_vip_pay:
			if (readMode == 1) {
				if (!fontSettingLayout.isShown()) {
					toggleOptions();
				} else {
					fontSettingLayout.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.iv_dashang:
			rewardHelper.show(shareButton);
			break;
		case R.id.tv_comment:
		case R.id.iv_comment:
			enterFullscreen(); // 隐藏顶部底部的选项条
			optionsShown = false;
			if (StringUtil.isEmpty(AuthUtil.getToken(this))) {
				it.setClass(this, LoginActivity.class);
				startActivity(it);
			} else {
				loadComments();
			}
			break;
		case R.id.iv_catback:
			catalogLayout.setVisibility(View.GONE);
			break;
		// The arrow jumps to the top when the list is scrolled past its middle and to the last
		// chapter otherwise; onScroll keeps scrolledDown up to date.
		case R.id.iv_quickgo:
			if (scrolledDown) {
				catalogList.setSelection(0);
				return;
			}
			catalogList.setSelection(catalogChapters.size() - 1);
			break;
		case R.id.tv_cancel:
			if (tucaoPopup != null)
				tucaoPopup.dismiss();
			break;
		case R.id.tv_godashang:
			sendDashang();
			break;
		case R.id.rl_dialog_bg:
			dashangPopup.dismiss();
			break;
		// Empty danmu text is rejected before anything is sent.
		case R.id.tv_ensure:
			if (StringUtil.isEmpty(danmuInput.getText().toString())) {
				showToast("弹幕内容不能为空", this);
				return;
			}
			sendTucao();
			break;
		case R.id.tv_car:
			if (carLink != null) {
				Intent carIntent = new Intent();
				carIntent.setClass(this, NewBookInfoActivity.class);
				carIntent.putExtra("book", carLink.getBook());
				startActivity(carIntent);
				finish();
			}
			break;
		// A tap on the text closes the font panel if it is open; otherwise it shows or hides the
		// bars.
		case R.id.tv_content:
			if (!fontSettingLayout.isShown()) {
				toggleOptions();
			} else {
				fontSettingLayout.setVisibility(View.GONE);
			}
			break;
		// The catalog opens only after an adapter exists, and it is scrolled to the current
		// chapter with that row marked.
		case R.id.btn_menu:
			enterFullscreen(); // 隐藏顶部底部的选项条
			optionsShown = false;
			if (catalogAdapter != null) {
				catalogAdapter.setChapterIndex(chapterIndex);
				catalogAdapter.notifyDataSetChanged();
				catalogLayout.setVisibility(View.VISIBLE);
				catalogList.setSelection(chapterIndex);
			}
			break;
		// The last two path segments of the recommendation URL are the book and chapter; for
		// "a/b/123/456" the book is "123" and the chapter "456".
		case R.id.rl_tvroom:
			if (tuiJianWei == null)
				break;
			String bookUrl = tuiJianWei.getUrl();
			String[] bookInfo = bookUrl.split("/");
			Intent newIntent = new Intent();
			newIntent.setClass(this, NewBookInfoActivity.class);
			newIntent.putExtra("book", bookInfo[bookInfo.length - 2]);
			newIntent.putExtra("chapter", bookInfo[bookInfo.length - 1]);
			newIntent.putExtra("isScheme", true);
			startActivity(newIntent);
			finish();
			break;
		case R.id.tv_award:
			rewardHelper.show(shareButton);
			break;
		case R.id.rl_tucao:
			// The bar slides for 300 ms: down by its own height to hide it, or up by the layout
			// height plus its own height to show it.
			if (tucaoBarShown) {
				ObjectAnimator.ofFloat(tucaoBar, "translationY", tucaoBar.getHeight())
						.setDuration(300).start();
			} else {
				ObjectAnimator.ofFloat(tucaoBar, "translationY",
						-tucaoLayout.getHeight() - tucaoBar.getHeight()).setDuration(300)
						.start();
			}
			tucaoBarShown = !tucaoBarShown;
			break;
		case R.id.iv_tucao:
		case R.id.iv_close:
			// Both toggle buttons flip danmuEnabled; turning it on shows the input button and
			// reloads danmu from page 1.
			tucaoSwitch.setSelected(!danmuEnabled);
			danmuEnabled = !danmuEnabled;
			if (danmuEnabled) {
				tucaoInputButton.setVisibility(View.VISIBLE);
				danmuPage = 1;
				loadTucaoList();
			} else {
				tucaoInputButton.setVisibility(View.GONE);
			}
			break;
		case R.id.iv_tucao_input:
		case R.id.iv_tu:
			if (StringUtil.isEmpty(AuthUtil.getToken(this))) {
				it.setClass(this, LoginActivity.class);
				startActivity(it);
			} else {
				showTucaoPopup();
			}
			break;
		case R.id.btn_settings:
			enterFullscreen(); // 隐藏顶部底部的选项条
			optionsShown = false;
			fontSettingLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_download:
			// A book already downloaded with no update pending is not downloaded again, and
			// isDownloading blocks a second request while one runs.
			if (bookDownloaded && !needUpdate) {
				showToast("您已经下载本书", this);
				return;
			}
			if (!isDownloading)
				startDownload();
			break;
		case R.id.btn_share:
			showSharePopup();
			break;
		case R.id.btn_follow:
			// A followed book opens the follow list; otherwise following needs a login and posts
			// book action 2.
			if (isFollow) {
				it.setClass(this, MyFollowActivity.class);
				startActivity(it);
				finish();
			} else {
				if (StringUtil.isEmpty(AuthUtil.getToken(this))) {
					it.setClass(this, LoginActivity.class);
					startActivity(it);
				} else {
					sendBookAction(2);
				}
			}
			break;
		case R.id.btn_daynight:
			toggleDayNight();
			break;
		case R.id.tv_fontmin:
			// Shrinks the font by one with a floor of 15, then redraws keeping the page index; 16
			// gives 15, and a smaller saved size such as 12 jumps up to 15.
			fontSize = fontSize > 15 ? fontSize - 1 : 15;
			contentText.setTextSize(fontSize);
			pagePosition = 1;
			showChapter(chapterContent, writerSay, jieHead, jieName);
			break;
		case R.id.tv_fontmax:
			// Grows the font by one with a ceiling of 24; 23 gives 24 and 24 stays 24.
			fontSize = fontSize < 24 ? fontSize + 1 : 24;
			contentText.setTextSize(fontSize);
			pagePosition = 1;
			showChapter(chapterContent, writerSay, jieHead, jieName);
			break;
		case R.id.tv_h:
			// The VIP views are rebound for the new mode before redrawing, because each mode keeps
			// its own copy; empty content is reloaded instead of redrawn.
			readMode = 0;
			currentPage = 0;
			AuthUtil.setReadMode(this, 0);
			verticalModeText.setSelected(false);
			horizontalModeText.setSelected(true);
			bindVipViews();
			if (!contentEmpty) {
				showChapter(chapterContent, writerSay, jieHead, jieName);
			} else {
				isLoading = true;
				loadCurrentChapter();
			}
			fontSettingLayout.setVisibility(View.GONE);
			break;
		case R.id.tv_v:
			// Vertical mode always scrolls to the top in showChapter, and pagePosition 0 leaves a
			// later horizontal render on page 0.
			readMode = 1;
			pagePosition = 0;
			contentText.setTextSize(fontSize);
			AuthUtil.setReadMode(this, 1);
			verticalModeText.setSelected(true);
			horizontalModeText.setSelected(false);
			bindVipViews();
			if (!contentEmpty) {
				showChapter(chapterContent, writerSay, jieHead, jieName);
			} else {
				isLoading = true;
				loadCurrentChapter();
			}
			fontSettingLayout.setVisibility(View.GONE);
			break;
		case R.id.iv_color1:
		case R.id.iv_color2:
		case R.id.iv_color3:
			// Colour themes apply only in day mode.
			if (!(dayNightMode == 1))
				break;
			selectColorTheme(v.getId());
			break;
		case R.id.tv_wechat:
			// Each share entry opens ShareActivity with a type from 1 to 5 on top of the book
			// extras set at the start of onClick.
			it.putExtra("type", 1);
			startActivity(it);
			break;
		case R.id.tv_pyq:
			it.putExtra("type", 2);
			startActivity(it);
			break;
		case R.id.tv_weibo:
			it.putExtra("type", 3);
			startActivity(it);
			break;
		case R.id.tv_qzone:
			it.putExtra("type", 4);
			startActivity(it);
			break;
		case R.id.tv_qq:
			it.putExtra("type", 5);
			startActivity(it);
			break;
		case R.id.btn_cancel:
			sharePopup.dismiss();
			break;
		}
	}

	/**
	 * Buys the current chapter with the feesn held at that moment; BuyChapterCallback handles the
	 * reply.
	 */
	private void buyChapter() {
		ApiClient.purchaseChapter(this, book, chapterId, feesn, new BuyChapterCallback(this));
	}

	/**
	 * Posts the danmu text for the current chapter with three empty string arguments.
	 */
	private void sendTucao() {
		ApiClient.postTucao(this, book, "", "", "", chapterId + "",
				danmuInput.getText().toString(), new SendDanmuCallback(this));
	}

	private void loadComments() {
		ApiClient.getChapterComments(this, book, chapterId, new ChapterCommentCallback(this));
	}

	/**
	 * Asks for a login first; otherwise type 0 requests the whole book, and for an update the last
	 * downloaded chapter id, parsed as an int, is sent as the type.
	 */
	private void startDownload() {
		if (StringUtil.isEmpty(AuthUtil.getToken(this))) {
			showToast("请先登录", ReadBookActivity.this);
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		int type = 0;
		if (bookDownloaded && needUpdate) {
			type = Integer.parseInt(chapterStore.getLastDownloadChapter(book + ""));
		}

		showToast("即将开始下载", ReadBookActivity.this);
		// isDownloading is set before the request so a second tap during the download is ignored.
		isDownloading = true;
		ApiClient.downloadBook(this, book, type, new DownloadCallback(this));
	}

	/**
	 * The chapters are saved on a separate thread, which gets the activity, the chapter list and
	 * the whole Download.
	 */
	protected void startDownloadContents(Download download) {
		List<Chapter> cts = download.getContents();
		new DownloadSaveThread(this, cts, download).start();
	}

	/**
	 * Only an empty count is rejected; the count text is sent as a string with the gift key at
	 * selectedGift and the optional message.
	 */
	private void sendDashang() {
		String numberStr = dashangNumInput.getText().toString();
		if (StringUtil.isEmpty(numberStr)) {
			showToast("打赏数目不能为空", this);
			return;
		}
		String word = dashangWordInput.getText().toString();
		ApiClient.sendReward(this, book, giftKeys[selectedGift], numberStr, word,
				new RewardCallback(this));
	}

	/**
	 * Switches between day (1) and night (2), recolours every text view, the battery and the
	 * clock, then redraws with pagePosition 1 because the pages are built with textColor.
	 */
	private void toggleDayNight() {
		if (dayNightMode == 1) { // 当前是白天，设置为夜间模式
			dayNightMode = 2;
			dayNightButton.setImageDrawable(getResources().getDrawable(R.drawable.day));
			backgroundLayout.setBackgroundColor(getResources().getColor(
					R.color.black_text));
			progressText
					.setTextColor(getResources().getColor(R.color.light_gray_text));
			chapterTitle.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			batteryView.setColor(R.color.light_gray_text);
			timeText.setTextColor(getResources().getColor(R.color.light_gray_text));
			contentText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			vipTipText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			countDownText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			jieNameText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			writerSayText.setTextColor(getResources().getColor(
					R.color.light_gray_text));
			writerSayText.setBackgroundColor(getResources().getColor(
					R.color.writer_say_night));
			// The page index is kept so the reader stays on the same page after the recolour.
			pagePosition = 1;
			textColor = R.color.light_gray_text;
			showChapter(chapterContent, writerSay, jieHead, jieName);

		} else { // 设置为白天模式
			dayNightMode = 1;
			dayNightButton.setImageDrawable(getResources().getDrawable(R.drawable.night));
			backgroundLayout.setBackgroundColor(getResources().getColor(
					backgroundColors[AuthUtil.getColorIndex(this)]));
			writerSayText.setBackgroundColor(getResources().getColor(
					writerSayColors[AuthUtil.getColorIndex(this)]));
			progressText.setTextColor(getResources().getColor(
					R.color.black_text));
			chapterTitle.setTextColor(getResources().getColor(
					R.color.black_text));
			batteryView.setColor(R.color.battery);
			timeText.setTextColor(getResources().getColor(R.color.black_text));
			contentText.setTextColor(getResources().getColor(
					R.color.black_text));
			vipTipText.setTextColor(getResources().getColor(
					R.color.black_text));
			countDownText.setTextColor(getResources().getColor(
					R.color.black_text));
			jieNameText.setTextColor(getResources().getColor(
					R.color.black_text));
			writerSayText.setTextColor(getResources().getColor(
					R.color.black_text));
			writerSayText.setBackgroundColor(getResources().getColor(
					writerSayColors[AuthUtil.getColorIndex(this)]));
			pagePosition = 1;
			textColor = R.color.black_text;
			showChapter(chapterContent, writerSay, jieHead, jieName);
		}
	}

	/**
	 * Marks only the tapped colour button as selected, maps it to index 0 to 2, saves it, and
	 * applies the matching page and writer-say backgrounds.
	 */
	private void selectColorTheme(int viewId) { // 选取颜色主题
		int index = 0;
		for (int id : colorButtonIds) {
			if (viewId == id) {
				findViewById(id).setSelected(true);
			} else {
				findViewById(id).setSelected(false);
			}
		}
		switch (viewId) {
		case R.id.iv_color1:
			index = 0;
			break;
		case R.id.iv_color2:
			index = 1;
			break;
		case R.id.iv_color3:
			index = 2;
			break;
		}
		AuthUtil.setColorIndex(this, index);
		backgroundLayout.setBackgroundColor(getResources().getColor(
				backgroundColors[index]));
		writerSayText.setBackgroundColor(getResources().getColor(writerSayColors[index]));
	}

	private void showSharePopup() {
		// The popup is created once and reused; a background drawable is set so the focusable
		// popup can be closed by an outside touch.
		if (sharePopup == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
			sharePopup.setAnimationStyle(R.style.popupAnimation);
		}
		enterFullscreen(); // 隐藏顶部底部的选项条
		optionsShown = false;
		sharePopup.showAtLocation(shareButton, Gravity.CENTER, 0, 0);
	}

	private void showTucaoPopup() {
		if (tucaoPopup == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			tucaoPopup = new PopupWindow(tucaoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			tucaoPopup.setBackgroundDrawable(new BitmapDrawable());
			tucaoPopup.setAnimationStyle(R.style.optionPopupAnimation);
		}
		enterFullscreen(); // 隐藏顶部底部的选项条
		optionsShown = false;
		tucaoPopup.showAtLocation(shareButton, Gravity.CENTER, 0, 0);
	}

	/**
	 * Resets readTime and closes with the close animation.
	 */
	@Override
	public void finish() {
		readTime = 0;
		super.finish();
		overridePendingTransition(0, R.anim.activity_close);
	}

	/**
	 * Dismisses the share popup, stops the danmu loop through paused, saves the reading position,
	 * preferences and catalog, then releases the battery receiver and wake lock taken in onResume.
	 */
	@Override
	public void onPause() {
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
		paused = true;
		// While a chapter change is still loading, the saved id and name come from catalogChapters
		// at chapterIndex rather than from the values already moved to the target.
		if (!chapterLoaded) {
			chapterName = catalogChapters.get(chapterIndex).getV_chapter();
			chapterId = catalogChapters.get(chapterIndex).getChapter();
		}
		// The snapshot holds everything onCreate needs to reopen here: ids, names, page index,
		// content, writer-say and section head.
		Chapter ch = new Chapter();
		ch.setBook(book + "");
		ch.setChapter(chapterId);
		ch.setV_chapter(chapterName);
		ch.setIndex(currentPage);
		ch.setContent(chapterContent);
		ch.setV_book(bookName);
		ch.setBookCover(bookCover);
		ch.setChapterIndex(chapterIndex);
		ch.setIntro(bookIntro);
		ch.setPs(writerSay);
		ch.setJ_head(jieHead);
		ch.setJ_name(jieName);
		lastChapter = ch;
		// The snapshot is written on its own thread and, in the same step, as JSON in preferences
		// along with the catalog list.
		new SaveChapterThread(this, ch).start();

		AuthUtil.setLastChapter(this, JSON.toJSONString(ch));
		AuthUtil.setCatalogJson(this, JSON.toJSONString(catalogChapters));

		// 保存状态
		AuthUtil.setDayNightMode(this, dayNightMode);
		AuthUtil.setFontSize(this, fontSize);
		AuthUtil.setDanmuEnabled(this, danmuEnabled);
		super.onPause();
		// Undoes the registration and wake-lock acquire done in onResume.
		unregisterReceiver(batteryReceiver);
		wakeLock.release();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onChapterSelected(String selectedBook, String selectedChapter,
			int chIndex) {
	}

	/**
	 * Back closes the first open layer in this order (option bar, font panel, catalog) and
	 * finishes only when none is open; the volume keys page in horizontal mode when that is
	 * enabled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {

			if (optionLayout.isShown()) {
				optionLayout.setVisibility(View.GONE);
				enterFullscreen(); // 隐藏顶部底部的选项条
				optionsShown = false;
			} else if (fontSettingLayout.isShown()) {
				fontSettingLayout.setVisibility(View.GONE);
				enterFullscreen(); // 隐藏顶部底部的选项条
				optionsShown = false;
			} else if (catalogLayout.isShown()) {
				catalogLayout.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;

		}
		// Volume-key paging works only in horizontal mode.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeKeyPaging
				&& readMode == 0) {
			// currentPage may rise to pageCount, one past the last page, which is the signal to
			// change chapter; with 5 pages, index 4 becomes 5.
			currentPage = (currentPage <= pageCount - 1 ? currentPage + 1 : currentPage);
			// A next chapter is opened only if one exists and no change is already running; it
			// opens on its first page.
			if (currentPage == pageCount && chapterIndex < catalogChapters.size() - 1 && chapterLoaded) {
				try {
					chapterName = catalogChapters.get(chapterIndex + 1).getV_chapter();
					chapterId = catalogChapters.get(chapterIndex + 1).getChapter();
				} catch (Exception e) {
					showToast("数据异常", this);
				}
				chapterLoaded = false;
				isNextChapter = true;
				pagePosition = 0;
				loadCurrentChapter();
			} else if (currentPage == pageCount && chapterIndex == catalogChapters.size() - 1) {
				// Past the last page of the last chapter the reader leaves for WaActivity when
				// isDig is set, or SameWorkActivity otherwise.
				if (isDig) {
					Intent intent = new Intent();
					intent.setClass(this, WaActivity.class);
					intent.putExtra("book", book);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent();
					intent.setClass(this, SameWorkActivity.class);
					intent.putExtra("book", book);
					startActivity(intent);
					finish();
				}
			}
			// When currentPage is out of range the ViewPager clamps it to a valid page.
			readPager.setCurrentItem(currentPage, false);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeKeyPaging
				&& readMode == 0) {
			// From page 0 this gives -1, the signal to go back a chapter; in the first chapter the
			// index stays -1 and the pager clamps to page 0.
			currentPage = (currentPage >= 0 ? currentPage - 1 : currentPage);
			// The previous chapter opens with pagePosition 2 so it starts on its last page.
			if (currentPage == -1 && chapterIndex > 0 && chapterLoaded) {
				chapterName = catalogChapters.get(chapterIndex - 1).getV_chapter();
				chapterId = catalogChapters.get(chapterIndex - 1).getChapter();
				chapterLoaded = false;
				isNextChapter = false;
				pagePosition = 2;
				loadCurrentChapter();
			}
			readPager.setCurrentItem(currentPage, false);
			return true;
		}
		// Menu closes the font panel if it is open and then shows or hides the bars.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (fontSettingLayout.isShown()) {
				fontSettingLayout.setVisibility(View.GONE);
			}
			toggleOptions();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Consumes volume key releases whenever volume paging is on, in either mode.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeKeyPaging)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeKeyPaging)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Maps a 0 to 100 value to a window brightness of 0.01 to 1.0; 0 is raised to 1 so the screen
	 * never gets brightness 0, and 50 gives 0.5.
	 */
	public void setScreenBrightness(int light) {
		if (light == 0) {
			light += 1;
		}
		WindowManager.LayoutParams WindowManagerparams = getWindow()
				.getAttributes();
		WindowManagerparams.screenBrightness = (Float.valueOf(light) * (1f / 100f));
		getWindow().setAttributes(WindowManagerparams);
	}

	/**
	 * Applies each seek bar change at once and saves it as a string, which onCreate parses on the
	 * next open.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		setScreenBrightness(seekBar.getProgress());
		AuthUtil.setBrightness(this, "" + seekBar.getProgress());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Takes the wake lock and battery receiver that onPause releases; after a pause with danmu on,
	 * a new TanmuThread is queued because the previous loop stops posting while paused.
	 */
	@Override
	public void onResume() {
		wakeLock.acquire();
		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, intentFilter);
		if (paused && danmuEnabled) {
			danmuExecutor.execute(new TanmuThread());
			paused = false;
		}
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		super.onResume();
	}

	// 目录页滚动
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The jump arrow flips at the middle of the catalog; with 100 chapters, first item 10 and
		// 12 visible, 22 < 50 gives the down arrow and quickgo goes to the end.
		if ((firstVisibleItem + visibleItemCount) < catalogChapters.size() / 2) {
			scrolledDown = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				quickGoButton.setBackground(getResources()
						.getDrawable(R.drawable.cat_down));
			} else {
				quickGoButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.cat_down));
			}
		} else {
			scrolledDown = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				quickGoButton.setBackground(getResources().getDrawable(R.drawable.cat_up));
			} else {
				quickGoButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.cat_up));
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 供其他类显示一条弹幕
	 */
	static void displayDanmu(ReadBookActivity activity, String content,
			String head, float speedFactor, int color) {
		// Forwards to the private showDanmu so code outside this class can add a danmu.
		activity.showDanmu(content, head, speedFactor, color);
	}

	/**
	 * 添加一条从右向左滚动的弹幕
	 */
	private void showDanmu(String content, String head, float speedFactor,
			int color) {
		// Builds one danmu view with text and avatar, places it on a free row and scrolls it
		// across the screen with DanmuAnimationListener attached.
		View danMuView = inflater.inflate(R.layout.danmu_view, null);
		TextView tTextView1 = (TextView) danMuView
				.findViewById(R.id.tv_danmu);
		ImageView imageView = (ImageView) danMuView.findViewById(R.id.iv_head);
		tTextView1.setText(StringUtil.formatSpanned(this, tTextView1,
				Html.fromHtml(content)));
		ImageLoader.getInstance().displayImage(head, imageView);
		int mScreenWidth = ScreenUtil.getScreenWidth(this);
		int topMargin = nextTanmuTop();
		// The chosen top margin is stored as the view tag, and the view is passed to
		// DanmuAnimationListener.
		danMuView.setTag(Integer.valueOf(topMargin));
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeParams.topMargin = topMargin;
		danMuView.setLayoutParams(relativeParams);
		// The animation runs from the right edge (screen width) to one screen width past the left
		// edge.
		Animation mAnimation = DanmuAnimationFactory.createScrollAnimation(this, mScreenWidth,
				-ScreenUtil.getScreenWidth(this));
		mAnimation.setAnimationListener(new DanmuAnimationListener(this, danMuView));
		danMuView.startAnimation(mAnimation);

		// A failure to add the view is ignored, so that danmu is not shown.
		try {
			tanmuContainer.addView(danMuView);
		} catch (Exception e) {
		}
	}

	// 随机取一个还没被占用的弹幕行
	private int nextTanmuTop() {
		// The danmu area is dip2px(300) high, and the row count is that height divided by
		// dip2px(min text size × (1 + range)); with 900 and 60 there are 15 rows, and zero rows
		// throws.
		if (danmuAreaHeight == 0) {
			danmuAreaHeight = ScreenUtil.dip2px(this, 300f);
		}
		if (danmuRows == 0) {
			danmuRows = (danmuAreaHeight / ScreenUtil.dip2px(this, tanmuBean.getMinTextSize()
					* (1 + tanmuBean.getRange())));
			if (danmuRows == 0) {
				throw new RuntimeException("Not enough space to show text.");
			}
		}
		// Picks random rows until the top margin row × (area / rows) is not in usedDanmuTops; with
		// 15 rows of 60, row 3 gives 180.
		int head = 0;
		do {
			int row = (int) (Math.random() * danmuRows);
			head = row * (danmuAreaHeight / danmuRows);
		} while (usedDanmuTops.contains(head));
		usedDanmuTops.add(head);
		return head;
	}

	/**
	 * Saves the same four keys that onCreate reads back, including the snapshot last built in
	 * onPause.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("btnChapter", lastChapter);
		outState.putBoolean("isDig", isDig);
		outState.putBoolean("isFollow", isFollow);
		outState.putInt("type", openType);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {

	}

	/**
	 * 按翻页模式绑定VIP/余额不足提示的布局
	 */
	private void bindVipViews() {
		// Horizontal mode takes the VIP views from blockView and vertical mode from the activity
		// layout; only the vertical pay area gets a click listener, and the buy button is wired in
		// both.
		if (readMode == 0) {
			vipPayView = blockView.findViewById(R.id.rl_vip_pay);
			buyVipButton = (TextView) blockView.findViewById(R.id.btn_buy_vip);
			pageBgImage = (ImageView) blockView.findViewById(R.id.iv_fybj);
			vipTipText = (TextView) blockView.findViewById(R.id.tv_vip_tip);
			countDownText = (TextView) blockView.findViewById(R.id.tv_count_down);
		} else {
			vipPayView = findViewById(R.id.rl_vip_pay);
			buyVipButton = (TextView) findViewById(R.id.btn_buy_vip);
			pageBgImage = (ImageView) findViewById(R.id.iv_fybj);
			vipTipText = (TextView) findViewById(R.id.tv_vip_tip);
			countDownText = (TextView) findViewById(R.id.tv_count_down);
			vipPayView.setOnClickListener(this);
		}
		buyVipButton.setOnClickListener(this);
	}

	/**
	 * Interrupting the tick thread ends its loop.
	 */
	@Override
	protected void onDestroy() {
		tickThread.interrupt();
		super.onDestroy();
	}

	/**
	 * 逐条发送弹幕，每条间隔2秒
	 */
	class TanmuThread extends Thread {

		/**
		 * Posts what 4 for each loaded danmu, with its index in arg1, two seconds apart; with ten
		 * or more items it also posts what 5. Null items turn danmu off instead.
		 */
		@Override
		public void run() {
			if (tanmuBean.getItems() != null) {
				int count = tanmuBean.getItems().size();
				// The page number moves on before posting so the next list request fetches the
				// next page.
				danmuPage++;
				for (int i = 0; i < count; i++) {
					// Once paused or disabled, the remaining items are skipped without sleeping.
					if (!paused && danmuEnabled) {
						handler.obtainMessage(4, i, 0).sendToTarget();
						SystemClock.sleep(2000);
					}
				}
				// What 5 is sent only for a full page (danmuPageSize items) and only while still
				// running and enabled.
				if (count >= danmuPageSize && !paused && danmuEnabled) {
					handler.sendEmptyMessage(5);
				}
			} else {
				danmuEnabled = false;
			}
		}

	}

	/**
	 * 每秒向界面发送一次消息
	 */
	class TimeTickThread extends Thread {

		@Override
		public void run() {
			// The loop runs until the thread is interrupted, posting what 3 every second to the
			// handler.
			while (true) {
				// An interrupt that arrives during sendMessage still ends the loop, because the
				// next sleep throws at once.
				try {
					Thread.sleep(1000);
					Message msg = new Message();
					msg.what = 3;
					handler.sendMessage(msg);// 发送消息
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
