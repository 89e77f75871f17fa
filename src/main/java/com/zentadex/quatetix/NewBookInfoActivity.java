/*
 * Drives a book detail screen: a header with cover, stats and intro, three switchable panels (info
 * card, merchandise list, reviews), and follow, sign-in, fan rank, guard, reward, download and
 * cache actions. onCreate reads the intent, builds the popups, binds views in initViews and then
 * calls the load methods. Each load sends a request with a callback object that later calls back
 * into a matching show method here. Loaded and loading flags and page counters are shared between
 * those loads, onRefresh and onBottom, and MainApplication's download and cache lists are scanned
 * by book id before new work starts.
 */
package com.zentadex.quatetix;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.adapter.GuardAdapter;
import com.zentadex.quatetix.adapter.NewFansAdapter;
import com.zentadex.quatetix.adapter.ProductAdapter;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.adapter.ReviewAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.ChapterDownloader;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.CatalogDao;
import com.zentadex.quatetix.entity.ActivityBody;
import com.zentadex.quatetix.entity.ActivityInfo;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookDetailInfo;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Catalog;
import com.zentadex.quatetix.entity.CatalogInfo;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.DownLoadResponse;
import com.zentadex.quatetix.entity.Download;
import com.zentadex.quatetix.entity.FanValue;
import com.zentadex.quatetix.entity.FanValueInfo;
import com.zentadex.quatetix.entity.GuardInfo;
import com.zentadex.quatetix.entity.GuardPBody;
import com.zentadex.quatetix.entity.GuardPInfo;
import com.zentadex.quatetix.entity.Product;
import com.zentadex.quatetix.entity.ProductInfo;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.entity.ReviewInfo;
import com.zentadex.quatetix.entity.SignInfo;
import com.zentadex.quatetix.fragment.CatalogFragment;
import com.zentadex.quatetix.util.ActivityPopup;
import com.zentadex.quatetix.util.BitmapUtils;
import com.zentadex.quatetix.util.DevilRewardPopup;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.DonatePopup;
import com.zentadex.quatetix.util.GiftApi;
import com.zentadex.quatetix.util.GuardPopup;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.OptionPopup;
import com.zentadex.quatetix.util.ReviewPopup;
import com.zentadex.quatetix.util.ShareHelper;
import com.zentadex.quatetix.util.SortMenu;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.zentadex.quatetix.view.GiftRainView;
import com.zentadex.quatetix.view.ObservableScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NewBookInfoActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, ReviewAdapter.OptionListener, CatalogFragment.CatalogListener,
		GuardPopup.RewardDialogListener, SortMenu.SortMenuListener, OptionPopup.ReplyInputListener,
		ObservableScrollView.Callbacks, ObservableScrollView.OnBorderListener {
	/**
	 * Parsed from the "book" intent extra and left at 0 when that extra is empty. Every request,
	 * popup and reader intent on this screen is keyed by it, usually as a string built with bookId
	 * + "".
	 */
	public int bookId;
	/**
	 * Book name taken from the "vbook" extra and overwritten by showBookDetail. It is used as the
	 * collapsed-header title in onScrollChanged and as the name given to the offline cache task.
	 */
	public String vBookName;
	public ImageView shareButton;
	public ImageView downloadButton;
	/**
	 * Records whether the collapsed-header title is currently shown, so onScrollChanged runs its
	 * show or hide step only once each time the threshold is crossed.
	 */
	private boolean isTitleShown = false;
	private String logTag = "BookInfoActivity";
	/**
	 * Login token. An empty value is treated as logged out by the click handlers, which then open
	 * LoginActivity. It is re-read in onResume, so a login finished in LoginActivity takes effect
	 * when the user returns.
	 */
	private String userToken = "";
	/**
	 * Cover URL from the "bookcover" extra. When it is non-empty, initViews draws the cover and
	 * the blurred background from it, and showBookDetail skips loading the detail cover.
	 */
	private String coverUrl = "";
	private ImageView coverImage;
	private TextView bookNameText, titleText;
	private TextView writerText;
	private TextView classifyText;
	private TextView bookNumText;
	private TextView followDataText;
	private TextView devilDataText;
	private TextView wajuejiDataText;
	private TextView newChapterText;
	private TextView introText;
	private TextView introLongText;
	private TextView expandText;
	private TextView introduceTab, updateTab;
	private LinearLayout updateLayout;
	private FrameLayout introLayout;
	private View infoTab, zhoubianTab, mengdaTab;

	private int[] infoTabIds = {R.id.rl_info, R.id.rl_zhoubian, R.id.rl_mengmengda};

	/**
	 * Single CatalogFragment instance. The catalog and download buttons swap it into fl_content,
	 * and the back key removes it again.
	 */
	private Fragment catalogFragment = null;
	/**
	 * startDownload registers this object in MainApplication's download list, and
	 * isBookDownloading matches entries in that list by their book id string.
	 */
	DownLoadResponse downloadResponse = new DownLoadResponse();
	boolean isDownloading = false;
	/**
	 * Set in onCreate from the local catalog table. showCatalog and startDownload compare against
	 * local data only when this is true.
	 */
	boolean hasLocalCatalog = false;
	boolean isFollowed = false;
	/**
	 * Set by showCatalog when the server's public chapter count differs from the local one.
	 * startDownload then resumes from the local last index instead of starting at 0.
	 */
	boolean hasNewChapters = false;
	boolean isSigned = false;

	private DonatePopup donatePopup;

	private ListView zhoubianList;
	private View zhoubianPanel;

	/**
	 * Public chapters only, flattened across every volume of the server catalog. showCatalog
	 * clears and refills this same list, which is also handed to the catalog fragment and to the
	 * cache task.
	 */
	private List<Chapter> chapters = new ArrayList<Chapter>();
	boolean reviewsEnd = false;
	boolean reviewsLoading = false;

	BookDetail bookDetail;
	/**
	 * Scroll offset at which the header title appears. onCreate sets it to dip2px(184), the same
	 * value used for the background image height.
	 */
	private int titleThreshold;

	ImageView bookBgImage;
	private LinearLayout infoCardLayout;
	private RelativeLayout headLayout;
	/**
	 * Held as Object and cast only inside HONEYCOMB checks, because onCreate creates it under that
	 * same check and it stays null on older versions.
	 */
	private Object argbEvaluator;
	RelativeLayout followLayout, followLevelLayout;

	BookDao chapterDao;
	CatalogDao catalogDao;
	private Chapter latestChapter;

	private TextView levelText;
	private RelativeLayout signLayout;
	TextView signText;
	TextView signContinueText;
	TextView progressText;
	private View rankSecondFloor;
	private View giftView;

	/**
	 * Each loaded flag is set when its request is sent. onRefresh asks again for a section only
	 * while its flag is false.
	 */
	boolean detailLoaded = false;
	boolean catalogLoaded = false;
	boolean fansLoaded = false;
	private boolean catalogLoading = false;
	boolean recommendLoaded = false;
	boolean storeLoaded = false;
	/**
	 * Reviews page through 20 per page and products through 10 per page, both starting at page 1.
	 * A page shorter than its size marks the end of that list.
	 */
	private int reviewPage = 1, reviewPageSize = 20;
	private int productPage = 1, productPageSize = 10;
	List<Product> products = new ArrayList<Product>();
	private boolean productsEnd = false;
	boolean productsLoading = false;
	/**
	 * Order value sent with every reviews request. No code in this class changes it from 1.
	 */
	private int reviewOrder = 1;
	/**
	 * Passed to the review adapter and to ReplyActivity. When it is true, tapping a reply opens
	 * the moderation option popup instead of ReplyActivity.
	 */
	boolean isSuper = false;

	List<Review> reviews = new ArrayList<Review>();
	/**
	 * Index in reviews where the next appended page begins. showReviews passes it to reviewList so
	 * that only the new rows are added.
	 */
	int reviewStartIndex = 0;

	private ProductAdapter productAdapter;
	private NewFansAdapter fansAdapter;

	private View mengPanel;
	private TextView reviewNumText;

	int itemWidth;
	private ImageView changeSameIcon;
	RecommendAdapter recommendAdapter;
	GridView sameWorkGrid;
	private ImageView zhengwenImage;

	private View optionBar;
	private ObservableScrollView scrollView;
	ActivityLinearLayout reviewList;
	private View reviewContainer;
	TextView reviewCountText;
	private TextView reviewCheckText;
	ReviewAdapter reviewAdapter;
	SwipeRefreshLayout refreshLayout;

	private ActivityLinearLayout guardLayout;
	private GuardAdapter guardAdapter;
	GuardPopup guardPopup;
	private View guardContainer;
	private View noGuardLayout;
	private TextView guardNumText;
	private TextView guardTimeText;

	private LinearLayout fansLayout;
	private TextView totalContriText;
	private TextView totalRankText;

	View noGiftView;
	View yesLabel;
	View noLabel;
	TextView yesText;
	ImageView fudaiImage;
	boolean isLoadingStore = false;
	TextView myGiftText;
	int giftCount;
	ChapterDownloader offlineCacheTask;
	ImageView animationImage;
	AnimationDrawable animationDrawable;
	String fudaiUrl;
	GiftRainView giftRainView;

	private DevilRewardPopup devilRewardPopup;
	ShareHelper sharePopup;
	private OptionPopup optionPopup;
	private ActivityPopup activityPopup;
	private ImageView activityImage;
	private Uri imageUri;
	private Review selectedReview;
	private Reply selectedReply;
	private ReviewPopup reviewPopup;

	/**
	 * Chapter ids passed in when isScheme is set. openSchemeChapter forwards schemeChapter to the
	 * reader.
	 */
	private String schemeChapter;
	private String schemeVChapter;
	boolean isScheme = false;
	/**
	 * Filter sent with every reviews request. It is empty until onSortChanged replaces it.
	 */
	String reviewFilter = "";
	private String bookKey = "";
	/**
	 * Status bar height used as top padding on KITKAT and later. It stays 0 on older versions, so
	 * the refresh spinner offset in initViews is then just 24dp.
	 */
	int statusBarHeight;

	/**
	 * Both helpers are built with a reference to this activity. startDownload passes
	 * downloadCallback to the download request and also stores it in downloadResponse.
	 */
	private com.loopj.android.http.AsyncHttpResponseHandler downloadCallback = new DownloadHandler(this);
	Handler handler = new BookInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_bookinfo_activity);
		// On API 19 and later the status bar is translucent, so the header, content and book-info
		// areas are padded down by its height. Below 19, statusBarHeight stays 0, which initViews
		// also relies on for the refresh offset.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			statusBarHeight = DisplayUtils.getStatusBarHeight(this);

			findViewById(R.id.rl_head).setPadding(0, statusBarHeight, 0, 0);
			findViewById(R.id.fl_content).setPadding(0, statusBarHeight, 0, 0);
			// The book-info block sits 24dp below the status bar. Both background images are given
			// a height of 184dp plus the bar, so they extend up under it.
			findViewById(R.id.rl_bookinfo).setPadding(0, statusBarHeight+DisplayUtils.dip2px(NewBookInfoActivity.this,24), 0, 0);

			ImageView bookbg = (ImageView) findViewById(R.id.iv_bookbg);
			ImageView darkbg = (ImageView) findViewById(R.id.iv_darkbg);

			bookbg.getLayoutParams().height = statusBarHeight + DisplayUtils.dip2px(NewBookInfoActivity.this,  184);
			darkbg.getLayoutParams().height = statusBarHeight + DisplayUtils.dip2px(NewBookInfoActivity.this, 184);

		}
		reviewPopup = new ReviewPopup(this);
		reviewPopup.setListener(this);
		optionPopup = new OptionPopup(this);
		optionPopup.setListener(this);
		// bookId has to be parsed before DonatePopup and DevilRewardPopup are built, because both
		// take it. Integer.parseInt throws NumberFormatException on a non-numeric extra.
		if (!StringUtils.isEmpty(getIntent()
				.getStringExtra("book"))) {
			bookId = Integer.parseInt(getIntent().getStringExtra(
					"book"));
		}

		donatePopup = new DonatePopup(this, bookId);
		donatePopup.setType(1);
		
		
		vBookName = getIntent().getStringExtra("vbook");
		coverUrl = getIntent().getStringExtra("bookcover");

		isScheme = getIntent().getBooleanExtra("isScheme", false);
		if(isScheme) {
			schemeChapter = getIntent().getStringExtra("chapter");
			schemeVChapter = getIntent().getStringExtra("vchapter");
		}
		// Three grid items share the screen width minus 90dp. Example: on a 1080px screen where
		// dip2px(90) returns 270, each item is (1080 - 270) / 3 = 270px wide.
		itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 90)) / 3;
		titleThreshold = DisplayUtils.dip2px(this, 184);
		chapterDao = new BookDao(this);
		
		// Read from the local database before any network load. onResume reloads it every time the
		// screen comes back.
		latestChapter = chapterDao.getLastChapter(bookId + "");
		catalogDao = new CatalogDao(this);
		hasLocalCatalog = catalogDao.hasCatalog(bookId + "");
		devilRewardPopup = new DevilRewardPopup(NewBookInfoActivity.this,
				bookId);
		devilRewardPopup.setListener(new DevilRewardListener(this));
		userToken = UserPrefs.getToken(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			argbEvaluator = new ArgbEvaluator();
		}
		// Registering the listener lets chapter picks in the fragment reach onChapterSelected.
		catalogFragment = new CatalogFragment();
		((CatalogFragment) catalogFragment).setListener(this);
		
		// initViews must run before the load calls. loadBookDetailData and loadProducts use
		// refreshLayout, and loadSameWorks animates changeSameIcon, all of which initViews
		// assigns.
		initViews();
		loadBookDetailData();
		loadBookInfo();
		// Sends follow type 1 on open. onRefresh sends the same type, and the follow button sends
		// 3 or 2 depending on isFollowed. Nothing is sent while the user is logged out.
		loadRecommend(1);
		loadCatalog();
		loadFanValue();
		loadSameWorks();
		loadReviews();
		
		loadActivityInfo();
		loadGuardPage();
		loadGuardInfo();
		loadProducts();
		loadBookStatus();
	}
	
	private void loadBookInfo() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.bookFansInfoUrl(this, bookId + ""),
				new BookInfoCallback(this, BookDetailInfo.class), false, true);
	}
	
	/**
	 * Fills the fan-level card: the progress bar and percent label from progress_activity, the
	 * level badge and the sign-in state. progress_activity must be an integer string, or
	 * Integer.parseInt throws.
	 */
	protected void showFansLevel(BookDetail body) {
		ProgressBar followProgressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		followProgressBar.setProgress(Integer.parseInt(body.getProgress_activity()));
		TextView followProgressText = (TextView) findViewById(R.id.tv_followprogress);
		followProgressText.setText(body.getProgress_activity()+"%");
		
		// Levels map to badge drawables in bands: 1–5, 6–10, 11–15 and 16–20, then 21–24, 25–28,
		// 29–32 and 33–35. Example: level 23 falls in 21–24 and uses level_21. A level outside
		// 1–35 keeps the level_1 default.
		int level = body.getLevel();
		int levelBGID = R.drawable.level_1;
		if (level >= 1 && level <= 5) {
			levelBGID = R.drawable.level_1;
		} else if (level >= 6 && level <= 10) {
			levelBGID = R.drawable.level_6;
		} else if (level >= 11 && level <= 15) {
			levelBGID = R.drawable.level_11;
		} else if (level >= 16 && level <= 20) {
			levelBGID = R.drawable.level_16;
		} else if (level >= 21 && level <= 24) {
			levelBGID = R.drawable.level_21;
		} else if (level >= 25 && level <= 28) {
			levelBGID = R.drawable.level_25;
		} else if (level >= 29 && level <= 32) {
			levelBGID = R.drawable.level_29;
		} else if (level >= 33 && level <= 35) {
			levelBGID = R.drawable.level_33;
		}
		levelText.setText(level + "");
		// setBackground exists only from JELLY_BEAN onward, so older devices use
		// setBackgroundDrawable.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			levelText.setBackground(getResources().getDrawable(levelBGID));
		} else {
			levelText.setBackgroundDrawable(getResources().getDrawable(levelBGID));
		}
		
		// A signed-in user sees the consecutive-day count instead of the sign button. isSigned
		// also makes the sign button open the sign page rather than sign in again.
		isSigned = body.isSign_status();
		if(isSigned) {
			signText.setVisibility(View.GONE);
			signContinueText.setVisibility(View.VISIBLE);
			signContinueText.setText("连签"+body.getContinue_sign()+"天");
		} else {
			signText.setVisibility(View.VISIBLE);
			signContinueText.setVisibility(View.GONE);
		}
	}

	private void loadBookStatus() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.bookStatusUrl(this, bookId + ""),
				new BookStatusCallback(this), false, true);
	}

	/**
	 * Marks products as loading so onBottom does not request the same page twice, and shows the
	 * spinner. productPage is the page requested.
	 */
	private void loadProducts() {
		productsLoading = true;
		refreshLayout.setRefreshing(true);
		GiftApi.loadProducts(this, productPage, bookId + "",
				new ProductsCallback(this, ProductInfo.class));
	}

	/**
	 * Appends one page of products. Example: a full page of 10 moves productPage from 1 to 2. A
	 * page of 4 also advances it but sets productsEnd. An empty page sets productsEnd without
	 * advancing. The adapter is created on the first page and only refreshed after that.
	 */
	protected void showProducts(List<Product> pr) {
		products.addAll(pr);
		if (pr.size() < productPageSize) {
			productsEnd = true;
		}
		if (productAdapter == null) {
			productAdapter = new ProductAdapter(NewBookInfoActivity.this, products);
			zhoubianList.setAdapter(productAdapter);
		} else {
			productAdapter.setData(products);
			
			productAdapter.notifyDataSetChanged();
		}
		if (!pr.isEmpty()) {
			productPage++;
		}
	}

	private void loadGuardInfo() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.guardInfoUrl(this),
				new GuardInfoCallback(this, GuardInfo.class), false, true);
	}

	private void loadGuardPage() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.bookGuardsUrl(this, bookId + ""),
				new GuardPageCallback(this, GuardPInfo.class), false, true);
	}

	/**
	 * Builds the guard row with the current user's guard status first, when present, followed by
	 * the book's guard list. With no entries the count reads zero and the empty layout replaces
	 * the container. On later calls the old child views are removed before the adapter is applied
	 * again, so the row is rebuilt rather than appended to.
	 */
	protected void showGuards(GuardPBody body) {
		List bookGuards = new ArrayList();
		if (body.getUser_guard_status() != null) {
			guardTimeText.setVisibility(View.GONE);
			bookGuards.add(body.getUser_guard_status());
		} else {
			guardTimeText.setVisibility(View.GONE);
		}
		if (body.getBook_guards() != null) {
			bookGuards.addAll(body.getBook_guards());
		}
		if (bookGuards.size() == 0) {
			guardNumText.setText("守护(" + bookGuards.size() + ")");
			guardContainer.setVisibility(View.GONE);
			noGuardLayout.setVisibility(View.VISIBLE);
		} else {
			guardNumText.setVisibility(View.VISIBLE);
			guardNumText.setText("守护(" + bookGuards.size() + ")");
			guardContainer.setVisibility(View.VISIBLE);
			noGuardLayout.setVisibility(View.GONE);
			if (guardAdapter == null) {
				guardAdapter = new GuardAdapter(NewBookInfoActivity.this, bookGuards);
				guardLayout.setAdapter(guardAdapter, 0, bookGuards.size());
			} else {
				guardAdapter.setData(bookGuards);
				guardLayout.removeAllViews();
				guardLayout.setAdapter(guardAdapter, 0, bookGuards.size());

			}
		}
	}

	private void loadActivityInfo() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.activityUrl(this),
				new ActivityInfoCallback(this, ActivityInfo.class), false, true);
	}

	/**
	 * Shows the activity button only while the activity is running.
	 */
	protected void showActivity(ActivityBody body) {
		long now = System.currentTimeMillis();
		long startDate = StringUtils.parseTime(body.getStart_date());
		long endDate = StringUtils.parseTime(body.getEnd_date());
		// Both bounds are exclusive. The popup is created only inside that window, so while
		// activityPopup is null a click on iv_activity does nothing.
		if (now > startDate && now < endDate) {
			activityImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(body.getButton_img(), activityImage,
					ImageOptions.defaultOptions());
			activityPopup = new ActivityPopup(this, body, bookId);
		} else {
			activityImage.setVisibility(View.GONE);
		}

	}

	private void loadCatalog() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.catalogUrl(this, bookId + ""),
				new CatalogCallback(this, CatalogInfo.class), false, true);

	}
	
	/**
	 * Opens the reader at the chapter id from the scheme link. vbook is added only once the detail
	 * has loaded.
	 */
	protected void openSchemeChapter() {
		Intent intent = new Intent(NewBookInfoActivity.this, NewReadBookActivity.class);
		intent.putExtra("chapter", schemeChapter);
		intent.putExtra("book", bookId + "");
		if (bookDetail != null) {
			intent.putExtra("vbook", bookDetail.getV_book());
		}
		startActivity(intent);
	}
	
	/**
	 * Flattens the server catalog's volumes into chapters, keeps only chapters whose ispublic is
	 * "1", and hands the result to the catalog fragment. Volumes with null or empty chapter lists
	 * are skipped.
	 */
	protected void showCatalog(Catalog body) {
		chapters.clear();
		for (int i = 0; i < body.getCatalog().size(); i++) {
			if (body.getCatalog().get(i).getChapters() != null
					&& body.getCatalog().get(i).getChapters().size() > 0) {
				for (Chapter chap : body.getCatalog().get(i).getChapters()) {
					if (chap.getIspublic().equals("1")) {
						chapters.add(chap);
					}
				}
			}
		}
		((CatalogFragment)catalogFragment).setChapters(chapters);

		// Differing counts flag new chapters. Example: 120 public chapters on the server against
		// 118 stored locally sets hasNewChapters.
		if (hasLocalCatalog) {
			int localCount = catalogDao.getChapters(bookId + "").size();
			if (chapters.size() != localCount) {
				hasNewChapters = true;
			}
		} 
	}
	
	/**
	 * Re-reads the newest locally stored chapter. It runs on every resume, because another screen
	 * may have saved chapters since this one was created.
	 */
	private void reloadLatestChapter() {
		latestChapter =  chapterDao.getLastChapter(bookId + "");
	}

	/**
	 * recommendLoaded is set only when a request is actually sent. While logged out, each
	 * onRefresh on the info tab calls this again, and it again sends nothing.
	 */
	private void loadRecommend(int type) {
		if (!StringUtils.isEmpty(userToken)) {
			recommendLoaded = true;
			RequestManager.getInstance().sendRequest(this, 0,
					ApiUrls.followUrl(this, type, bookId),
					new FollowCallback(this, type), false, true);
		}
	}

	private void submitLulu() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.luluUrl(this, bookId),
				new LuluCallback(this), false, true);
	}

	private void signIn() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.signUrl(this, bookId),
				new SignCallback(this, SignInfo.class), false, true);
	}

	private void loadReviews() {
		reviewsLoading = true;
		RequestManager
		.getInstance()
		.sendRequest(this, 0,
			ApiUrls.reviewsUrl(this,
					bookId, reviewPage,
					reviewOrder, reviewFilter),
			new ReviewsCallback(this, ReviewInfo.class), false, true);
	}

	/**
	 * Appends one page of reviews and adds only its rows to reviewList. Example: a first page of
	 * 20 gives reviewStartIndex 20 and reviewPage 2. A second page of 7 is added from index 20
	 * with count 7, then reviewStartIndex becomes 27 and reviewsEnd is set because 7 < 20.
	 */
	protected void showReviews(List<Review> list) {
		reviews.addAll(list);
		if (list.size() < reviewPageSize) {
			reviewsEnd = true;
		}
		if (reviewAdapter == null) {
			reviewAdapter = new ReviewAdapter(this, isSuper, list);
			reviewAdapter.setOptionListener(this);
			reviewAdapter.setBookId(bookId);
			reviewList.setAdapter(reviewAdapter, 0, list.size());
		} else {
			reviewAdapter.setData(reviews);
			reviewList.setAdapter(reviewAdapter, reviewStartIndex, list.size());
		}
		reviewStartIndex = reviews.size();
		if (!list.isEmpty()) {
			reviewPage++;
		}
	}
	
	/**
	 * Spins changeSameIcon while the request runs and sets storeLoaded. While that flag is true,
	 * onRefresh and the change button do not request again.
	 */
	private void loadSameWorks() {
		startRefreshAnimation();
		storeLoaded = true;
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.sameWorksUrl(this, bookId + ""),
				new SameWorksCallback(this, BookStoreInfo.class), false, true);
	}
	
	/**
	 * Fills the header from the detail response. It also replaces vBookName and creates the share
	 * helper, so the share button does nothing until the first detail arrives.
	 */
	protected void showBookDetail(BookDetail body) {
		bookNameText.setText(Html.fromHtml(body.getV_book()));
		vBookName = body.getV_book();
		writerText.setText(Html.fromHtml(body.getPenname()));
		bookNumText.setText(StringUtils.formatCount(body.getPublic_size()));
		reviewNumText.setText("已有" +body.getTotal_review_count()+"个萌");
		followDataText.setText("追书"
				+ StringUtils.formatCount(body.getFollow_count())
				+ " 恶魔果实"
				+ StringUtils.formatCount(body.getTicket_monthly())
				+ " 推荐"
				+ StringUtils.formatCount(body.getRecommend_count()));
		classifyText.setText(body.getTags());
		// The cover is loaded here only when the intent did not supply one. CoverLoadingListener
		// receives the detail body along with the image.
		if (StringUtils.isEmpty(coverUrl)) {
			ImageLoader.getInstance().displayImage(body.getCover_img_url(), coverImage,
					ImageOptions.defaultOptions(), new CoverLoadingListener(this, body));
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		// Appending "000" treats u_time as seconds and turns it into milliseconds for Date.
		// Example: 1500000000 becomes 1500000000000. Only month and day are shown.
		Long time = new Long(body.getU_time() + "000");
		String d = sdf.format(new Date(time));
		newChapterText.setText(Html.fromHtml(d + " 更新至 "
				+ body.getV_u_chapter()));
		// Newlines become <br> because Html.fromHtml collapses plain line breaks into whitespace.
		String upLevel = body.getIntro().replace("\n", "<br>");
		introText.setText(Html.fromHtml(upLevel));
		introLongText.setText(Html.fromHtml(upLevel));
		// Both views hold the same intro. If the long view reports exactly two lines, the expand
		// control and the short view are hidden. Otherwise the short view and the expand control
		// show, and the long view waits to be expanded.
		if(introLongText.getLineCount() == 2) {
			expandText.setVisibility(View.GONE);
			introText.setVisibility(View.GONE);
		} else {
			expandText.setVisibility(View.VISIBLE);
			introLongText.setVisibility(View.GONE);
		}
		sharePopup = new ShareHelper(this, body.getV_book(), body.getIntro(), body.getCover_img_url(),
				"http://m.books.example/m/share/" + bookId);
		// A zhengwen value of "1" shows the badge, and any other value hides it. The call throws
		// if the field is null.
		if (body.getZhengwen().equals("1")) {
			zhengwenImage.setVisibility(View.VISIBLE);
		} else {
			zhengwenImage.setVisibility(View.GONE);
		}
	}
	/**
	 * Shows the spinner and sets detailLoaded before sending, so onRefresh will not ask for the
	 * detail again.
	 */
	private void loadBookDetailData() {
		refreshLayout.setRefreshing(true);
		detailLoaded = true;
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.bookDetailUrl(this, bookId + ""),
				new BookDetailCallback(this, BookDetailInfo.class), false, true);

	}

	/**
	 * Binds the views used by the show methods and registers this activity as the click listener
	 * for the ids handled in onClick.
	 */
	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		coverImage = (ImageView) findViewById(R.id.iv_bookcover);
		bookBgImage = (ImageView) findViewById(R.id.iv_bookbg);
		coverImage.setOnClickListener(this);
		if (!StringUtils.isEmpty(coverUrl)) {
			ImageLoader.getInstance().displayImage(coverUrl, coverImage,
					ImageOptions.defaultOptions());
			// With an intent cover, the background is a blurred crop of it: a strip starting 30px
			// down whose height is the 204dp header scaled to the bitmap's width. Example: a
			// 300px-wide bitmap, a 1080px screen and dip2px(204) = 612 give 612 × 300 / 1080 =
			// 170px. createBitmap throws if 30 plus that height exceeds the bitmap height.
			Bitmap source = ImageLoader.getInstance().loadImageSync(coverUrl);
			if (source != null) {
				int  coverDstHeight = DisplayUtils.dip2px(this, 204) * source.getWidth() / DisplayUtils.getScreenWidth(this);
				Bitmap bookBgBottom = Bitmap.createBitmap(source, 0, 30, source.getWidth(), coverDstHeight);
				Bitmap blur = BitmapUtils.blur(bookBgBottom,30,false);
				bookBgImage.setImageBitmap(blur);
			} 
		}
		bookNameText = (TextView) findViewById(R.id.tv_bookname);
		if (!StringUtils.isEmpty(vBookName)) {
			bookNameText.setText(Html.fromHtml(vBookName));
		}
		titleText = (TextView) findViewById(R.id.tv_title);
		writerText = (TextView) findViewById(R.id.tv_writer);
		writerText.setOnClickListener(this);
		classifyText = (TextView) findViewById(R.id.tv_classify);
		bookNumText = (TextView) findViewById(R.id.tv_booknum);
		followDataText = (TextView) findViewById(R.id.tv_follow_data);
		devilDataText = (TextView) findViewById(R.id.tv_devil_data);
		wajuejiDataText = (TextView) findViewById(R.id.tv_wajueji_data);
		infoTab = findViewById(R.id.rl_info);
		zhoubianTab = findViewById(R.id.rl_zhoubian);
		mengdaTab = findViewById(R.id.rl_mengmengda);
		infoTab.setOnClickListener(this);
		zhoubianTab.setOnClickListener(this);
		mengdaTab.setOnClickListener(this);
		
		optionBar = findViewById(R.id.ll_book_option);
		// Measuring with UNSPECIFIED gives the option bar's natural height before layout. That
		// height becomes bottom padding on the same-work area, so the bar, when shown, does not
		// cover the area's last row.
		int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        optionBar.measure(w, h);
        int optionHeight = optionBar.getMeasuredHeight();
		
		findViewById(R.id.rl_samework).setPadding(0, 0, 0, optionHeight);
		
		scrollView = (ObservableScrollView) findViewById(R.id.sv_bookdetail);
		scrollView.setCallbacks(this);
		scrollView.setOnBorderListener(this);
		
		infoTab.setSelected(true);
		
		sameWorkGrid = (GridView) findViewById(R.id.gv_samework);
		sameWorkGrid.setOnItemClickListener(new SameWorkItemClickListener(this));
		changeSameIcon = (ImageView) findViewById(R.id.iv_changesame);
		changeSameIcon.setOnClickListener(this);
		findViewById(R.id.btn_lulu).setOnClickListener(this);
		findViewById(R.id.btn_devil).setOnClickListener(this);
		findViewById(R.id.btn_wajueji).setOnClickListener(this);
		findViewById(R.id.btn_dashang).setOnClickListener(this);

		headLayout = (RelativeLayout) findViewById(R.id.rl_head);

		infoCardLayout = (LinearLayout) findViewById(R.id.rl_info_card);
		updateTab = (TextView) findViewById(R.id.tv_update);
		introduceTab = (TextView) findViewById(R.id.tv_introduce);
		newChapterText = (TextView) findViewById(R.id.tv_new);
		updateLayout = (LinearLayout) findViewById(R.id.ll_update);
		introLayout = (FrameLayout) findViewById(R.id.ll_intro);
		introText = (TextView) findViewById(R.id.tv_intro);
		introLongText = (TextView) findViewById(R.id.tv_intro_long);
		introText.setOnClickListener(this);
		introLongText.setOnClickListener(this);
		expandText = (TextView) findViewById(R.id.tv_expand);
		expandText.setOnClickListener(this);
		updateTab.setOnClickListener(this);
		introduceTab.setOnClickListener(this);
		introduceTab.setSelected(true);
		followLayout = (RelativeLayout) findViewById(R.id.iv_follow);
		followLevelLayout = (RelativeLayout) findViewById(R.id.rl_follow_level);
		followLevelLayout.setOnClickListener(this);
		signLayout = (RelativeLayout) findViewById(R.id.iv_sign);
		signLayout.setOnClickListener(this);
		signText = (TextView) findViewById(R.id.tv_sign);
		signContinueText = (TextView) findViewById(R.id.tv_signconti);
		followLayout.setOnClickListener(this);
		progressText = (TextView) findViewById(R.id.tv_progress);
		findViewById(R.id.rl_gonghui).setOnClickListener(this);

		levelText = (TextView) findViewById(R.id.tv_level);
		reviewList = (ActivityLinearLayout) findViewById(R.id.ll_review);
		reviewContainer = findViewById(R.id.ll_review_container);
		reviewCountText = (TextView) findViewById(R.id.tv_review_count);
		reviewCheckText = (TextView) findViewById(R.id.tv_review_check);
		findViewById(R.id.tv_review_check).setOnClickListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		// The spinner comes to rest 24dp below the status bar, which is 24dp from the top on
		// versions where statusBarHeight stays 0.
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dip2px(this, 24) + statusBarHeight);
		refreshLayout.setOnRefreshListener(this);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		shareButton.setOnClickListener(this);
		
		findViewById(R.id.iv_download).setOnClickListener(this);
		downloadButton = (ImageView) findViewById(R.id.iv_download);
		findViewById(R.id.rl_catlog).setOnClickListener(this);
		mengPanel = findViewById(R.id.rl_meng);
		reviewNumText = (TextView) findViewById(R.id.tv_review_num);
		mengPanel.setOnClickListener(this);

		activityImage = (ImageView) findViewById(R.id.iv_activity);
		activityImage.setOnClickListener(this);
		guardLayout = (ActivityLinearLayout) findViewById(R.id.ll_guard_people);
		guardLayout.setOnClickListener(this);
		findViewById(R.id.iv_guard_open).setOnClickListener(this);
		findViewById(R.id.iv_guard_open2).setOnClickListener(this);
		guardContainer = findViewById(R.id.sv_guard);
		noGuardLayout = findViewById(R.id.rl_no_guard);
		guardContainer.setOnClickListener(this);
		noGuardLayout.setOnClickListener(this);

		guardNumText = (TextView) findViewById(R.id.tv_guard_num);
		guardTimeText = (TextView) findViewById(R.id.tv_guard_time);
		fansLayout = (LinearLayout) findViewById(R.id.ll_fans);
		fansLayout.setOnClickListener(this);
		findViewById(R.id.iv_check_fansrank).setOnClickListener(this);
		totalContriText = (TextView) findViewById(R.id.tv_total_contri);
		totalRankText = (TextView) findViewById(R.id.tv_total_rank);
		zhengwenImage = (ImageView) findViewById(R.id.iv_zw);
		
		zhoubianList = (ListView) findViewById(R.id.lv_zb);

		zhoubianPanel = findViewById(R.id.rl_zb);
		zhoubianList.setOnItemClickListener(new ProductItemClickListener(this));
		rankSecondFloor = findViewById(R.id.ll_rank_second_floor);
		
		noGiftView = findViewById(R.id.v_no_gift);
		findViewById(R.id.tv_go_on).setOnClickListener(this);
		giftView = findViewById(R.id.v_gift);
		giftView.setOnClickListener(this);
		giftRainView = (GiftRainView) findViewById(R.id.gift_rain_view);
		giftRainView.setImages(R.drawable.red_packet);
		giftRainView.setListener(new RedPacketRainListener(this));
		fudaiImage = (ImageView) findViewById(R.id.iv_fudai);
		fudaiImage.setOnClickListener(this);
		noLabel = findViewById(R.id.no_lable);
		yesLabel = findViewById(R.id.yes_lable);
		yesText = (TextView) findViewById(R.id.tv_yes);
		myGiftText = (TextView) findViewById(R.id.tv_my_gift);
		myGiftText.setOnClickListener(this);
		findViewById(R.id.iv_gift_close).setOnClickListener(this);
		animationImage = (ImageView) findViewById(R.id.animationIV);
		
	}

	/**
	 * Sets isLoadingStore and requests gift info keyed by bookKey, which is empty unless something
	 * assigns it.
	 */
	protected void loadGiftInfo() {
		isLoadingStore = true;
		GiftApi.loadGiftInfo(this, bookKey, new GiftInfoCallback(this));
	}

	/**
	 * Dispatches clicks by view id. A fragment transaction is begun on every click, but only the
	 * catalog and download cases commit it. Login-gated actions send logged-out users to
	 * LoginActivity instead.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_bookcover:
			intent.setClass(this, PictureViewerActivity.class);
			if(bookDetail != null) {
				intent.putExtra("img", bookDetail.getBig_cover_img_url());
			} else {
				intent.putExtra("img", coverUrl);
			}
			
			startActivity(intent);
			break;
		case R.id.tv_writer:
			if (bookDetail != null) {
				intent.setClass(this, PersonDetailActivity.class);
				intent.putExtra("userId", bookDetail.getAuthor());
				startActivity(intent);
			}
			break;
		// The tab cases switch the visible panel. The option bar is VISIBLE only on the info tab
		// and INVISIBLE on the others, so it keeps its space in the layout.
		case R.id.rl_info:
			infoTab.setSelected(true);
			zhoubianTab.setSelected(false);
			mengdaTab.setSelected(false);
			infoCardLayout.setVisibility(View.VISIBLE);
			reviewContainer.setVisibility(View.GONE);
			mengPanel.setVisibility(View.GONE);
			zhoubianPanel.setVisibility(View.GONE);
			optionBar.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_download:
			ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
			ft.replace(R.id.fl_content, catalogFragment);
			ft.commit();
			break;
		// Sends follow type 3 when already followed and 2 otherwise. The result is handled by
		// FollowCallback.
		case R.id.iv_follow:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				if(isFollowed) {
					loadRecommend(3);
				} else {
					loadRecommend(2);
				}
			}
			break;
		case R.id.rl_follow_level:
			intent.setClass(NewBookInfoActivity.this,EasyWebActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("type",1);
			startActivity(intent);
			break;
		// A signed user opens the sign page, EasyWebActivity with type 2. Otherwise a sign-in
		// request is sent.
		case R.id.iv_sign:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				if(isSigned) {
					intent.setClass(this, EasyWebActivity.class);
					intent.putExtra("book", bookId);
					intent.putExtra("type", 2);
					startActivity(intent);
				} else {
					signIn();
				}
			}
			break;
		case R.id.tv_update:
			updateTab.setSelected(true);
			introduceTab.setSelected(false);
			updateLayout.setVisibility(View.VISIBLE);
			introLayout.setVisibility(View.GONE);
			break;
		case R.id.tv_introduce:
			updateTab.setSelected(false);
			introduceTab.setSelected(true);
			updateLayout.setVisibility(View.GONE);
			introLayout.setVisibility(View.VISIBLE);
			break;
		// Compares the latest-chapter label with spaces removed against each chapter title with
		// spaces removed, scanning from the newest chapter backward. Each match opens the reader
		// with "new" set.
		case R.id.tv_new:
			String jumpChapter = newChapterText.getText().toString()
					.replace(" ", "");
			for (int i = chapters.size() - 1; i >= 0; i--) {
				if (chapters.get(i).getV_chapter().replace(" ", "")
						.equals(jumpChapter)) {
					intent.setClass(this, NewReadBookActivity.class);
					intent.putExtra("chapter", chapters.get(i).getChapter());
					intent.putExtra("book", bookId + "");
					if (bookDetail != null) {
						intent.putExtra("vbook",
								bookDetail.getV_book());
					}
					intent.putExtra("new", true);
					startActivity(intent);
				}
			}

			break;
		case R.id.tv_intro:
		case R.id.tv_intro_long:
		// All three views toggle the intro. When expanded, the expand button is selected and has
		// no bottom padding. When collapsed, it gets 7dp of bottom padding.
		case R.id.tv_expand:
			if (introText.isShown()) {
				introLongText.setVisibility(View.VISIBLE);
				introText.setVisibility(View.GONE);
				com.umeng.socialize.utils.c.a("wenzi", introText.getText().toString());
				expandText.setSelected(true);
				expandText.setPadding(DisplayUtils.dip2px(this, 12), 0, DisplayUtils.dip2px(this, 12), 0);
			} else {
				introLongText.setVisibility(View.GONE);
				introText.setVisibility(View.VISIBLE);
				expandText.setSelected(false);
				expandText.setPadding(DisplayUtils.dip2px(this, 12), 0, DisplayUtils.dip2px(this, 12), DisplayUtils.dip2px(this, 7));
			}
			break;
		case R.id.rl_gonghui:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(NewBookInfoActivity.this,LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(NewBookInfoActivity.this,GuildActivity.class);
				intent.putExtra("book", bookId);
				startActivity(intent);
			}
			break;
		case R.id.tv_see_rank:
		case R.id.ll_fans:
		case R.id.iv_check_fansrank:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(NewBookInfoActivity.this,LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(NewBookInfoActivity.this,ContriRankActivity.class);
				intent.putExtra("book", bookId);
				startActivity(intent);
			}
			break;
			
		// Ignored while storeLoaded is true, so repeat taps do not stack requests.
		case R.id.iv_changesame:
			if(!storeLoaded) {
				loadSameWorks();
			}
			break;
		case R.id.ll_guard_people:
		case R.id.rl_no_guard:
			intent.setClass(NewBookInfoActivity.this, GuardRecordActivity.class);
			intent.putExtra("book", bookId);
			startActivity(intent);
			break;
		case R.id.iv_guard_open2:
		case R.id.iv_guard_open:
			if (StringUtils.isEmpty(userToken)) {
				showToast("请先登录", NewBookInfoActivity.this);
				intent.setClass(NewBookInfoActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				// While guardPopup is null the click does nothing.
				if (guardPopup != null) {
					guardPopup.show(shareButton);
				}
			}
			break;
		case R.id.rl_mengmengda:
			infoTab.setSelected(false);
			zhoubianTab.setSelected(false);
			mengdaTab.setSelected(true);
			infoCardLayout.setVisibility(View.GONE);
			reviewContainer.setVisibility(View.VISIBLE);
			mengPanel.setVisibility(View.VISIBLE);
			zhoubianPanel.setVisibility(View.GONE);
			optionBar.setVisibility(View.INVISIBLE);
			break;
		case R.id.rl_zhoubian:
			infoTab.setSelected(false);
			zhoubianTab.setSelected(true);
			mengdaTab.setSelected(false);
			infoCardLayout.setVisibility(View.GONE);
			reviewContainer.setVisibility(View.GONE);
			mengPanel.setVisibility(View.GONE);
			zhoubianPanel.setVisibility(View.VISIBLE);
			// The empty-state icon and text depend on how many products have been loaded so far.
			if(products.size() > 0) {
				findViewById(R.id.iv_no_zb).setVisibility(View.GONE);
				findViewById(R.id.tv_no_zb).setVisibility(View.GONE);
			} else {
				findViewById(R.id.iv_no_zb).setVisibility(View.VISIBLE);
				findViewById(R.id.tv_no_zb).setVisibility(View.VISIBLE);
			}
			optionBar.setVisibility(View.INVISIBLE);
			break;
		// Does the same as the download button: it slides the catalog fragment into fl_content.
		case R.id.rl_catlog:
			ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
			ft.replace(R.id.fl_content, catalogFragment);
			ft.commit();
			break;
		case R.id.tv_review_check:
			reviewPopup.show(reviewCheckText);
			break;
		case R.id.iv_share:
			if (sharePopup != null) {
				sharePopup.show(shareButton);
			}
			break;
		case R.id.rl_meng:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(this, PostTieziActivity.class);
				intent.putExtra("book", bookId);
				intent.putExtra("type", 3);
				startActivity(intent);
			}
			break;
		case R.id.btn_dashang:
			// Reads the token from UserPrefs at click time instead of using the userToken field.
			if (StringUtils.isEmpty(UserPrefs.getToken(NewBookInfoActivity.this))) {
				intent.setClass(NewBookInfoActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				donatePopup.show(shareButton);
			}
			break;
		case R.id.btn_lulu: 
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				submitLulu();
			}
			break;
		case R.id.btn_devil:
			if (StringUtils.isEmpty(userToken)) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				devilRewardPopup.show(shareButton);
			}

			break;
		// Opens the reader at the first public chapter. If the catalog has not loaded, no chapter
		// extra is sent.
		case R.id.btn_wajueji:
			intent.setClass(this, NewReadBookActivity.class);
			intent.putExtra("book", bookId + "");
			if (bookDetail != null) {
				intent.putExtra("vbook", bookDetail.getV_book());
			}
			if (chapters != null && chapters.size() != 0) {
				intent.putExtra("chapter", chapters.get(0).getChapter());
			}
			startActivity(intent);
			break;
		case R.id.iv_activity:
			if (activityPopup != null) {
				activityPopup.show(shareButton);
			}
			break;
		case R.id.iv_fudai:
			intent.setClass(NewBookInfoActivity.this, EasyWebActivity.class);
			intent.putExtra("url", fudaiUrl);
			startActivity(intent);
			break;
		// Stops the gift rain and hides the whole gift view.
		case R.id.iv_gift_close:
			giftRainView.stop();
			giftView.setVisibility(View.GONE);
			break;
		// Hides the no-gift notice and starts the gift rain.
		case R.id.tv_go_on:
			noGiftView.setVisibility(View.GONE);
			giftRainView.setVisibility(View.VISIBLE);
			giftRainView.start();
			break;
		case R.id.tv_my_gift:
			intent.setClass(NewBookInfoActivity.this, MyAwardActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts offline caching of the loaded chapters for a logged-in user. A running cache task in
	 * MainApplication's listener list with the same book id stops this with a toast. With an empty
	 * chapter list nothing happens.
	 */
	public void cacheChapters() {
		if (StringUtils.isEmpty(userToken)) {
			showToast("请先登录", this);
			startActivity(new Intent(NewBookInfoActivity.this,
					LoginActivity.class));
		} else if (chapters != null && chapters.size() != 0) {
			Iterator<ChapterDownloader> i1 = MainApplication.getInstance()
					.getListeners().iterator();

			while (i1.hasNext()) {
				ChapterDownloader task = i1.next();
				if (task.getBookId().equals(
						bookId + "")) {
					showToast("正在缓存，请稍后", NewBookInfoActivity.this);
					return;
				}
			}

			// The task is created once per activity and reused on later calls. After starting, it
			// is added to the global list so that the duplicate check above finds it.
			if (offlineCacheTask == null) {
				offlineCacheTask = new ChapterDownloader(NewBookInfoActivity.this,
						bookId + "", vBookName, chapters);
				offlineCacheTask.setListener(new CacheListener(this));
			} 

			showToast("开始缓存", NewBookInfoActivity.this);
			offlineCacheTask.start();
			MainApplication.getInstance().getListeners()
					.add(offlineCacheTask);
		}
	}

	/**
	 * Refresh follows the visible panel. On the info card, only sections whose loaded flag is
	 * false are requested again. On reviews, paging is reset and reloaded unless a load is already
	 * running. Any other panel has nothing to refresh, so the spinner is stopped at once.
	 */
	@Override
	public void onRefresh() {
		if (infoCardLayout.isShown()) {
			if(!detailLoaded) {
				loadBookDetailData();
			} 
			if(!catalogLoaded) {
				loadCatalog();
			} 
			if(!recommendLoaded) {
				loadRecommend(1);
			}
			if(!fansLoaded) {
				loadFanValue();
			}
			if(!storeLoaded) {
				loadSameWorks();
			}
		} else if (reviewContainer.isShown()) {
			if(!reviewsLoading) {
				reviewPage = 1;
				reviews.clear();
				reviewList.removeAllViews();
				reviewStartIndex = 0;
				loadReviews();
			} 
		} else {
			refreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Downloads from index 0 unless a local catalog exists, new chapters are flagged and local
	 * chapters are present. In that case it resumes at catalogDao.getLastIndex parsed as an int.
	 */
	private void startDownload() {
		if(userToken.equals("")) {
			startActivity(new Intent(NewBookInfoActivity.this, LoginActivity.class));
		} else {
			
			int startIndex = 0;
			if(hasLocalCatalog) {
				if(hasNewChapters) {
					if (catalogDao.getChapters(bookId+"") != null && catalogDao.getChapters(bookId+"").size() > 0) {
						startIndex = Integer.parseInt(catalogDao.getLastIndex(bookId + ""));
					}
				}
			} 
			showToast("即将开始下载", NewBookInfoActivity.this);
			// downloadResponse is registered in MainApplication's download list, so
			// isBookDownloading finds this book while its download runs.
			isDownloading = true;
			progressText.setVisibility(View.VISIBLE);
			GiftApi.downloadBook(this, bookId, startIndex, downloadCallback);
			downloadResponse.setBookId(bookId + "");
			downloadResponse.setResponse(downloadCallback);
			MainApplication.getInstance().getDownloads().add(downloadResponse);
		}
	}

	/**
	 * Linear scan of the global download list. Returns true when any entry's book id string equals
	 * this book's id.
	 */
	private boolean isBookDownloading() {
		Iterator<DownLoadResponse> i = MainApplication.getInstance().getDownloads().iterator();
		while (i.hasNext()) {
			DownLoadResponse response = i.next();
			if (response.getBookId().equals(bookId + "")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, since repeats of a held key go to super. Returning
		// true consumes it, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Close the catalog first if it is showing
			if (catalogFragment.isVisible()) {
				androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
				ft.remove(catalogFragment);
				ft.commit();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// The share popup is dismissed before the screen pauses.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
		com.umeng.analytics.c.a(logTag);
		com.umeng.analytics.c.a(this);
		super.onPause();
	}

	@Override
	public void finish() {
		// When this screen is the root of its task, MainActivity is started before finishing, so
		// closing the screen does not leave an empty task.
		if (isTaskRoot()) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
		super.finish();
	}

	@Override
	public void onResume() {
		// The token and the latest local chapter are refreshed before super.onResume, so they
		// reflect anything a started screen changed.
		userToken = UserPrefs.getToken(this);
		reloadLatestChapter();
		super.onResume();
		com.umeng.analytics.c.a(logTag);
		com.umeng.analytics.c.b(this);
	}

	/**
	 * Hands the downloaded chapters to SaveChaptersThread, which runs on its own thread rather
	 * than the UI thread.
	 */
	protected void saveDownloadContents(Download download) {
		List<Chapter> contents = download.getContents();
		new SaveChaptersThread(this, contents, download).start();
	}

	@Override
	public void onBottom() {
		// At the bottom of the scroll, the next review page is requested when reviews have not
		// ended, no load is running and the list is on screen. Products follow the same rule, and
		// a toast appears once they have ended while visible.
		if(!reviewsEnd && !reviewsLoading && reviewList.isShown()) {
			loadReviews();
		}
		if(!productsEnd && !productsLoading && zhoubianList.isShown()) {
			loadProducts();
		} else if(productsEnd && zhoubianList.isShown()){
			showToast("没有更多了", NewBookInfoActivity.this);
		}
	}

	@Override
	public void onScrollChanged(int scrollY) {
		// Fade in the header background over the last 44dp before the title threshold
		float alpha = 0f;
		// Example: with dip2px(44) = 132 and titleThreshold = 552, scrollY 420 gives ratio 0, 486
		// gives 0.5, and 552 or more gives 1 after clamping. Negative ratios leave alpha at 0. The
		// header color is then interpolated from fully transparent toward 0xAF000000.
		float ratio = (float) (scrollY - titleThreshold + DisplayUtils.dip2px(NewBookInfoActivity.this, 44))
				/ DisplayUtils.dip2px(NewBookInfoActivity.this, 44);
		if (!(ratio < 0f)) {
			alpha = ratio;
		}
		if (alpha > 1f)
			alpha = 1f;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			int color = (Integer) ((ArgbEvaluator) this.argbEvaluator).evaluate(alpha, 0, 0xAF000000);
			headLayout.setBackgroundColor(color);
		}
		// The title shows when scrollY passes the threshold and hides when it drops back below. A
		// scrollY exactly at the threshold changes nothing. Each change scales the title over
		// 300ms, or on older versions swaps visibility and a fixed header color, and posts message
		// 3 or 4 to handler with no delay.
		if (scrollY > titleThreshold && !isTitleShown) {
			if (!StringUtils.isEmpty(vBookName)) {
				titleText.setText(Html.fromHtml(vBookName));
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ObjectAnimator.ofFloat(titleText, "scaleX", new float[] { 0.0f, 1.0f }).setDuration(300).start();
				ObjectAnimator.ofFloat(titleText, "scaleY", new float[] { 0.0f, 1.0f }).setDuration(300).start();
			} else {
				headLayout.setBackgroundColor(getResources().getColor(R.color.black_transparent_middle));
				titleText.setVisibility(View.VISIBLE);
			}
			handler.sendEmptyMessageDelayed(3, 0);
			isTitleShown = true;
		} else if (scrollY < titleThreshold && isTitleShown) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ObjectAnimator.ofFloat(titleText, "scaleX", new float[] { 1.0f, 0.0f }).setDuration(300).start();
				ObjectAnimator.ofFloat(titleText, "scaleY", new float[] { 1.0f, 0.0f }).setDuration(300).start();
			} else {
				headLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				titleText.setVisibility(View.GONE);
			}
			handler.sendEmptyMessageDelayed(4, 0);
			isTitleShown = false;
		}
	}

	/**
	 * Required by the scroll view callbacks. This screen acts only on onBottom and
	 * onScrollChanged, so this method and the next three are empty.
	 */
	@Override
	public void onTop() {
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onOverScroll(float offset) {
	}

	@Override
	public void onUpOrCancelMotionEvent() {
	}
	
	/**
	 * Fills the total contribution, the rank and up to three top fans from the parallel img and
	 * name lists. name must have at least as many entries as img. A single entry hides the second
	 * row, and an empty img list hides the whole fan layout.
	 */
	protected void showFanRank(FanValue body) {
		ImageView rankerImage1 = (ImageView) findViewById(R.id.iv_ranker1);
		ImageView rankerImage2 = (ImageView) findViewById(R.id.iv_ranker2);
		ImageView rankerImage3 = (ImageView) findViewById(R.id.iv_ranker3);
		
		TextView rankerName1 = (TextView) findViewById(R.id.tv_ranker1);
		TextView rankerName2 = (TextView) findViewById(R.id.tv_ranker2);
		TextView rankerName3 = (TextView) findViewById(R.id.tv_ranker3);
		
		totalContriText.setText(body.getTotal_num());
		totalRankText.setText(body.getSort());
		List<String> img = body.getImg();
		List<String> name = body.getName();
		if(img.size() > 0) {
			fansLayout.setVisibility(View.VISIBLE);
			rankerName1.setText(name.get(0));
			ImageLoader.getInstance().displayImage(img.get(0), rankerImage1, ImageOptions.defaultOptions());
			if(img.size() == 1) {
				rankSecondFloor.setVisibility(View.GONE);
			} else {
				rankSecondFloor.setVisibility(View.VISIBLE);
				rankerName2.setText(name.get(1));
				ImageLoader.getInstance().displayImage(img.get(1), rankerImage2, ImageOptions.defaultOptions());
				if(img.size() == 3) {
					rankerName3.setText(name.get(2));
					ImageLoader.getInstance().displayImage(img.get(2), rankerImage3, ImageOptions.defaultOptions());
				}
			}
		} else {
			fansLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets fansLoaded before sending, so onRefresh will not ask for the fan value again.
	 */
	private void loadFanValue() {
		fansLoaded = true;
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.fanValueUrl(this, bookId),
				new FanValueCallback(this, FanValueInfo.class), false, true);
	}

	private void startRefreshAnimation() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_progress);
		changeSameIcon.startAnimation(operatingAnim);
	}
	/**
	 * Any exception is ignored, including the null case when no animation was started on the icon.
	 */
	final void stopRefreshAnimation() {
		try {
			changeSameIcon.getAnimation().cancel();
		} catch(Exception e) {
		}
	}

	/**
	 * Shows the sign-in result as a centered long toast with a custom layout: activity points
	 * prefixed with "+", the sign count, and the rank. A rank over 999 shows as "999+". Example:
	 * "1200" gives "999+" and "42" stays "42". The rank must be an integer string, or parseInt
	 * throws.
	 */
	protected void showSignDialog(String huoyuezhi, String qiandaocount,
			String jsonStuIdList) {
		LayoutInflater inflater = (android.view.LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.diaqiandao, null);
		TextView tv1 = (TextView) view.findViewById(R.id.huoyuezhi);
		TextView tv2 = (TextView) view.findViewById(R.id.qiandaocount);
		TextView tv3 = (TextView) view.findViewById(R.id.qdsort);
		tv1.setText("+" + huoyuezhi);
		tv2.setText(qiandaocount);
		if (Integer.parseInt(jsonStuIdList) >999){
			tv3.setText("999+");
		} else {
			tv3.setText(jsonStuIdList);
		}

		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		toast.setView(view);
		toast.show();
	}

	/**
	 * Opens the review thread without a type extra, unlike the ban and comment actions, which add
	 * one.
	 */
	@Override
	public void onItemClick(Review review, int position) {
		Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", bookId);
		intent.putExtra("isSuper", isSuper);
		startActivity(intent);
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onLike(Review review, int position) {
		likeReview(review, position);
	}

	@Override
	public void onTop(Review review, int position) {
		topReview(review,position);
	}

	@Override
	public void onBan(Review review, int position) {
		// Only a review that is not already banned opens ReplyActivity, with type "feng".
		if(!review.isIs_ban()) {
			Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
			intent.putExtra("review", review);
			intent.putExtra("book", bookId);
			intent.putExtra("isSuper", isSuper);
			intent.putExtra("type", "feng");
			startActivity(intent);
		}
	}

	@Override
	public void onDelete(Review review, int position) {
		confirmDelete(review,position);
	}

	@Override
	public void onComment(Review review, int position) {
		Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", bookId);
		intent.putExtra("isSuper", isSuper);
		intent.putExtra("type", "ping");
		startActivity(intent);
	}

	/**
	 * A super user gets the option popup, and the chosen review and reply are kept for
	 * onReplyPing, onReplyDelete and onReplyFeng, which run after a popup choice. Other users go
	 * straight to ReplyActivity with the reply attached.
	 */
	@Override
	public void onReplyClick(Review review, int position, Reply reply,
			int positionReply) {
		
		if(isSuper) {
			optionPopup.show(shareButton);
			 
			selectedReview = review;
			selectedReply = reply;
		} else {
			Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
			intent.putExtra("review", review);
			intent.putExtra("book", bookId);
			intent.putExtra("isSuper", isSuper);
			intent.putExtra("type", "ping");
			intent.putExtra("reply", reply);
			startActivity(intent);
		}
	}
	
	private void likeReview(Review review, int position) {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.likeReviewUrl(this, bookId, review.getReview()),
				new LikeReviewCallback(this, review), false, true);
	}
	/**
	 * Sends the delete request. DeleteReviewCallback receives the review and its position.
	 */
	final void deleteReview(Review review, int position) {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.deleteReviewUrl(this,bookId, review.getReview()),
				new DeleteReviewCallback(this, review, position), false, true);
	}
	
	/**
	 * Toggles the pinned order: a current order of "1" sends 2, and any other value sends 1.
	 */
	private void topReview(Review review, int position) {
		int order = 1;
		if(review.getOrder().equals("1")) {
			order = 2;
		} else {
			order = 1;
		}
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.topReviewUrl(this,bookId, order, review.getReview()),
				new TopReviewCallback(this, review, position), false, true);
	}
	
	/**
	 * The dialog cannot be cancelled, so only its two buttons close it. The confirm button passes
	 * the review and its position on.
	 */
	protected void confirmDelete(Review review, int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定删除此条评论?")
				.setCancelable(false)
				.setPositiveButton("确定", new ConfirmDeleteListener(this, review, position))
				.setNegativeButton("取消", new CancelDeleteListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Opens the reader at the chapter picked in the catalog fragment, with "new" set.
	 */
	@Override
	public void onChapterSelected(String chapterId, String cv_chapter,
			int position) {
		Intent intent = new Intent(this, NewReadBookActivity.class);
		intent.putExtra("chapter", chapterId);
		intent.putExtra("book", bookId + "");
		if(bookDetail != null) {
			intent.putExtra("vbook", bookDetail.getV_book());
		}
		intent.putExtra("new", true);
		startActivity(intent);
	}

	@Override
	public void onReplyPing() {
		Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
		intent.putExtra("review", selectedReview);
		intent.putExtra("book", bookId);
		intent.putExtra("isSuper", isSuper);
		intent.putExtra("type", "ping");
		intent.putExtra("reply", selectedReply);
		startActivity(intent);
	}
	@Override
	public void onReplyDelete() {
		deleteReply();
	}

	/**
	 * Needs selectedReview and selectedReply from an earlier onReplyClick by a super user, or the
	 * getters throw.
	 */
	private void deleteReply() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.deleteReplyUrl(this, bookId, selectedReview.getReview(), selectedReply.getReply()),
				new DeleteReplyCallback(this), false, true);
	}
	@Override
	public void onReplyFeng() {
		Intent intent = new Intent(NewBookInfoActivity.this, ReplyActivity.class);
		intent.putExtra("review", selectedReview);
		intent.putExtra("reply", selectedReply);
		intent.putExtra("book", bookId);
		intent.putExtra("isSuper", isSuper);
		intent.putExtra("type", "replyfeng");
		startActivity(intent);
	}

	@Override
	public void onGuardBought() {
		// The animation is stopped before it is started, because AnimationDrawable.start does
		// nothing while the animation is already running. The guard list is then reloaded so it
		// includes the purchase.
		animationImage.setImageResource(R.drawable.guard_anim);
		animationDrawable = (AnimationDrawable) animationImage.getDrawable();
		animationDrawable.stop();
		animationDrawable.start();
		showToast("购买成功", NewBookInfoActivity.this);
		loadGuardPage();
	}

	@Override
	public void onToast(String message) {
		showToast(message, NewBookInfoActivity.this);
	}
	@Override
	public void onPersona(Review item, int position) {
		reportReview(item,position);
	}

	/**
	 * Sends the report request. ReportReviewCallback receives the review and its position.
	 */
	private void reportReview(Review review, int position) {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.reportReviewUrl(this, bookId, review.getReview()),
				new ReportReviewCallback(this, review, position), false, true);
	}

	@Override
	public void onSortChanged(String filter) {
		// The filter is stored even while a load is running. In that case the reload is skipped,
		// and the next loadReviews uses the new filter.
		reviewFilter = filter;
		if(!reviewsLoading) {
			reviewPage = 1;
			reviews.clear();
			reviewList.removeAllViews();
			reviewStartIndex =  0;
			loadReviews();
		}
	}

}
