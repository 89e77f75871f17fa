/*
 * Shows one book's detail page inside BookInfoActivity: cover and metadata, intro, reward ranking,
 * fans, a short preview of reviews, sign-in, follow, download and catalog entry points. On first
 * creation onCreateView reads local reading and download records, binds every view in initViews,
 * then starts network requests through ApiClient. Each request gets a callback object built around
 * this fragment, and the show* and handle* methods fill views from entity objects. Shared fields
 * such as chapters, bookDetail, reward, isFollowed, isFreeBook and userToken connect the loaded
 * data to onClick, which builds the intents for reading, replies, rewards and login. Downloads are
 * tracked in an application-wide list so that other screens can see a download already running for
 * the same book.
 */
package com.zentadex.quatetix.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.BookInfoActivity;
import com.zentadex.quatetix.BookRelationActivity;
import com.zentadex.quatetix.DaShangActivity;
import com.zentadex.quatetix.EasyWebActivity;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.PersonDetailActivity;
import com.zentadex.quatetix.PostTieziActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ReadBookActivity;
import com.zentadex.quatetix.ReplyActivity;
import com.zentadex.quatetix.ReviewActivity;
import com.zentadex.quatetix.WaActivity;
import com.zentadex.quatetix.WaSecActivity;
import com.zentadex.quatetix.adapter.CatalogAdapter;
import com.zentadex.quatetix.adapter.FansAdapter;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.adapter.ReviewAdapter;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.db.ChapterDao;
import com.zentadex.quatetix.db.ChapterStore;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookDetailInfo;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Catalog;
import com.zentadex.quatetix.entity.CatalogInfo;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Content;
import com.zentadex.quatetix.entity.DownLoadResponse;
import com.zentadex.quatetix.entity.Download;
import com.zentadex.quatetix.entity.Fan;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.entity.ReviewInfo;
import com.zentadex.quatetix.entity.Reward;
import com.zentadex.quatetix.entity.RewardInfo;
import com.zentadex.quatetix.entity.RewardUser;
import com.zentadex.quatetix.entity.SignInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.zentadex.quatetix.view.ObservableScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every view bound in initViews, since onClick receives them all
 * through setOnClickListener(this). It also takes row actions from ReviewAdapter, chapter picks
 * from CatalogFragment, and scroll and border events from ObservableScrollView.
 */
