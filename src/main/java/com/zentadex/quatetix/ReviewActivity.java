/*
 * Shows a paged list of reviews for the book whose id arrives in the "book" extra, and lets the
 * user post, reply to, like, praise, report, delete or block the author of a review. Pages are
 * requested through ApiClient with callback objects built on this activity, and showReviews
 * appends each page to the shared reviews list. Two tabs switch sortType and restart paging.
 * Adapter callbacks set targetReview, targetReply and replyMode, which the Send button then uses.
 * The block panel collects its day count from a spinner before blockUser sends it.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.ReviewAdapter;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.entity.ReviewInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.DisplayUtil;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.LoginUtil;
import com.zentadex.quatetix.util.UserPrefs;
import com.keyboard.EmoticonsPopWindow;
import com.keyboard.view.EmoticonsEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, ReviewAdapter.OnReviewOptionListener,
		EmoticonsPopWindow.OnKeyboardHiddenListener {

	private TextView mengTab;
	private TextView zhangTab;
	private ListView reviewListView;

	/**
	 * One-based number of the next page to request; reset to 1 on refresh and on a tab switch, and
	 * advanced by showReviews only after a non-empty page.
	 */
	int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * All reviews loaded so far for the current tab, across pages; cleared whenever paging
	 * restarts.
	 */
	List<Review> reviews = new ArrayList<Review>();
	SwipeRefreshLayout refreshLayout;
	ReviewAdapter reviewAdapter;
	private boolean loaded = false;
	int lastPosition = 0;
	boolean noMoreData = false;
	boolean loading = false;

	int bookId;
	/**
	 * Either 1 or 2, set by the two tabs and sent with every list request; onClick also checks it
	 * to decide whether Send posts a new review.
	 */
	private int sortType = 1;
	private TextView reviewNumText;
	private String reviewNum;
	boolean isSuper = false;
	private RelativeLayout inputLayout;
	private EmoticonsEditText commentInput;
	/**
	 * Starts at 1 and is set to 2 by either reply action; together with sortType it chooses
	 * between sendReview and sendReply.
	 */
	private int replyMode = 1;
	/**
	 * Review and reply that the next sendReply addresses; onReplyReviewClick and onReplyReplyClick
	 * replace them.
	 */
	Review targetReview = new Review();
	Reply targetReply = new Reply();
	String commentContent;
	User currentUser = new User();
	private EmoticonsPopWindow keyboardHelper;
	private RelativeLayout mengLayout;

	View userBlockView;
	private TextView userNameText;
	private String targetUser;
	/**
	 * Day counts indexed by spinner position, in the same order as DAY_OPTIONS, so position 2
	 * selects 10 days; the two arrays must stay aligned.
	 */
	int[] DAY_VALUES = { 1, 3, 10 };
	private static final String[] DAY_OPTIONS = { "1天", "3天", "10天" };
	int blockDays = 1;
	int blockDuration = 1;

	private String pageName = "评论页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_activity);
		bookId = getIntent().getIntExtra("book", 0);
		reviewNum = getIntent().getStringExtra("reviewnum");
		// The stored user JSON is parsed only when it is non-empty; otherwise currentUser keeps
		// its default empty User.
		String currentUserPrefs = UserPrefs.getUserJson(this);
		if (!LoginUtil.isEmpty(currentUserPrefs)) {
			currentUser = JSON.parseObject(currentUserPrefs, User.class);
		}
		// initViews must run first, because setupKeyboard attaches the popup to commentInput and
		// the lines below use refreshLayout.
		initViews();
		setupKeyboard();
		refreshLayout.setProgressViewOffset(false, 0,
				DisplayUtil.dip2px(this, 24));
		// The spinner is shown before the first request; showReviews turns it off when a page
		// arrives.
		refreshLayout.setRefreshing(true);
		loadReviews();
	}

	private void setupKeyboard() {
		keyboardHelper = new EmoticonsPopWindow(this);
		keyboardHelper.setOnKeyboardHiddenListener(this);
		keyboardHelper.setEmoticonSets(ChannelUtil.getEmoticonsBuilder(this));
		keyboardHelper.setEditText(commentInput);
	}

	/**
	 * Requests page pageIndex in the current sortType and hands the reply to a ReviewListCallback;
	 * loading marks a request in flight.
	 */
	final void loadReviews() {
		loading = true;
		ApiClient
				.getReviewList(this, bookId, pageIndex, sortType, "",
						new ReviewListCallback(this, ReviewInfo.class));
	}

	/**
	 * Appends a page to reviews and advances pageIndex only if the page had items, so an empty
	 * page would be requested again. Example with pageSize 20: 20 items move pageIndex from 1 to 2
	 * and keep noMoreData false; 7 items move it from 2 to 3 and set noMoreData; 0 items leave
	 * pageIndex unchanged and set noMoreData.
	 */
	protected void showReviews(List<Review> result) {
		reviews.addAll(result);
		if (!result.isEmpty()) {
			pageIndex++;
		}
		// The first page creates the adapter and attaches the option listener; later pages give
		// the adapter the whole accumulated list.
		if (reviewAdapter == null) {
			reviewAdapter = new ReviewAdapter(this, isSuper, result);
			reviewAdapter.setOptionListener(this);
			reviewListView.setAdapter(reviewAdapter);
		} else {
			reviewAdapter.setData(reviews);
			reviewAdapter.notifyDataSetChanged();
		}
		if (result.size() < pageSize) {
			noMoreData = true;
		}
		refreshLayout.setRefreshing(false);
	}

	private void initViews() {
		setTitleText("萌萌哒");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		mengLayout = (RelativeLayout) findViewById(R.id.rl_meng);
		commentInput = (EmoticonsEditText) findViewById(R.id.et_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input);

		mengLayout.setOnClickListener(this);
		findViewById(R.id.btn_face).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);

		reviewNumText = (TextView) findViewById(R.id.tv_review_num);
		reviewNumText.setText("已有" + reviewNum + "个萌");

		reviewListView = (ListView) findViewById(R.id.lv_review);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setOnRefreshListener(this);
		mengTab = (TextView) findViewById(R.id.btn_mengmengda);
		zhangTab = (TextView) findViewById(R.id.btn_zhangmeng);
		mengTab.setSelected(true);
		mengTab.setOnClickListener(this);
		zhangTab.setOnClickListener(this);
		reviewListView.setOnScrollListener(new ReviewScrollListener(this));

		userBlockView = findViewById(R.id.ub_v);
		findViewById(R.id.iv_close).setOnClickListener(this);
		userNameText = (TextView) findViewById(R.id.tv_user_name);
		findViewById(R.id.ll_user_block).setOnClickListener(this);

		Spinner spinner = (Spinner) findViewById(R.id.sp_day);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.browser_link_context_header, DAY_OPTIONS);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				blockDays = DAY_VALUES[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup
				.setOnCheckedChangeListener(new BlockOptionCheckedListener(this));
		findViewById(R.id.tv_block).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by every case, but only the rl_meng case fills it in and starts it.
		Intent topicIntent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_send:

			commentContent = commentInput.getText().toString();
			// A new top-level review is posted only while no reply was chosen (replyMode 1) and
			// the first tab is active; any other combination sends a reply built from targetReview
			// and targetReply.
			if (replyMode == 1 && sortType == 1) {
				sendReview();
			} else {
				sendReply();
			}
			// The input bar is hidden and cleared straight after the request is issued, without
			// waiting for its result.
			inputLayout.setVisibility(View.GONE);
			commentInput.setText("");
			commentInput.setHint("");
			hideKeyboard();
			break;
		case R.id.btn_face:
			keyboardHelper.showPopup();
			// Moves the input bar up by 225 dp over 500 ms while the emoticon popup shows;
			// onKeyboardHidden plays the same move in reverse.
			ObjectAnimator.ofFloat(inputLayout, "translationY", 0,
					-com.keyboard.utils.KeyboardUtils.dpToPx(this, 225)).setDuration(500)
					.start();
			break;
		case R.id.iv_close:
			if (userBlockView.isShown()) {
				userBlockView.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_meng:
			topicIntent.setClass(this, PostTieziActivity.class);
			topicIntent.putExtra("book", bookId);
			topicIntent.putExtra("type", 3);
			startActivity(topicIntent);
			break;
		case R.id.tv_block:
			blockUser();
			break;
		case R.id.btn_mengmengda:
			// Acts only when this tab is not already selected, so tapping the active tab does not
			// reload. Paging state and the adapter are cleared before sortType changes, and
			// sortType is set before loadReviews because the request reads it.
			if (!mengTab.isSelected()) {
				mengTab.setSelected(true);
				zhangTab.setSelected(false);
				pageIndex = 1;
				noMoreData = false;
				reviews.clear();
				if (reviewAdapter != null) {
					reviewAdapter.setData(reviews);
					reviewAdapter.notifyDataSetChanged();
				}
				sortType = 1;
				loadReviews();
				refreshLayout.setRefreshing(true);
			}
			break;
		case R.id.btn_zhangmeng:
			// Mirrors the first tab, but selects sortType 2, so Send from this tab always goes
			// through sendReply.
			if (!zhangTab.isSelected()) {
				mengTab.setSelected(false);
				zhangTab.setSelected(true);
				pageIndex = 1;
				noMoreData = false;
				reviews.clear();
				if (reviewAdapter != null) {
					reviewAdapter.setData(reviews);
					reviewAdapter.notifyDataSetChanged();
				}
				sortType = 2;
				loadReviews();
				refreshLayout.setRefreshing(true);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Sends targetUser from the last onBlockClick, together with blockDuration and the spinner's
	 * blockDays, both converted to strings.
	 */
	private void blockUser() {
		ApiClient.blockUser(this, bookId, targetUser, blockDuration + "",
				blockDays + "", new BlockUserCallback(this));
	}

	/**
	 * Uses the review id and reply fields of the current targets plus the typed commentContent;
	 * after onReplyReviewClick the reply fields come from a fresh Reply.
	 */
	private void sendReply() {
		ApiClient.replyReview(this, bookId, targetReview.getReview(), "",
				targetReply.getReply_user(), targetReply.getReply(), "0",
				commentContent, new SendReplyCallback(this));
	}

	private void sendReview() {
		ApiClient.sendReview(this, bookId, commentContent, new SendReviewCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The input bar is hidden every time the screen comes back to the foreground.
		inputLayout.setVisibility(View.GONE);
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Restarts paging from page 1 and passes -10 to setOptionPosition, the value this class
		// uses to mean that no row's options are open.
		pageIndex = 1;
		reviews.clear();
		resetFlag = false;
		noMoreData = false;
		reviewAdapter.setOptionPosition(-10);
		loadReviews();
	}

	@Override
	public void onReviewClick(Review review, int position) {
		Intent intent = new Intent(this, ReplyActivity.class);
		intent.putExtra("review", review);
		intent.putExtra("book", bookId);
		intent.putExtra("isSuper", isSuper);
		startActivity(intent);
	}

	@Override
	public void onOptionClick(int position) {
		// Tapping the row whose options are already open closes them. Example: with row 3 open,
		// tapping 3 sets -10, while tapping 5 opens row 5.
		if (reviewAdapter.getOptionPosition() == position) {
			reviewAdapter.setOptionPosition(-10);
		} else {
			reviewAdapter.setOptionPosition(position);
		}
		reviewAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLikeClick(Review review, int position) {
		likeReview(review, position);
	}

	@Override
	public void onReplyReviewClick(Review review, int position) {
		replyMode = 2;
		inputLayout.setVisibility(View.VISIBLE);
		commentInput.requestFocus();
		commentInput.setHint("回复" + review.getV_user());
		toggleKeyboard();
		reviewAdapter.setOptionPosition(-10);
		reviewAdapter.notifyDataSetChanged();
		targetReview = review;
		// A fresh Reply drops any earlier reply target, so the next sendReply answers the review
		// itself.
		targetReply = new Reply();
	}

	boolean resetFlag = false;

	@Override
	public void onReplyReplyClick(Review review, int position, Reply reply,
			int replyPosition) {
		replyMode = 2;
		inputLayout.setVisibility(View.VISIBLE);
		commentInput.requestFocus();
		commentInput.setHint("回复" + reply.getV_reply_user());
		toggleKeyboard();
		reviewAdapter.setOptionPosition(-10);
		reviewAdapter.notifyDataSetChanged();
		targetReview = review;
		targetReply = reply;
	}

	@Override
	public void onPraiseClick(Review review, int position) {
		praiseReview(review, position);
	}

	@Override
	public void onBlockClick(Review review, int position) {
		userBlockView.setVisibility(View.VISIBLE);
		userNameText.setText("用户名:" + review.getV_user());
		targetUser = review.getUser();
		reviewAdapter
				.setOptionPosition(-10);
		reviewAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDeleteClick(Review review, int position) {
		confirmDelete(review, position);
	}

	private void likeReview(final Review review, int position) {
		ApiClient.likeReview(this, bookId, review.getReview(),
				new LikeReviewCallback(this, review));
	}

	private void praiseReview(final Review review, int position) {
		// the request carries the opposite of the review's current order flag
		int order;
		if (review.getOrder().equals("1")) {
			order = 2;
		} else {
			order = 1;
		}
		ApiClient.praiseReview(this, bookId, order, review.getReview(),
				new PraiseReviewCallback(this, review));
	}

	final void deleteReview(final Review review, int position) {
		ApiClient.deleteReview(this, bookId, review.getReview(),
				new DeleteReviewCallback(this, review));
	}

	/**
	 * The dialog cannot be cancelled by tapping outside it, so only its buttons close it, and
	 * deleteReview runs only on the positive button.
	 */
	protected void confirmDelete(final Review review, final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定删除此条评论?").setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						deleteReview(review, position);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onKeyboardHidden() {
		ObjectAnimator.ofFloat(inputLayout, "translationY",
				-com.keyboard.utils.KeyboardUtils.dpToPx(this, 225), 0).setDuration(500)
				.start();
	}

	@Override
	public void finish() {
		// Closes the soft keyboard before the window goes away.
		com.keyboard.utils.KeyboardUtils.closeSoftKeyboard(this);
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the block panel. Otherwise it dismisses the emoticon popup, then
		// either clears and hides an open input bar or finishes. The key is consumed in every
		// case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (userBlockView.isShown()) {
				userBlockView.setVisibility(View.GONE);
				return true;
			}
			if (keyboardHelper != null) {
				keyboardHelper.dismiss();
			}
			if (inputLayout.isShown()) {
				commentInput.setText("");
				commentInput.setHint("");
				inputLayout.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onReportClick(final Review review, int position) {
		// Sends only the review id; the result goes to a ReportReviewCallback holding the review.
		ApiClient.reportReview(this, bookId, review.getReview(),
				new ReportReviewCallback(this, review));
	}
}
