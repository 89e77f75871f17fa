/*
 * Shows one community post with its replies, loaded a page at a time. loadDetail sends a request
 * built from reviewId, sortOrder, userFilter and page, with a ShequDetailCallback attached.
 * bindDetail takes a ShequDetailBody, fills the header only on the first load, then hands the
 * replies to appendReplies, which advances page and sets endReached. onRefresh and onSortChanged
 * clear that paging state before loading again. Adapter callbacks store selectedReply or
 * targetUser first, and the reply, delete, block and sub-reply requests read those fields
 * afterwards.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ShequContentPicAdapter;
import com.zentadex.quatetix.adapter.TieziAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.ShequDetailBody;
import com.zentadex.quatetix.entity.ShequDetailInfo;
import com.zentadex.quatetix.entity.ShequReply;
import com.zentadex.quatetix.entity.ShequtwoReply;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.ShareListener;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.zentadex.quatetix.view.ObservableScrollView;
import com.keyboard.a_2;
import com.keyboard.view.EmoticonsEditText;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TieziActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, TieziAdapter.PostOptionListener, ShareListener.SortMenuListener,
		ObservableScrollView.ScrollCallbacks, ObservableScrollView.BorderListener, a_2.a {
	/**
	 * Width handed to TieziAdapter: the screen width minus 100dp, split three ways. For example, a
	 * 1080px screen at density 3 gives (1080 - 300) / 3 = 260px.
	 */
	int itemWidth;
	/**
	 * Page label reported to MobclickAgent in onResume and onPause.
	 */
	private String pageName = "关于页面";
	private String reviewId;
    private ImageView avatarView;
    private TextView titleView, nameView, timeView, contentView, visitView,replyCountView;
	ActivityLinearLayout replyLayout;
	WebView webView;
	
	/**
	 * page is the 1-based number of the next page to request. A page with fewer than pageSize
	 * replies marks the end of the list.
	 */
	private int page = 1, pageSize = 20;
	private boolean endReached = false;
	/**
	 * Set to true by loadDetail; loadNextPage will not start another request while it is true.
	 */
	boolean loading = false;
	/**
	 * Set by onReplySelected and read later by onReplyClick, onMoreRepliesClick, deleteReply and
	 * onBlockClick.
	 */
	ShequReply selectedReply;
	List<ShequReply> replies = new ArrayList<ShequReply>();
	TieziAdapter replyAdapter;
	SwipeRefreshLayout refreshLayout;
	private ObservableScrollView scrollView;
	private View bottomBar, sharePopupView;
	private PopupWindow sharePopup;
	private a_2 emoticonKeyboard;
	private EmoticonsEditText commentEdit;
	/**
	 * Together these form the reply request in sendReply. replyToUser is empty for a direct reply
	 * and holds a user for a sub-reply.
	 */
	private String replyContent, replyId, replyToUser;
	private RelativeLayout inputLayout;
	/**
	 * "0" requests replies from everyone; authorId limits the list to the post author's floors.
	 */
	private String userFilter="0";
	private String sortOrder = ORDER_ASC;
	TextView topButton;
	private TextView blockButton,deleteView;
	View userPanel;
	private TextView sortView;
	private View sortPanel;
	private LinearLayout picLayout;
	
	private static final String ORDER_ASC = "ASC";
	private static final String ORDER_DESC = "DESC";
	private static final String[] BAN_OPTIONS = { "永久禁言", "临时(7天)禁言" };
	
	/**
	 * Index-aligned with BAN_OPTIONS; banType starts as the first entry.
	 */
	String[] banOptions = new String[] { "permanent","temporary" };
	String banType = banOptions[0];
	
	private boolean firstLoad = true;
	private ShareListener sortMenu;
	private String bookTitle;
	/**
	 * coverUrl is the first content image and goes into the share intent. It stays null when the
	 * post has HTML content or no images.
	 */
	private String coverUrl, authorId, authorVName;
	/**
	 * User the block request targets, taken from the post author or from a selected reply or
	 * sub-reply.
	 */
	private String targetUser;
	private String intro;
	private boolean endToastShown;
	/**
	 * Current pin state from the server, sent back by toggleTop.
	 */
	boolean isTop;
	/**
	 * 已无更多数据时, 首次触底不提示
	 */
	private boolean endHintPending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiezi_activity);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil.setTranslucentStatus(this);
		}
		// Every request and the share intent depend on this value. onClick parses it as an
		// integer, so it must be numeric.
		reviewId = getIntent().getStringExtra("review");

		itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(
				this, 100)) / 3;
		sortMenu = new ShareListener(this);
		sortMenu.setListener(this);
		// initViews must run first, because initKeyboard passes commentEdit, which initViews looks
		// up.
		initViews();
		initKeyboard();

		// Moves the refresh spinner to 24dp below the top, for example 72px at density 3.
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dip2px(this, 24));
		refreshLayout.setRefreshing(true);
		loadDetail();

	}

	/** 初始化表情面板内容 */
	private void initKeyboard() {
		emoticonKeyboard = new a_2(this);
		emoticonKeyboard.a(this);
		emoticonKeyboard.a(ChannelUtil.getEmoticonsBuilder(this));
		emoticonKeyboard.a(commentEdit);
	}
	private void loadDetail() {
		loading = true;
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getReviewDetailUrl(this, reviewId, sortOrder, userFilter, page),
				new ShequDetailCallback(this, ShequDetailInfo.class), false, true);
	}

    protected void bindDetail(ShequDetailBody body) {
    	// These are refreshed on every page, so the share and block actions always use the latest
    	// values.
    	authorId = body.getUser();
    	authorVName = body.getV_user();
    	bookTitle = body.getTitle();
    	intro = body.getContent();
    	if(firstLoad){
        nameView.setText(body.getV_user());
        titleView.setText(body.getTitle());
        timeView.setText(body.getTime());
        visitView.setText(body.getVisit_num());
        // A positive count is shown as the number; zero shows the comment label instead.
        if(Integer.parseInt(body.getReplys_num())>0){
        	replyCountView.setText(body.getReplys_num());
        }else{
        	replyCountView.setText("评论");
        }
        ImageLoader.getInstance().displayImage(body.getUser_avatar() , avatarView, ImageOptions.getAvatarOptions());        
        isTop = body.isIs_top();
        if(body.isIs_top()){
        	topButton.setText("取消置顶");
        }else{
        	topButton.setText("置顶");
        }
        // The delete, pin and block controls appear only when the server allows this user to
        // manage the post.
        if(body.isIs_can_manage_review()){
        	deleteView.setVisibility(View.VISIBLE);
        	topButton.setVisibility(View.VISIBLE);
        	blockButton.setVisibility(View.VISIBLE);
        }else{
        	deleteView.setVisibility(View.GONE);
        	topButton.setVisibility(View.GONE);
        	blockButton.setVisibility(View.GONE);
        }
        // HTML content goes to the WebView; otherwise the plain content is rendered as clickable
        // text and the images are added below it.
        if(!StringUtils.isEmpty(body.getHtml_content())){
        	webView.setVisibility(View.VISIBLE);
        	webView.loadDataWithBaseURL(null, body.getHtml_content(), "text/html", "UTF-8", null);
        }else{
			SpannableString s = StringUtils.toClickableText(getApplicationContext(),
					contentView, Html.fromHtml(body.getContent().replace("<br />", "<br /><br />")));
			contentView.setText(s);
        	ClickableSpan[] img = s.getSpans(0, s.length(), ClickableSpan.class);
        	// Clickable spans react to taps only when LinkMovementMethod is set, so it is set only
        	// when some span exists.
        	if(img.length>0){
        		contentView.setMovementMethod(LinkMovementMethod.getInstance());
        	}
			if(body.getImg_url()!=null && body.getImg_url().length>0){
				ShequContentPicAdapter picAdapter = new ShequContentPicAdapter(this, body.getImg_url(), 0);
				// Each image view is built by the adapter and inserted at its own index in
				// picLayout.
				for (int i = 0; i < body.getImg_url().length; i++) {
					View view = picAdapter.getView(i, null, null);
					picLayout.addView(view, i);
				}
				coverUrl = body.getImg_url()[0];
			}
        }
    	// firstLoad is never set back to true, so later pages and reloads from onRefresh() only append
    	// replies and leave the header as it is.
    	firstLoad = false;
    	}
    	// A null or empty reply list ends paging without changing page.
    	if (body.getReplys()!=null && body.getReplys().size()>0)
			appendReplies(body.getReplys());
		else
			endReached = true;
    }

	private void appendReplies(List<ShequReply> replies) {
		this.replies.addAll(replies);
		// A short batch, such as 7 replies when pageSize is 20, means no further page exists.
		if (replies.size() < pageSize) {
			endReached = true;
		}
		if (replyAdapter == null) {
			replyAdapter = new TieziAdapter(this, this.replies, itemWidth);
			replyAdapter.setShequoption(this);
			// On the first batch the views are laid out from index 0.
			replyLayout.setAdapter(replyAdapter, 0, replies.size());
		} else {
			replyAdapter.setData(this.replies);
			// Later batches start at (page - 1) * pageSize. For example, the second page begins at
			// index 20, because page is still 2 until the increment below.
			replyLayout.setAdapter(replyAdapter, (page - 1) * pageSize,
					replies.size());
		}
		// page advances only after the offset above has been computed.
		if (!replies.isEmpty()) {
			page++;
		}
	}

	private void initViews() {

		setTitleText("帖子详情");
		findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_search).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_search))
				.setImageDrawable(getResources().getDrawable(
						R.drawable.plus));

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_delete).setOnClickListener(this);
		
		replyCountView = (TextView) findViewById(R.id.tv_pinglun);
		replyCountView.setOnClickListener(this);
		findViewById(R.id.tv_share).setOnClickListener(this);
		findViewById(R.id.tv_see_lou).setOnClickListener(this);
		findViewById(R.id.tv_see_all).setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.iv_head);
		titleView = (TextView) findViewById(R.id.tv_shequ_title);
		nameView = (TextView) findViewById(R.id.tv_name);
		timeView = (TextView) findViewById(R.id.tv_time);
		contentView = (TextView) findViewById(R.id.tv_content);
		visitView = (TextView) findViewById(R.id.tv_check_num);
		replyLayout = (ActivityLinearLayout) findViewById(R.id.ll_reply);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setOnRefreshListener(this);
		scrollView = (ObservableScrollView) findViewById(R.id.sv_reply);
		scrollView.setCallbacks(this);
		scrollView.setOnBorderListener(this);
		bottomBar = findViewById(R.id.rl_pz);
		topButton = (TextView) findViewById(R.id.tv_zhiding);
		topButton.setOnClickListener(this);
		deleteView = (TextView) findViewById(R.id.tv_delete);
		blockButton = (TextView) findViewById(R.id.tv_blockl);
		blockButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv_intro);
		commentEdit = (EmoticonsEditText) findViewById(R.id.et_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
		findViewById(R.id.btn_face).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);

		sortView = (TextView) findViewById(R.id.tv_sort);
		sortView.setOnClickListener(this);
		sortPanel = findViewById(R.id.sl_v);
		
		findViewById(R.id.rl_see_lou).setOnClickListener(this);
		picLayout = (LinearLayout) findViewById(R.id.ll_pic);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The share popup's view is inflated once here, and its buttons are bound below so that
		// showSharePopup can reuse it.
		sharePopupView = inflater.inflate(
				R.layout.share_popwindow, null);
		
		// 绑定分享弹窗按钮的点击事件
		sharePopupView.findViewById(R.id.tv_wechat).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_weibo).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_pyq).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_qq).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_qzone).setOnClickListener(this);
		sharePopupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		
		userPanel = findViewById(R.id.ub_v);
		userPanel.setOnClickListener(this);
		Spinner sp = (Spinner) findViewById(R.id.sp_day);
		ArrayAdapter<String> banSpinnerAdapter;
		// The spinner shows the BAN_OPTIONS labels; selection changes go to SortSpinnerListener.
		banSpinnerAdapter = new ArrayAdapter<String>(this,
			android.R.layout.browser_link_context_header, BAN_OPTIONS);
		banSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(banSpinnerAdapter);
		sp.setOnItemSelectedListener(new SortSpinnerListener(this));
		findViewById(R.id.radioGroup1).setVisibility(View.GONE);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.tv_block).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// shareIntent is built on every click, including clicks that are not sharing, so coverUrl,
		// bookTitle and intro are read each time.
		Intent intent = new Intent();
		Intent shareIntent = new Intent(this, ShareActivity.class);
		shareIntent.putExtra("bookCover", coverUrl);
		shareIntent.putExtra("bookName", bookTitle);
		shareIntent.putExtra("bookintro", intro);
		shareIntent.putExtra("book", Integer.parseInt(reviewId));
		shareIntent.putExtra("isshequ", true);
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_search:
			if (!sortPanel.isShown()) {
				sortPanel.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_see_all:
			if (sortPanel.isShown()) {
				sortPanel.setVisibility(View.GONE);
			}
			// The list reloads only when the filter actually changes; tapping the active filter
			// does nothing.
			if (!userFilter.equals("0")) {
				userFilter = "0";
				onRefresh();
			}
			break;
		case R.id.tv_delete:
			showDeleteDialog(1);
			break;
		case R.id.btn_send:
			// The text is captured before the field is cleared two lines later, so the request
			// carries what the user typed.
			replyContent = commentEdit.getText().toString();
			sendReply();
			inputLayout.setVisibility(View.GONE);
			commentEdit.setText("");
			hideKeyboard();
			break;
		case R.id.btn_face:
			emoticonKeyboard.b();
			// Lifts the input bar upward over 500ms while the panel opens.
			ObjectAnimator.ofFloat(inputLayout, "translationY",
					new float[] {
							0,
							-com.keyboard.utils.d.a(
									this, 225) }).setDuration(500).start();
			break;
		case R.id.iv_close:
			userPanel.setVisibility(View.GONE);
			break;
		case R.id.tv_share:
			showSharePopup();
			break;
		case R.id.tv_zhiding:
			toggleTop();
			break;
		case R.id.tv_pinglun:
			intent.setClass(this, PostTieziActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("review", reviewId);
			// onActivityResult refreshes on RESULT_OK regardless of the request code.
			startActivityForResult(intent, 101);
			break;
		case R.id.tv_block:
			blockUser();
			break;
		case R.id.rl_see_lou:
			if (sortPanel.isShown()) {
				sortPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_see_lou:
			if (sortPanel.isShown()) {
				sortPanel.setVisibility(View.GONE);
			}
			// Filters to the post author's replies, using authorId from the last bindDetail.
			if (!userFilter.equals(authorId)) {
				userFilter = authorId;
				onRefresh();
			}
			break;
		case R.id.tv_wechat:
			shareIntent.putExtra("type", 1);
			startActivity(shareIntent);
			break;
		case R.id.tv_pyq:
			shareIntent.putExtra("type", 2);
			startActivity(shareIntent);
			break;
		case R.id.tv_weibo:
			shareIntent.putExtra("type", 3);
			startActivity(shareIntent);
			break;
		case R.id.tv_qzone:
			shareIntent.putExtra("type", 4);
			startActivity(shareIntent);
			break;
		case R.id.tv_qq:
			shareIntent.putExtra("type", 5);
			startActivity(shareIntent);
			break;
		case R.id.btn_cancel:
			sharePopup.dismiss();
			break;

		case R.id.tv_sort:
			sortMenu.show(sortView);
			break;
			
		case R.id.tv_blockl:
			// Blocking from the header targets the post author, not a reply.
			targetUser = authorId;
			((TextView) findViewById(R.id.tv_user_name))
					.setText(authorVName);
			userPanel.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Uses banType and the targetUser set when the block panel was opened.
	 */
	private void blockUser() {
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getBlockUserUrl(this, banType, targetUser),
				new BlockUserCallback2(this), false, true);
	}
	
	final void loadReviewInfo(){
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getReviewUrl(this, reviewId),
				new ReviewInfoCallback(this), false, true);
	}
	
	private void toggleTop(){
		// The current isTop value goes into the URL, so bindDetail must have run first.
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getToggleTopUrl(this, reviewId, isTop),
				new ToggleTopCallback(this), false, true);
	}

	private void sendReply() {
		// replyId and replyToUser must be set by onReplyClick or onSubReplyClick before the send
		// button is pressed.
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getReplyUrl(this, reviewId, replyId, replyToUser,
						replyContent), new SendReplyCallback2(this), false, true);
	}
	
	@Override
	public void onResume() {
		super.onResume(); // 统计时长
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		// The popup is dismissed before the activity pauses.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onScrollChanged(int scrollY) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onScrolled(float dy) {
		// A negative dy slides the bottom bar down by its own height, out of view; any other value
		// slides it back to 0.
		if (dy < 0) {
			ObjectAnimator.ofFloat(bottomBar, "translationY",
					new float[] { bottomBar.getHeight() }).setDuration(300)
					.start();
		} else if (dy >= 0) {
			ObjectAnimator.ofFloat(bottomBar, "translationY",
					new float[] { 0.0F }).setDuration(300).start();
		}
	}

	@Override
	public void onUpOrCancelMotionEvent() {

	}

	/** 滑到底部时加载下一页 */
	@Override
	public void loadNextPage() {
		// The first bottom hit after the end is silent. The next one shows the toast, and only
		// once until onRefresh() resets the flags.
		if (!endReached && !loading) {
			// Shows the spinner for a page load that the user started by scrolling.
			refreshLayout.setRefreshing(true);
			loadDetail();
		} else if (endReached && !endToastShown) {
			if (endHintPending) {
				endHintPending = false;
			} else {
				endToastShown = true;
				showToast("没有更多了~", this);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Resets every piece of paging state so the next response is treated as page 1 and bound
		// from index 0.
		page = 1;
		replies.clear();
		endToastShown = false;
		endReached = false;
		endHintPending = true;
		// Clears the old reply views so they are not left behind the reloaded list.
		replyLayout.removeAllViews();
		loadDetail();
	}

	@Override
	public void onReplySelected(ShequReply shequReply, int sortOrder) {
		selectedReply = shequReply;
	}

	@Override
	public void onReplyClick() {
		// Replying to a reply targets its first-level id with no addressed user.
		replyId = selectedReply.getReplyone();
		replyToUser = "";
		inputLayout.setVisibility(View.VISIBLE);
		commentEdit.requestFocus();
		toggleKeyboard();
	}

	@Override
	public void c_() {
	}

	@Override
	public void onDeleteClick() {
		showDeleteDialog(2);
	}

	@Override
	public void onSubReplyClick(ShequtwoReply shequtwoReply, String first_replymodel_id) {
		// A sub-reply is sent under its first-level reply and addressed to the sub-reply's author.
		replyId = first_replymodel_id;
		replyToUser = shequtwoReply.getUser();
		inputLayout.setVisibility(View.VISIBLE);
		commentEdit.requestFocus();
		// Brings the bottom bar back into view while the input is open.
		ObjectAnimator.ofFloat(bottomBar, "translationY",
				new float[] { 0.0F }).setDuration(300)
				.start();
		toggleKeyboard();
	}

	protected void showDeleteDialog(final int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定删除?")
				.setCancelable(false)
				.setPositiveButton("确定",
						new ConfirmDeleteListener(this, type))
				.setNegativeButton("取消", new CancelDeleteListener(this));
		// setCancelable(false) means the dialog can only be closed with one of its two buttons.
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	protected void deleteReply() {
		// Deletes selectedReply, which the adapter set before calling onDeleteClick.
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getDeleteReplyUrl(this, selectedReply.getReplyone()),
				new DeleteReplyCallback(this), false, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful post from PostTieziActivity reloads the list from page 1.
		if (resultCode == RESULT_OK) {
			onRefresh();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes, in order, the sort panel, the user panel and the input bar, and only then
		// the screen; each press closes one layer.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sortPanel.isShown()) {
				sortPanel.setVisibility(View.GONE);
			} else if (userPanel.isShown()) {
				userPanel.setVisibility(View.GONE);
			} else {
				if (emoticonKeyboard != null) {
					emoticonKeyboard.dismiss();
				}
				if (inputLayout.isShown()) {
					commentEdit.setText("");
					commentEdit.setHint("");
					inputLayout.setVisibility(View.GONE);
				} else {
					finish();
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Every back press is consumed here, even one that only closed a panel.
		return true;
	}

	@Override
	public void onReplyItemClick(ShequReply shequReply) {
		Intent intent = new Intent(this,
				ShequReply2Activity.class);
		intent.putExtra("reviewId", reviewId);
		intent.putExtra("replyone", shequReply.getReplyone());
		startActivity(intent);
	}

	private void showSharePopup() {

		// The popup is created once and reused. Its view and click handlers were bound in
		// initViews().
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			sharePopup = new PopupWindow(sharePopupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
			sharePopup.setAnimationStyle(R.style.popupAnimation);
		}
		sharePopup.showAtLocation(bottomBar, Gravity.CENTER, 0,
				0);

	}

	@Override
	public void finish() {
		// If this is the only activity in its task, MainActivity is started before this one
		// finishes.
		if (isTaskRoot()) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}

		super.finish();
	}

	@Override
	public void onMoreRepliesClick() {
		// replyId must be set before loadSubReplies, which builds its URL from it.
		replyId = selectedReply.getReplyone();
		loadSubReplies();
	}
    private void loadSubReplies() {
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getReplyCommentsUrl(this, replyId, reviewId),
				new ReplyCommentsCallback(this), false, true);
	}

	@Override
	public void onSortChanged(String nickName) {
		// The new sort value arrives through the nickName parameter. The steps match onRefresh,
		// and the spinner is shown explicitly.
		sortOrder = nickName;
		page = 1;
		replies.clear();
		endToastShown = false;
		endReached = false;
		endHintPending = true;
		replyLayout.removeAllViews();
		refreshLayout.setRefreshing(true);
		loadDetail();
	}

	@Override
	public void onBlockClick() {
		userPanel.setVisibility(View.VISIBLE);
		// The panel opens even with no selection; targetUser then keeps its previous value.
		if (selectedReply != null) {
			((TextView) findViewById(R.id.tv_user_name))
					.setText(selectedReply.getV_user());
			targetUser = selectedReply.getUser();
		}
	}

	@Override
	public void onSubReplyBlockClick(ShequtwoReply shequtwoReply) {
		userPanel.setVisibility(View.VISIBLE);
		// Same as onBlockClick, but for a second-level reply.
		if (shequtwoReply != null) {
			((TextView) findViewById(R.id.tv_user_name))
					.setText(shequtwoReply.getV_user());
			targetUser = shequtwoReply.getUser();
		}
	}

	@Override
	public void onScrolledToTop() {
		
	}

}