public class BookInfoFragment extends BaseFragment implements
		ReviewAdapter.OnReviewOptionListener, CatalogFragment.CatalogSelectListener,
		ObservableScrollView.OnScrollListener,
		ObservableScrollView.OnBorderListener {

	/**
	 * Host activity, assigned in onCreateView by a cast, so the fragment can only be attached to a
	 * BookInfoActivity; its bookId field keys every request and local lookup here.
	 */
	BookInfoActivity activity;
	private TextView bookNameView;// bookname
	/**
	 * Inflated only once; later onCreateView calls return the same view without reloading any
	 * data.
	 */
	View rootView;
	private ImageView coverView;
	private TextView bookNumView;// 字数
	private TextView writerView;// 作者名称
	private TextView followCountView;// 追书
	private TextView classifyView;// 类型
	private TextView newChapterView;// 最新一章
	private LinearLayout updatePanel;// 动态
	private LinearLayout introPanel;// 简介
	private TextView introView;
	TextView continueSignView;
	private TextView rewardCountView;// 打赏
	private TextView commentView;// 评论
	private TextView reviewNumView;// 评论数量
	private View bookDetailView;
	TextView signView;// 签到
	TextView myFansValueView;
	RelativeLayout followLayout;
	RelativeLayout followLevelLayout;
	ListView reviewListView;
	private ImageView downloadButton;
	TextView downloadProgressView;
	private ImageView updateBadgeImage;// 更新图标
	private View waLayout;// 提交wa
	private TextView waView;// wa标识
	private TextView lastChapterView;// 最后一次看的章节
	private RelativeLayout bookInfoLayout;
	private TextView seeRankView;
	public RelativeLayout menuLayout;
	ReviewAdapter reviewAdapter;
	private View menuView;
	private TextView updateTabView;
	private TextView introTabView;
	private ListView catalogListView;
	private RelativeLayout catalogLayout;
	private ObservableScrollView scrollView;
	GridView sameWorkGrid;
	private RelativeLayout signLayout;// 签到

	private TextView levelView;
	/**
	 * These four lists are filled in initViews in the same index order, so slot i of each list
	 * belongs to the i-th top rewarder.
	 */
	private List<TextView> topRewardNameViews = new ArrayList<TextView>();
	private List<ImageView> topRewardIcons = new ArrayList<ImageView>();
	private List<ImageView> topRewarderAvatars = new ArrayList<ImageView>();
	private List<TextView> topRewarderNames = new ArrayList<TextView>();
	private TextView recentRewardView;// 最近打赏
	/**
	 * IDs for the three reward slots; initViews reads the four arrays with the same index, which
	 * keeps them parallel.
	 */
	private int[] treasureCountIds = new int[] { R.id.tv_treasure_count1,
			R.id.tv_treasure_count2, R.id.tv_treasure_count3 };
	private int[] treasureIconIds = new int[] { R.id.iv_treasure1,
			R.id.iv_treasure2, R.id.iv_treasure3 };
	private int[] rewarderAvatarIds = new int[] { R.id.iv_rewarder1,
			R.id.iv_rewarder2, R.id.iv_rewarder3 };
	private int[] rewarderNameIds = new int[] { R.id.tv_rewarder1,
			R.id.tv_rewarder2, R.id.tv_rewarder3 };

	private ListView fansListView;
	private FansAdapter fansAdapter;
	/**
	 * Full fan list, stored only when there are more than five fans; the adapter is given just the
	 * first five.
	 */
	private List<Fan> fans = new ArrayList<Fan>();
	/**
	 * Created in onCreateView when nothing was set through setCatalogFragment; onClick and
	 * handleCatalog cast it to CatalogFragment, so any fragment set here must be one.
	 */
	private Fragment catalogFragment = null;
	RecommendAdapter recommendAdapter;
	private CatalogAdapter catalogAdapter;
	/**
	 * Starts as an empty object so click handlers that read cover, name or intro do not hit null
	 * before the detail request returns.
	 */
	BookDetail bookDetail = new BookDetail();
	Reward reward = new Reward();
	/**
	 * Holds only public chapters, in catalog order; handleCatalog replaces its contents on each
	 * catalog load.
	 */
	List<Chapter> chapters = new ArrayList<Chapter>();
	ChapterDao chapterDao;// 阅读相关信息存储
	ChapterStore downloadDao;// 下载相关信息存储
	/**
	 * Last chapter read, taken from ChapterDao; when present, reading resumes from it rather than
	 * from the first chapter.
	 */
	private Chapter lastChapter;
	/**
	 * Stays null until a detail response reports more than zero reviews, and is passed as is to
	 * ReviewActivity.
	 */
	private String reviewTotal;// 书评总数量
	/**
	 * Empty means not logged in; many click cases send the user to LoginActivity instead of
	 * acting.
	 */
	private String userToken = "";
	boolean isFollowed = false;
	boolean downloadStarted = false;// 是否点击下载
	boolean isDownloaded = false;// 是否已经下载
	/**
	 * Set only in handleCatalog, when the public chapter count differs from the number of
	 * downloaded chapters; it lets a downloaded book be downloaded again.
	 */
	boolean hasNewChapters = false;// 是否有新章节待下载
	private boolean isFreeBook = false;
	boolean isSigned = false;

	private int reviewStart = 0;
	/**
	 * Width for one of three covers side by side, computed in onCreateView.
	 */
	int coverWidth;
	private boolean reviewsExhausted = false;
	boolean isLoadingReviews = false;

	/**
	 * Page sent with the review request; showReviews moves it forward after each non-empty result.
	 */
	private int reviewPageNum = 1;// 书评页数
	private int reviewPageSize = 20;// 书评每页书评数
	private int reviewFetchPage = 1;// 请求页数
	private int loadedCount;
	boolean isSuper = false;
	private ImageView changeSameButton;
	List<Review> reviews = new ArrayList<Review>();
	private ViewGroup rootContainer;
	/**
	 * The one record this fragment adds to the application's download list; startDownload fills it
	 * with the book ID and downloadHandler.
	 */
	DownLoadResponse downloadResponse = new DownLoadResponse();
	/**
	 * Both handlers are built with a reference to this fragment, which lets their responses reach
	 * it.
	 */
	private com.loopj.android.http.AsyncHttpResponseHandler downloadHandler = new DownloadResponseHandler(
			this);
	Handler handler = new BookInfoHandler(this);

	public BookDetail getBookDetail() {
		return bookDetail;
	}

	public void setBookDetail(BookDetail bookDetail) {
		this.bookDetail = bookDetail;
	}

	public Fragment getCatalogFragment() {
		return catalogFragment;
	}

	public void setCatalogFragment(Fragment catalogFragment) {
		this.catalogFragment = catalogFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Assigned on every call, before the rootView check, so it tracks the current host even
		// when the cached view is reused.
		activity = (BookInfoActivity) getActivity();
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.bookinfo_fragment, container,
					false);
			if (catalogFragment == null) {
				catalogFragment = new CatalogFragment();
				((CatalogFragment) catalogFragment).setCatalogSelectListener(this);
			}
			// Integer division truncates; for example, a 1080 px screen where dip2px gives 270
			// yields (1080 - 270) / 3 = 270 px.
			coverWidth = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(
					activity, 90.0F)) / 3;
			chapterDao = new ChapterDao(activity);
			// Read before initViews, so the reading shortcut and the catalog handling already know
			// whether there is a saved position.
			lastChapter = chapterDao.getLastChapter(new StringBuilder(String
					.valueOf(activity.bookId)).toString());

			downloadDao = new ChapterStore(activity);
			// Download state is read here once; handleCatalog later compares it with the live
			// catalog to set hasNewChapters.
			isDownloaded = downloadDao.isBookDownloaded(new StringBuilder(String
					.valueOf(activity.bookId)).toString());

			userToken = AuthUtil.getToken(activity);

			// Views must be bound before any request starts, because the show* and handle* methods
			// write into these fields.
			initViews();
			loadReviews();

			loadBookDetail();
			loadCatalog();
			// Sends the follow request with type 1; like every follow request it is skipped when
			// there is no token.
			loadReviewPage(1);
		}
		return rootView;
	}

	private void loadReviews() {
		// Marks a review request as in flight and shows the loading state before the request is
		// sent.
		isLoadingReviews = true;
		showLoading(rootView, activity);
		ApiClient.getReviewList(activity, activity.bookId,
				reviewPageNum, reviewFetchPage, "",
				new ReviewListCallback(this, ReviewInfo.class));

	}

	/**
	 * 书评信息获取成功后刷新UI
	 */
	protected void showReviews(List<Review> newData2) {
		// Keeps at most the first five reviews as a view of the received list; for example, 12
		// reviews show 5 and an empty list gives an empty view.
		reviews = newData2.subList(0, newData2.size() <= 5 ? newData2
				.size() : 5);
		if (!newData2.isEmpty()) {
			// Only a non-empty page advances the page counter, so an empty result repeats the same
			// page on the next request.
			reviewPageNum++;
		}
		// The adapter is created once with its listener; later results swap its data and refresh
		// it.
		if (reviewAdapter == null) {
			reviewAdapter = new ReviewAdapter(activity, isSuper,
					reviews);
			reviewAdapter.setOptionListener(this);
			reviewListView.setAdapter(reviewAdapter);
		} else {
			reviewAdapter.setData(reviews);
			reviewAdapter.notifyDataSetChanged();
		}

		// 列表不足一页
		if (newData2.size() < reviewPageSize) {
			reviewsExhausted = true;
		}
		// The main layout, detail scroll view and bottom menu become visible only after reviews
		// arrive.
		bookInfoLayout.setVisibility(View.VISIBLE);
		bookDetailView.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.VISIBLE);
	}

	private void loadBookStoreInfo() {
		// The refresh button spins while the same-work request runs; stopLoadingAnimation cancels
		// the spin.
		startLoadingAnimation();
		ApiClient.getSameWorks(
				activity, new StringBuilder(String.valueOf(activity.bookId))
						.toString(),
				new BookStoreCallback(this, BookStoreInfo.class));
	}

	/**
	 * 开始加载动画
	 */
	private void startLoadingAnimation() {
		Animation operatingAnim = AnimationUtils.loadAnimation(activity,
				R.anim.loading_progress);
		changeSameButton.startAnimation(operatingAnim);
	}

	/**
	 * 取消旋转动画
	 */
	final void stopLoadingAnimation() {
		// getAnimation returns null when no animation is running, and the empty catch means that
		// case, or any other failure here, is silently ignored.
		try {
			changeSameButton.getAnimation().cancel();
		}catch (Exception e){

		}
	}

	/*
	 * 未登录时，设置我的粉丝值为空
	 */
	private void loadMyFansValue() {
		// Without a token the value is cleared and no request is sent.
		if (StringUtil.isEmpty(userToken)) {
			myFansValueView.setText("");
		} else {
			ApiClient.getMyFansValue(activity, userToken,
					activity.bookId,
					new ChapterLoadCallback(this));
		}

	}

	private void loadFans() {
	}

	protected void showFans(List<Fan> fanList) {
		// Starts empty and becomes the list given to the adapter when there are more than five
		// fans or none at all.
		List<Fan> topFans = new ArrayList<Fan>();
		// For example, 8 fans show the panel and the rank link, keep all 8 in fans and show the
		// first 5; 3 fans show all 3 without the rank link; 0 hides the panel.
		if (fanList.size() > 5) {
			rootView.findViewById(R.id.rl_fans).setVisibility(View.VISIBLE);
			seeRankView.setVisibility(View.VISIBLE);
			for (int i = 0; i < 5; i++) {
				topFans.add(fanList.get(i));
			}
			fans = fanList;
			fanList = topFans;
		} else if (fanList.size() > 0) {
			rootView.findViewById(R.id.rl_fans).setVisibility(View.VISIBLE);
			seeRankView.setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.rl_fans).setVisibility(View.GONE);
			fanList = topFans;
		}
		// The adapter is built on the first call only; later calls set that same adapter again and
		// do not pass it the new list.
		if (fansAdapter == null) {
			fansAdapter = new FansAdapter(activity, fanList);
		}
		fansListView.setAdapter(fansAdapter);
	}

	// 加载打赏
	private void loadRewardInfo() {
		ApiClient.getRewardInfo(activity,
				activity.bookId,
				new RewardInfoCallback(this, RewardInfo.class));
	}

	protected void showReward(Reward reward) {
		boolean hasRecent = false;
		// Both counts are shown in red and the joining words in gray, through Html.fromHtml.
		String string = "<font color='red'>" + reward.getReward_ren_count()
				+ "</font><font color= '#666666'>人共</font>" + "<font color='red'>"
				+ reward.getReward_count() + "</font><font color= '#666666'>个赏</font>";
		rewardCountView.setText(Html.fromHtml(string));
		// Each top3 entry i fills slot i of the lists built in initViews: count text prefixed with
		// x, name, avatar, and an icon that StringUtil picks from the entry.
		for (int i = 0; i < reward.getTop3().size(); i++) {
			topRewardNameViews.get(i).setText(
					"x" + reward.getTop3().get(i).getChapter());
			topRewarderNames.get(i).setText(reward.getTop3().get(i).getV_user());
			ImageLoader.getInstance()
					.displayImage(reward.getTop3().get(i).getUser_img_url(),
							topRewarderAvatars.get(i));
			topRewardIcons.get(i).setImageResource(
					StringUtil.getTreasureImage(reward.getTop3().get(i)
							.getV_chapter()));
		}
		TextView tv_reward_recent = (TextView) rootView
				.findViewById(R.id.tv_reward_recent);
		List<RewardUser> new10 = reward.getNew10();
		// Only the first entry of new10 is shown; when new10 is null or empty the view is left as
		// it was.
		hasRecent = new10 != null && new10.size() > 0;
		if (hasRecent) {
			tv_reward_recent.setVisibility(View.VISIBLE);
			tv_reward_recent.setText(Html.fromHtml("<font color='#1c87ff'>"
					+ new10.get(0).getV_user() + "</font>"
					+ new10.get(0).getV_chapter() + "一个"));
		}

	}

	/**
	 * 加载书籍详情
	 */
	private void loadBookDetail() {
		ApiClient.getBookDetail(activity,
				activity.bookId,
				new BookDetailCallback(this, BookDetailInfo.class));
	}

	protected void showBookDetail(BookDetail bookDetail2) {
		activity.shareButton.setVisibility(View.VISIBLE);
		// Name, author and latest chapter go through Html.fromHtml, so markup in those fields is
		// rendered, and the author name is underlined to look like a link.
		bookNameView.setText(Html.fromHtml(bookDetail2.getV_book()));
		writerView.setText(Html.fromHtml("<u>" + bookDetail2.getPenname()
				+ "</u>"));
		bookNumView.setText(StringUtil
				.formatSize(bookDetail2.getPublic_size()));
		followCountView.setText("追书 " + bookDetail2.getFollow_count());
		classifyView.setText("[" + bookDetail2.getClass_a() + "]");
		ImageLoader.getInstance().displayImage(bookDetail2.getCover_img_url(),
				coverView,
				ImageOptions.getDefaultOptions());
		newChapterView.setText(Html
				.fromHtml(bookDetail2.getV_u_chapter()));
		// HTML rendering collapses plain newlines, so each one is turned into a <br> to keep the
		// intro's line breaks.
		String intro = bookDetail2.getIntro().replace("\n", "<br>");
		introView.setText(Html.fromHtml(intro));
		// 如果有书评数量则显示
		if (Integer.parseInt(bookDetail2.getTotal_review_count()) > 0) {
			// When the count is zero or negative, reviewTotal and the label keep their prior
			// values; a count that is not a number makes parseInt throw.
			reviewTotal = bookDetail2.getTotal_review_count();
			reviewNumView.setText(reviewTotal + "个萌");
		}
		// 如果是免费书则显示wa
		if (bookDetail2.getFree_book_status().equals("2")) {
			isFreeBook = true;

		} else {
			waLayout.setVisibility(View.GONE);
		}
		ProgressBar bar = ((ProgressBar)rootView
                .findViewById(R.id.progressbar_updown));
		// The progress value must be an integer string; it sets the bar and is also shown with a
		// percent sign.
		bar.setProgress(Integer.parseInt(bookDetail2.getProgress_activity()));
		((TextView)rootView.findViewById(R.id.tv_followprogress)).setText(bookDetail2.getProgress_activity()+"%");
		int level = bookDetail2.getLevel();
		// Levels 1 to 5, and any level outside 6 to 35, keep the level_1 background; for example,
		// level 12 falls in 11 to 15 and gets level_11.
		int back = R.drawable.level_1;
		if (level >= 6 && level <= 10) {
			back = R.drawable.level_6;
		} else if (level >= 11 && level <= 15) {
			back = R.drawable.level_11;
		} else if (level >= 16 && level <= 20) {
			back = R.drawable.level_16;
		} else if (level >= 21 && level <= 24) {
			back = R.drawable.level_21;
		} else if (level >= 25 && level <= 28) {
			back = R.drawable.level_25;
		} else if (level >= 29 && level <= 32) {
			back = R.drawable.level_29;
		} else if (level >= 33 && level <= 35) {
			back = R.drawable.level_33;
		}
		levelView.setText(level + "");
		// setBackground exists from Jelly Bean on; older devices use the deprecated
		// setBackgroundDrawable with the same drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			levelView.setBackground(activity.getResources().getDrawable(
					back));
		} else {
			levelView.setBackgroundDrawable(activity.getResources()
					.getDrawable(back));
		}
		// Signed users see the consecutive-day count in place of the sign button, and tapping the
		// sign area then opens the web page instead of signing.
		isSigned = bookDetail2.isSign_status();
		if (isSigned) {
			signView.setVisibility(View.GONE);
			continueSignView.setVisibility(View.VISIBLE);
			continueSignView.setText("连签"
					+ bookDetail2.getContinue_sign() + "天");
		} else {
			signView.setVisibility(View.VISIBLE);
			continueSignView.setVisibility(View.GONE);
		}
		if (bookDetail2.getFullflag().equals("0")) {
			// 正在更新的书才显示更新
			updateBadgeImage.setVisibility(View.VISIBLE);
		} else {
			updateBadgeImage.setVisibility(View.GONE);

		}
	}

	private void initViews() {
		updateTabView = (TextView) rootView
				.findViewById(R.id.tv_update);
		introTabView = (TextView) rootView
				.findViewById(R.id.tv_introduce);
		// The update tab starts selected; the two tab cases in onClick switch selection and panel
		// visibility together.
		updateTabView.setSelected(true);
		bookNameView = (TextView) rootView
				.findViewById(R.id.tv_bookname);

		coverView = (ImageView) rootView.findViewById(R.id.iv_bookinfo);
		bookNumView = (TextView) rootView.findViewById(R.id.tv_booknum);
		writerView = (TextView) rootView.findViewById(R.id.tv_writer);
		writerView.setOnClickListener(this);
		followCountView = (TextView) rootView.findViewById(R.id.tv_follow);
		classifyView = (TextView) rootView
				.findViewById(R.id.tv_classify);
		newChapterView = (TextView) rootView.findViewById(R.id.tv_new);

		updatePanel = (LinearLayout) rootView.findViewById(R.id.ll_update);
		introPanel = (LinearLayout) rootView.findViewById(R.id.ll_intro);
		introView = (TextView) rootView.findViewById(R.id.tv_intro);

		rewardCountView = (TextView) rootView
				.findViewById(R.id.tv_reward_count);

		waLayout = rootView.findViewById(R.id.rl_wa);
		waLayout.setOnClickListener(this);
		waView = (TextView) rootView.findViewById(R.id.tv_wa);
		lastChapterView = (TextView) rootView.findViewById(R.id.tv_last);
		bookInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_bookinfo);
		bookDetailView = rootView.findViewById(R.id.sv_bookdetail);
		// rl_menu is bound to both menuLayout and menuView, so the visibility change in
		// showReviews and the slide animation act on the same view.
		menuLayout = (RelativeLayout) rootView.findViewById(R.id.rl_menu);

		// Three slots are bound in fixed order from the ID arrays; showReward depends on this
		// order.
		for (int i = 0; i < 3; i++) {
			topRewardNameViews.add((TextView) rootView
					.findViewById(treasureCountIds[i]));
			topRewardIcons.add((ImageView) rootView
					.findViewById(treasureIconIds[i]));
			topRewarderNames.add((TextView) rootView
					.findViewById(rewarderNameIds[i]));
			topRewarderAvatars.add((ImageView) rootView
					.findViewById(rewarderAvatarIds[i]));
		}
		recentRewardView = (TextView) rootView
				.findViewById(R.id.tv_reward_recent);
		fansListView = (ListView) rootView.findViewById(R.id.lv_fans);
		myFansValueView = (TextView) rootView
				.findViewById(R.id.tv_myfans_value);
		seeRankView = (TextView) rootView
				.findViewById(R.id.tv_see_rank);// 查看排行
		seeRankView.setOnClickListener(this);
		rootView.findViewById(R.id.iv_menu).setOnClickListener(this);
		rootView.findViewById(R.id.tv_check_all).setOnClickListener(this);// 查看全部评论
		followLayout = (RelativeLayout) rootView.findViewById(R.id.iv_follow);
		followLevelLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_follow_level);
		followLevelLayout.setOnClickListener(this);

		rootView.findViewById(R.id.iv_lulu).setOnClickListener(this);
		signLayout = (RelativeLayout) rootView.findViewById(R.id.iv_sign);
		signLayout.setOnClickListener(this);

		commentView = (TextView) rootView.findViewById(R.id.tv_comment);
		reviewNumView = (TextView) rootView
				.findViewById(R.id.tv_review_num);
		commentView.setOnClickListener(this);
		rootView.findViewById(R.id.iv_comment).setOnClickListener(this);

		signView = (TextView) rootView.findViewById(R.id.tv_sign);
		continueSignView = (TextView) rootView
				.findViewById(R.id.tv_signconti);

		followLayout.setOnClickListener(this);
		rootView.findViewById(R.id.iv_readbook).setOnClickListener(this);
		downloadButton = (ImageView) rootView.findViewById(R.id.iv_download);
		downloadButton.setOnClickListener(this);
		rootView.findViewById(R.id.tv_reward_writer).setOnClickListener(this);
		rootView.findViewById(R.id.tv_wa_new).setOnClickListener(this);
		newChapterView.setOnClickListener(this);
		lastChapterView.setOnClickListener(this);
		updateTabView.setOnClickListener(this);
		introTabView.setOnClickListener(this);
		downloadProgressView = (TextView) rootView
				.findViewById(R.id.tv_progress);
		rootView.findViewById(R.id.rl_gonghui).setOnClickListener(this);
		levelView = (TextView) rootView.findViewById(R.id.tv_level);
		rootView.findViewById(R.id.iv_dashang).setOnClickListener(this);
		sameWorkGrid = (GridView) rootView.findViewById(R.id.gv_samework);
		updateBadgeImage = (ImageView) rootView
				.findViewById(R.id.iv_bookupdate);
		sameWorkGrid.setOnItemClickListener(new SameWorkItemClickListener(this));

		changeSameButton = (ImageView) rootView
				.findViewById(R.id.iv_changesame);
		changeSameButton.setOnClickListener(this);
		// 无网络点击事件
		rootView.findViewById(R.id.no_net_lay).setOnClickListener(this);
		// 书评
		reviewListView = (ListView) rootView.findViewById(R.id.lv_review);
		// sv_bookdetail is also bookDetailView, so scroll events and the visibility set in
		// showReviews apply to the same view.
		scrollView = (ObservableScrollView) rootView
				.findViewById(R.id.sv_bookdetail);
		scrollView.setOnBorderListener(this);
		menuView = rootView.findViewById(R.id.rl_menu);
		catalogLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cat);
		catalogListView = (ListView) rootView.findViewById(R.id.lv_catalog);
	}

	@Override
	public void onClick(View v) {
		// One intent is shared by all cases; each case sets its own target class and extras.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.tv_writer:// 作者
				intent.setClass(activity, PersonDetailActivity.class);
				intent.putExtra("userId",
						bookDetail.getAuthor());
				startActivity(intent);
				break;
			case R.id.no_net_lay:
				// Tapping the no-network layer hides it and repeats the same four requests that
				// onCreateView started.
				rootView.findViewById(R.id.no_net_lay).setVisibility(
						View.GONE);
				loadReviews();
				loadBookDetail();
				loadCatalog();
				loadReviewPage(1);
				break;
			case R.id.iv_download:// 下载
				// Order matters: a finished download with no new chapters is refused first, then a
				// download of this book already in the application list, and only then does a new
				// one start.
				if (isDownloaded && !hasNewChapters) {
					showToast("您已经下载本书", activity);
					return;
				}
				if (isDownloading()) {
					showToast("下载中，请稍后", activity);
					return;
				}
				if (!downloadStarted) {
					startDownload();
				}
				break;
			case R.id.iv_readbook:// 继续阅读
			case R.id.tv_last:// 继续阅读
				intent.setClass(activity, ReadBookActivity.class);
				intent.putExtra("isDig", isFreeBook);
				// A saved last chapter is passed whole; otherwise the first public chapter is
				// opened with full book metadata, and an empty catalog shows an error toast
				// instead.
				if (lastChapter != null) {
					intent.putExtra("btnChapter", lastChapter);
				} else {
					if (chapters != null && chapters.size() != 0) {
						intent.putExtra("chapter", chapters.get(0)
								.getChapter());
						intent.putExtra("chapterName", chapters.get(0)
								.getV_chapter());
						intent.putExtra("book", activity.bookId);
						intent.putExtra("bookCover",
								bookDetail.getCover_img_url());
						intent.putExtra("bookname",
								bookDetail.getV_book());
						intent.putExtra("bookintro",
								bookDetail.getIntro());
						intent.putExtra("type", 1);
						intent.putExtra("isFollow", isFollowed);
						intent.putExtra("chapterIndex", 0);
					} else {
						showToast("数据异常", activity);
						return;
					}

				}

				startActivity(intent);

				break;
			case R.id.iv_follow:// 追这本书
				// Without a token the login screen opens; otherwise type 3 is sent when followed
				// and type 2 when not, matching the comment on loadReviewPage.
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else if (isFollowed) {
					loadReviewPage(3);
				} else {
					loadReviewPage(2);
				}
				break;
			case R.id.rl_follow_level:// 追书等级
				intent.setClass(activity, EasyWebActivity.class);
				intent.putExtra("book", activity.bookId);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.iv_lulu:// 赠送鹿鹿
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					loadLulu();
				}
				break;
			case R.id.iv_sign:// 签到
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else if (isSigned) {
					intent.setClass(activity, EasyWebActivity.class);
					intent.putExtra("book", activity.bookId);
					intent.putExtra("type", 2);
					startActivity(intent);
				} else {
					signIn();
				}
				break;
			case R.id.tv_update:// 动态
				updateTabView.setSelected(true);
				introTabView.setSelected(false);
				updatePanel.setVisibility(View.VISIBLE);
				introPanel.setVisibility(View.GONE);
				break;
			case R.id.tv_introduce:// 简介
				updateTabView.setSelected(false);
				introTabView.setSelected(true);
				updatePanel.setVisibility(View.GONE);
				introPanel.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_wa_new:// 提交wa
				// Reads the token again from AuthUtil, not from the cached userToken field.
				if (StringUtil.isEmpty(AuthUtil.getToken(activity))) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(activity, WaSecActivity.class);
					intent.putExtra("book", activity.bookId);
					startActivity(intent);
				}
				break;
			case R.id.tv_new:// 跳转到最新章节
				// This compares the view's rendered text with each catalog title, spaces removed,
				// searching from the end. The first match opens the reader at its catalog index.
				String text = newChapterView.getText().toString()
						.replace(" ", "");
				// The inner break ends only the loop; the break after the loop ends the switch,
				// and nothing opens when no title matches.
				for (int i = chapters.size() - 1; i >= 0; i--) {
					if (chapters.get(i).getV_chapter().replace(" ", "")
							.equals(text)) {
						intent.setClass(activity, ReadBookActivity.class);
						intent.putExtra("isDig", isFreeBook);
						intent.putExtra("chapter", chapters.get(i)
								.getChapter());
						intent.putExtra("chapterName", chapters.get(i)
								.getV_chapter());
						intent.putExtra("type", 1);
						intent.putExtra("isFollow", isFollowed);
						intent.putExtra("book", activity.bookId);
						intent.putExtra("bookCover",
								bookDetail.getCover_img_url());
						intent.putExtra("bookname",
								bookDetail.getV_book());
						intent.putExtra("bookintro",
								bookDetail.getIntro());
						intent.putExtra("chapterIndex", i);
						startActivity(intent);
						break;
					}
				}
				break;
			case R.id.rl_wa:
				intent.setClass(activity, WaActivity.class);
				intent.putExtra("book", activity.bookId);
				startActivity(intent);
				break;
			case R.id.rl_gonghui:// 公会圈子
				intent.setClass(activity, BookRelationActivity.class);
				intent.putExtra("book", activity.bookId);
				intent.putExtra("gonghuinum", bookDetail.getGuild_count());
				startActivity(intent);
				break;
			case R.id.tv_see_rank:// 查看排行
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(activity, EasyWebActivity.class);
					intent.putExtra("type", 9);
					intent.putExtra("book",
							activity.bookId);
					startActivity(intent);
				}
				break;
			case R.id.tv_reward_writer:// 打赏作者
			case R.id.iv_dashang:// 打赏作者
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(activity, DaShangActivity.class);
					// Passes the counts from the last reward response, or from the empty Reward
					// object when none has arrived yet.
					intent.putExtra("reward", reward.getReward_count());
					intent.putExtra("rewardpeople",
							reward.getReward_ren_count());
					intent.putExtra("book", activity.bookId);
					startActivity(intent);
				}
				break;
			case R.id.iv_changesame:// 换一批
				loadBookStoreInfo();
				break;
			case R.id.tv_check_all:// 查看全部
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(activity, ReviewActivity.class);
					intent.putExtra("book", activity.bookId);
					intent.putExtra("reviewnum", reviewTotal);
					startActivity(intent);
				}
				break;
			case R.id.iv_menu:// 目录
				FragmentManager manager = getChildFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				transaction.setCustomAnimations(R.anim.fragment_open,
						R.anim.fragment_close);
				// Replaces whatever is in fl_content inside this fragment's child manager; the
				// transaction is not added to the back stack.
				transaction.replace(R.id.fl_content,
						catalogFragment);
				transaction.commit();
				break;
			case R.id.tv_comment:// 评论
			case R.id.iv_comment:// 评论
				if (StringUtil.isEmpty(userToken)) {
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(activity, PostTieziActivity.class);
					intent.putExtra("book", activity.bookId);
					intent.putExtra("type", 3);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 判断是否正在下载
	 */
	private boolean isDownloading() {
		boolean isdownloading = false;
		// Matches on the book ID as a string against every record in the application-wide list,
		// whichever screen added it.
		for (DownLoadResponse response : MainApplication.getInstance().getDownloadResponses()) {
			if (response.getBookId().equals(
					new StringBuilder(String.valueOf(activity.bookId))
							.toString())) {
				isdownloading = true;
				break;
			}
		}
		return isdownloading;
	}

	/**
	 * 开始下载
	 */
	private void startDownload() {
		// Compares against an empty string, so the login screen opens when no token is stored.
		if (userToken.equals("")) {
			startActivity(new Intent(activity, LoginActivity.class));
		} else {
			// 更新下载
			int index = 0;
			// A first download starts at index 0; updating a downloaded book resumes from the
			// stored download index, which must parse as an integer.
			if (isDownloaded && hasNewChapters) {
				index = Integer.parseInt(downloadDao
						.getDownloadIndex(new StringBuilder(String.valueOf(activity.bookId))
								.toString()));
			}
			showToast("即将开始下载", activity);
			// Setting downloadStarted makes later taps on the download button do nothing until it
			// is reset.
			downloadStarted = true;
			downloadProgressView.setVisibility(View.VISIBLE);
			ApiClient.downloadBook(activity,
					activity.bookId, index, downloadHandler);
			downloadResponse.setBookId(new StringBuilder(String
					.valueOf(activity.bookId)).toString());
			downloadResponse.setResponse(downloadHandler);
			// Adding the record here is what makes isDownloading report this book as busy, on this
			// screen and on others.
			MainApplication.getInstance().getDownloadResponses().add(downloadResponse);
		}
	}

	/**
	 * 开始下载
	 */
	protected void handleDownload(Download download) {
		List<Chapter> contents = download.getContents();
		// Chapter contents are handled on a separate DownloadThread that is given this fragment
		// and the full download object.
		new DownloadThread(this, contents, download).start();
	}

	/**
	 * 签到
	 */
	private void signIn() {
		ApiClient.signIn(activity, userToken,activity.bookId, new SignInfoCallback(this, SignInfo.class));
	}

	protected void showSignDialog(String num, String hy,final String sort) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.diaqiandao, null);
		TextView huoyuezhi = (TextView) layout.findViewById(R.id.huoyuezhi);
		TextView qiandaocount = (TextView) layout
				.findViewById(R.id.qiandaocount);
		TextView qdsort = (TextView) layout.findViewById(R.id.qdsort);
		huoyuezhi.setText("+" + num);// 签到获得的活跃值
		qiandaocount.setText(hy);
		// Ranks above 999 are capped for display; for example, "1500" shows as 999+ and "42" shows
		// as 42, and a non-numeric rank makes parseInt throw.
		if (Integer.parseInt(sort) > 999) {
			qdsort.setText("999+");
		} else {
			qdsort.setText(sort);// 签到排名
		}
		// The result is shown as a long, centered toast with the inflated layout, not as a dialog.
		Toast toast = new Toast(activity);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(layout);
		toast.show();
	}

	private void loadLulu() {
		ApiClient.giveLulu(activity, userToken, activity.bookId, new LuluCallback(this));
	}

	/**
	 * 追书相关请求，2 追书，3 取消追书
	 */
	private void loadReviewPage(int type) {
		// Nothing is sent without a token, so the call in onCreateView does nothing for a user who
		// is not logged in.
		if (!StringUtil.isEmpty(userToken)) {
			ApiClient.followBook(activity,
					type, userToken, activity.bookId, new ChapterPageCallback(this, type));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The token is read again on each resume so that a login done in another screen takes
		// effect here.
		userToken = AuthUtil.getToken(activity);
		reviewListView.setVisibility(View.VISIBLE);
		// The saved position is refreshed on each resume, so returning from the reader shows the
		// chapter just read.
		refreshLastChapter();
		// A RecentChapterThread built with this fragment is started on every resume.
		new RecentChapterThread(this).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The review list is hidden while paused and shown again in onResume.
		reviewListView.setVisibility(View.GONE);
	}

	private void refreshLastChapter() {
		lastChapter = chapterDao.getLastChapter(new StringBuilder(String
				.valueOf(activity.bookId)).toString());
		if (lastChapter != null) {
			lastChapterView.setText(lastChapter.getV_chapter());
		} else {
			// Falls back to the first public chapter; when neither exists the label is left
			// unchanged.
			if (chapters != null && chapters.size() != 0) {
				lastChapterView.setText(chapters.get(0).getV_chapter());
			}
		}
	}

	@Override
	public void openChapter(String chapterId, String chapterName, int position) {
		Intent intent = new Intent(activity, ReadBookActivity.class);
		intent.putExtra("isDig", isFreeBook);
		intent.putExtra("chapter", chapterId);
		intent.putExtra("chapterName", chapterName);
		intent.putExtra("type", 1);
		intent.putExtra("isFollow", isFollowed);
		intent.putExtra("book", activity.bookId);
		intent.putExtra("bookCover", bookDetail.getCover_img_url());
		intent.putExtra("bookname", bookDetail.getV_book());
		intent.putExtra("bookintro", bookDetail.getIntro());
		intent.putExtra("chapterIndex", position);
		startActivity(intent);
	}

	private void loadCatalog() {
		ApiClient.getCatalog(activity, activity.bookId, new CatalogInfoCallback(this, CatalogInfo.class));
	}

	/**
	 * Only chapters with ispublic "1" are kept. The list is cleared first, so each call
	 * replaces its contents.
	 */
	protected void handleCatalog(Catalog catalog) {
		chapters.clear();
		// Chapters from every catalog group are joined into one flat list, so their positions are
		// the chapterIndex values sent to the reader.
		for (int i = 0; i < catalog.getCatalog().size(); i++) {
			for (Chapter chapter : catalog.getCatalog().get(i).getChapters()) {
				if (chapter.getIspublic().equals("1")) {
					chapters.add(chapter);
				}
			}
		}
		// The first public chapter is shown only when the catalog holds one.
		if (lastChapter == null && !chapters.isEmpty()) {
			lastChapterView.setText(chapters.get(0).getV_chapter());
		}
		((CatalogFragment) catalogFragment).setChapters(chapters);
		if (isDownloaded) {
			// Any difference in count, more or fewer, flags new chapters; for example, 120 public
			// and 100 downloaded sets it. It is never set back to false here.
			if (chapters.size() != downloadDao
					.getDownloadedChapters(new StringBuilder(String.valueOf(activity.bookId)).toString())
					.size()) {
				hasNewChapters = true;
			}
		}
		// A CatalogSortThread is started with this fragment only after the list and flags above
		// are updated.
		new CatalogSortThread(this).start();
	}

	@Override
	public void onScrollIdle(int scrollY) {

	}

	@Override
	public void onScrollOffset(float offset) {
		// A negative offset slides the menu down by its own height; any other offset brings it
		// back to its place, each over 300 ms.
		if (offset < 0) {
			ObjectAnimator.ofFloat(menuView, "translationY", menuView.getHeight()).setDuration(300)
					.start();
		} else if (offset >= 0) {
			ObjectAnimator.ofFloat(menuView, "translationY", 0).setDuration(300)
					.start();
		}
	}

	@Override
	public void onScrollEnd() {

	}

	@Override
	public void onBorderTop() {

	}

	@Override
	public void onBorderBottom() {
	}

	@Override
	public void openReplies(Review review, int position) {
		Intent intent = new Intent(activity, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", activity.bookId);
		intent.putExtra("isSuper", isSuper);
		startActivity(intent);
	}

	@Override
	public void toggleOptions(int position) {
		// Tapping the open row again sets -10, which no list position equals, so every row's
		// options close.
		if (reviewAdapter.getOptionPosition() == position) {
			reviewAdapter.setOptionPosition(-10);
		} else {
			reviewAdapter.setOptionPosition(position);
		}
		reviewAdapter.notifyDataSetChanged();

	}

	@Override
	public void onLikeReview(Review review, int position) {
		likeReview(review, position);
	}

	@Override
	public void onVoteReview(Review review, int position) {
		voteReview(review, position);
	}

	@Override
	public void onFengReview(Review review, int position) {
		// Banned reviews are ignored; others open the reply screen with type feng.
		if (!review.isIs_ban()) {
			Intent intent = new Intent(activity, ReplyActivity.class);
			intent.putExtra("review", review);
			intent.putExtra("book", activity.bookId);
			intent.putExtra("isSuper", isSuper);
			intent.putExtra("type", "feng");
			startActivity(intent);
		}
	}

	@Override
	public void onDeleteReview(Review review, int position) {
		confirmDeleteReview(review, position);
	}

	@Override
	public void onReviewHidden(Review review, int position) {

	}

	@Override
	public void onPingReview(Review review, int position) {
		Intent intent = new Intent(activity, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", activity.bookId);
		intent.putExtra("isSuper", isSuper);
		intent.putExtra("type", "ping");
		startActivity(intent);
	}

	@Override
	public void onReplyClick(Review review, int position, Reply reply,
							 int replyPosition) {
		// Same as onPingReview, with the tapped reply added so the reply screen can target it.
		Intent intent = new Intent(activity, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", activity.bookId);
		intent.putExtra("isSuper", isSuper);
		intent.putExtra("type", "ping");
		intent.putExtra("reply", reply);
		startActivity(intent);
	}

	private void likeReview(Review review, int position) {
		// A ReviewLikeCallback holding this fragment and the review receives the response.
		ApiClient.likeReview(activity, activity.bookId, review.getReview(), new ReviewLikeCallback(this, review));
	}

	final void unlikeReview(Review review, int position) {
		// The unlike response goes to a ReviewUnlikeCallback built the same way.
		ApiClient.unlikeReview(activity, activity.bookId, review.getReview(), new ReviewUnlikeCallback(this, review));
	}

	/**
	 * 切换书评排序状态
	 */
	private void voteReview(final Review review, int position) {
		// Toggles the order: a review with order "1" sends 2, and any other value sends 1.
		int voteType = review.getOrder().equals("1") ? 2 : 1;
		ApiClient.setReviewOrder(activity, activity.bookId, voteType, review.getReview(),
				new ReviewVoteCallback(this, review));
	}


	protected void confirmDeleteReview(Review review, int pos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog cannot be dismissed by tapping outside; deletion runs only through the
		// positive button's ReviewDeleteListener, which gets the review and its position.
		builder.setMessage("确定删除此条评论?").setCancelable(false)
				.setPositiveButton("确定", new ReviewDeleteListener(this, review, pos))
				.setNegativeButton("取消", new CancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}


}
