/*
 * Shows one review and its reply thread in a bottom sheet at the end of a chapter, and lets the
 * user like, reply, delete, pin or block. The review id comes either from the arguments or, when
 * it is absent, from presenter.loadCommentId, whose answer arrives in bindCommentId and then
 * starts refreshData. Each page of replies comes back through bindData: page 1 installs the header
 * filled by fillWithData and replaces the list, later pages append, and showError rolls the page
 * counter back. Posting goes through PublishCommentDialogFragment into onSendBtnClick, which picks
 * a new comment or a reply from mReviewId and the shared mCurrentReplyBean, and the presenter's
 * success callbacks patch the list and count in place.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.BookCommentListView;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.databinding.DialogReadCommentChapterEndBinding;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookCommentPresenter2;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.look.BookActivenessActivity;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.BookReplyAdapter;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseBottomSheetDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.session.UserSession;

/**
 * Acts both as the presenter's view and as the refresh layout's load-more listener;
 * pull-to-refresh is switched off in initView, so paging is driven through onLoadMore.
 */
public class ReadChapterEndCommentDialogFragment extends BaseBottomSheetDialogFragment<DialogReadCommentChapterEndBinding,BookCommentListView, BookCommentPresenter2> implements BookCommentListView, OnRefreshLoadMoreListener {

	private ImageView mPayLevelIv;

	/**
	 * Review shown in the header; set from the first element of page 1 in bindData and read by the
	 * header click handlers and both delete paths, so it is null until the first page arrives.
	 */
	private BookCommentBean.ReviewsBean mCurrentReviewBean;

	private TextView mReplyCountTv;
	/**
	 * Reply total shown in the header; seeded from the review's reply_count and then moved by one
	 * on each successful add or delete instead of being reloaded.
	 */
	private int mReplyCount = 0;

	private String mBookId;
	/**
	 * Review whose replies are paged. The string "0" is treated like no review: bindCommentId
	 * stops there, loadMoreData does not page and onSendBtnClick posts a new comment instead of a
	 * reply.
	 */
	private String mReviewId;
	private Long mChapterId;
	private CommentDialogListener mOnDialogCommentListener;
	private BlockUserDialogFragment mBlockUserDialogFragment;
	/**
	 * Starts from the argument and is replaced on page 1 by the review's superRole, where "Y"
	 * turns it on; it controls the option icon and whether a reply tap opens the admin sheet.
	 */
	private boolean mIsSuperManger;

	/*头部视图*/
	private View mHeaderView;
	private SimpleDraweeView mHeadIv;
	private SimpleDraweeView mDressIv;
	private TextView mNameTv;
	private TextView mFollowLevelTv; //段位等级
	private ImageView mVipIv; //vip标识
	private ImageView mSignLevelIv; //签到等级
	private TextView mFromTv; //来自哪
	private TextView mTimeTv; //时间
	private TextView mContentTv; //评论内容
	private AutoHeightGridView mPicsGv; //评论图片
	private AutoHeightListView mBookLv;
	private TextView mLikeCountTv;
	private ImageView mLikeIv;
	private ImageView mOptionIv;
	private BookReplyAdapter mAdapter;
	/**
	 * Page number of the last reply request: refreshData sets 1, loadMoreData adds one before
	 * asking, and showError takes it back after a failed load-more.
	 */
	private int mPage;
	/**
	 * Set while a load-more request is in flight.
	 */
	private boolean mLoadingMore;

	/**
	 * Reply targeted by the next send or delete; set on each list tap, cleared by the bottom reply
	 * button and by addReplySuccess.
	 */
	private BookCommentBean.ReviewsBean.BookCommentReplyBean mCurrentReplyBean;

	/**
	 * Packs the arguments under the keys initData reads back: book, review, chapter and
	 * super_manager.
	 */
	public static ReadChapterEndCommentDialogFragment newInstance(String bookId, Long chapterId, String review, boolean isSuperManager) {
		ReadChapterEndCommentDialogFragment bookCommentDetailDialogFragment = new ReadChapterEndCommentDialogFragment();
		Bundle args = new Bundle();
		args.putString("book", bookId);
		args.putString("review", review);
		args.putLong("chapter", chapterId);
		args.putBoolean("super_manager", isSuperManager);
		bookCommentDetailDialogFragment.setArguments(args);
		return bookCommentDetailDialogFragment;
	}

	/**
	 * 填充数据
	 *
	 * @param reviewsBean 评论实体类
	 */
	private void fillWithData(BookCommentBean.ReviewsBean reviewsBean) {
		// The count text is only written when positive; with zero replies the view keeps whatever
		// text it already had.
		mReplyCount = reviewsBean.getReply_count();
		if (mReplyCount > 0) {
			mReplyCountTv.setText(mReplyCount + "条回复");
		}
		ImageLoader2.loadAvatar(mHeadIv, reviewsBean.getImg_url());
		ImageLoader2.loadAvatarDress(mDressIv, reviewsBean.getAvatar_dress());
		mNameTv.setText(reviewsBean.getV_user());
		// Members and non-members get different name colors.
		mNameTv.setTextColor(reviewsBean.isIs_member() ? ContextCompat.getColor(getContext(), R.color.color_text_DC0B0B) : ContextCompat.getColor(getContext(), R.color.color_text_23A3C4));
		// Appending "000" to the decimal string scales the value by 1000, e.g. 12 becomes 12000,
		// before formatTime turns it into a string that formatRelativeTime parses back with the
		// same pattern.
		String time = DateUtils.formatTime(Long.parseLong(reviewsBean.getCreate_time() + "000"), "yyyy-MM-dd'T'HH:mm:ss");
		mTimeTv.setText(StringUtils.formatRelativeTime(time, "yyyy-MM-dd'T'HH:mm:ss"));

		// A zero resource id means there is no sign-in level icon, so the view is hidden.
		int signIcon = LevelResources.getSignIcon(reviewsBean.getSign_level());
		if (signIcon == 0) {
			mSignLevelIv.setVisibility(View.GONE);
		} else {
			mSignLevelIv.setVisibility(View.VISIBLE);
			mSignLevelIv.setImageResource(signIcon);
		}
		int followLevel = reviewsBean.getLevel();
		if (followLevel > 0) {
			mFollowLevelTv.setVisibility(View.VISIBLE);
			mFollowLevelTv.setText(String.format(Locale.getDefault(), "%d", followLevel));
			mFollowLevelTv.setBackgroundResource(LevelResources.getActivityLevelIcon(followLevel));
		} else {
			mFollowLevelTv.setVisibility(View.GONE);
		}

		if (reviewsBean.isIs_member()) {
			mVipIv.setVisibility(View.VISIBLE);
			// member_type 2 picks the alternate VIP icon; any other type gets the plain one.
			if (reviewsBean.getMember_type() == 2) {
				mVipIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_vip_frever));
			} else {
				mVipIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_vip));
			}
		} else {
			mVipIv.setVisibility(View.GONE);
		}

		int payLevel = reviewsBean.getPay_level();
		if (payLevel > 0) {
			mPayLevelIv.setVisibility(View.VISIBLE);
			mPayLevelIv.setBackground(getResources().getDrawable(LevelResources.getContributionIcon(payLevel)));
		} else {
			mPayLevelIv.setVisibility(View.GONE);
		}

		//评论内容,处理超链接
		String prefix = "";
		if(reviewsBean.getIs_activity_top() == 1){
			prefix = "[活动]";
		}
		if(reviewsBean.getOrder() == 1){
			prefix = "[置顶]";
		}
		String content = prefix + reviewsBean.getContent();
		mContentTv.setText(StringUtils.replaceEmojiSpanned(getContext(), mContentTv, Html.fromHtml(content)));
		// Only prefixed content gets its links rewritten; otherwise the spans from Html.fromHtml
		// stay as they are and no movement method is set here.
		if(prefix.length() > 0) {
			mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
			CharSequence text = mContentTv.getText();
			if (text instanceof Spannable) {
				int end = text.length();
				Spannable sp = (Spannable) mContentTv.getText();
				// URL spans are read from the current text before the builder's spans are cleared,
				// so their start and end offsets still refer to the same characters in the copy.
				URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				style.clearSpans();  // should clear old spans
				// Each link becomes a UrlClickableSpan plus a color span over the same range, so a
				// tap opens the in-app web page.
				for (URLSpan url : urls) {
					UrlClickableSpan myURLSpan = new UrlClickableSpan(url.getURL());
					style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue_iron)), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				if (!StringUtils.isEmpty(prefix)) {
					// Colors only the prefix characters, e.g. the first four for "[置顶]".
					style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.red_dot)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				// Emoji replacement runs again because clearSpans removed every span from the
				// copy, including any added by the first pass.
				mContentTv.setText(StringUtils.replaceEmojiSpanned(getContext(), mContentTv, style));
			}
		}

		String guild = reviewsBean.getV_guild();
		// The from line is hidden when guild is empty; otherwise it shows the guild in grey after
		// the label.
		if (StringUtils.isEmpty(guild)) {
			mFromTv.setVisibility(View.GONE);
		} else {
			String fromText = "来自<font color='#999999'>" + guild + "</font>";
			mFromTv.setText(Html.fromHtml(fromText));
		}

		mOptionIv.setVisibility(mIsSuperManger?View.VISIBLE:View.GONE);
		// A liked review shows the selected icon and disables it, so the like can only be sent
		// once from this header.
		mLikeIv.setSelected(reviewsBean.isIs_zan());
		mLikeIv.setEnabled(!reviewsBean.isIs_zan());
		mLikeCountTv.setText(reviewsBean.getZan_count());
		mLikeCountTv.setTextColor(reviewsBean.isIs_zan() ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : ContextCompat.getColor(getContext(), R.color.gray_normal));

		//评论图片
		if (reviewsBean.getContent_img() != null) {
			// Width of one picture cell: screen width minus 66dp, split into three columns; e.g.
			// 1080px wide at density 3 gives (1080 - 198) / 3 = 294px.
			int item = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(66)) / 3;
			PicturesAdapter picturesAdapter = new PicturesAdapter(getContext(), reviewsBean.getImgUrls(), item);
			mPicsGv.setAdapter(picturesAdapter);
			mPicsGv.setVisibility(View.VISIBLE);
		} else {
			mPicsGv.setVisibility(View.GONE);
		}
	}

	private View getHeaderView() {
		// Inflated with the list's parent only to get layout params, since attach is false;
		// bindData attaches it later through addHeaderView.
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_comment, (ViewGroup) mBinding.recyclerView.getParent(), false);
		mHeadIv = headerView.findViewById(R.id.iv_head);
		mDressIv = headerView.findViewById(R.id.iv_dress);
		mNameTv = headerView.findViewById(R.id.tv_name);
		mFollowLevelTv = headerView.findViewById(R.id.tv_level);
		mVipIv = headerView.findViewById(R.id.iv_vip);
		mPayLevelIv = headerView.findViewById(R.id.iv_pay_level);
		mSignLevelIv = headerView.findViewById(R.id.iv_sign_level);
		mFromTv = headerView.findViewById(R.id.tv_from);
		mTimeTv = headerView.findViewById(R.id.tv_time);
		mContentTv = headerView.findViewById(R.id.tv_content);
		mPicsGv = headerView.findViewById(R.id.gv_pic);
		mBookLv = headerView.findViewById(R.id.lv_book);
		mLikeCountTv = headerView.findViewById(R.id.tv_like_count);
		mLikeIv = headerView.findViewById(R.id.iv_like);
		mOptionIv = headerView.findViewById(R.id.iv_option);
		mReplyCountTv = headerView.findViewById(R.id.tv_reply_count);

		//点赞
		mLikeIv.setOnClickListener(v -> {
			if (!UserSession.getInstance().isLoggedIn()) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			// The presenter receives the icon and count views so it can update them itself after
			// the request.
			getPresenter().likeReview(mBookId, mCurrentReviewBean, mLikeIv, mLikeCountTv);
		});
		mOptionIv.setOnClickListener(v -> {
			if (!UserSession.getInstance().isLoggedIn()) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			showMenuActionSheet(mCurrentReviewBean);
		});

		mFollowLevelTv.setOnClickListener(v -> {
			//跳转到相关活动界面
			Intent intent = new Intent(getContext(), BookActivenessActivity.class);
			intent.putExtra("book", mBookId);
			// Level badge and sign icon open the same screen, differing only in the position
			// extra: 0 here, 2 for the sign icon below.
			intent.putExtra("position", 0);
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), intent);
		});
		mSignLevelIv.setOnClickListener(v -> {
			//跳转到相关活动界面
			Intent intent = new Intent(getContext(), BookActivenessActivity.class);
			intent.putExtra("book", mBookId);
			intent.putExtra("position", 2);
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), intent);
		});
		mVipIv.setOnClickListener(v -> {
			if (!UserSession.getInstance().isLoggedIn()) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			//vip图标
			Intent memberIntent = new Intent(getContext(), MemberActivity.class);
			memberIntent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
			memberIntent.putExtra("extra_params", "from=vipicon");
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), memberIntent);
		});
		mPayLevelIv.setOnClickListener(v -> {
			ActivityNavigator.startActivityByClass(BookAllContriActivity.class);
		});
		mHeadIv.setOnClickListener(v -> {
			Intent pi = new Intent(getContext(), ProfileInfoActivity.class);
			// Head and name taps open the same profile screen for the review's user.
			pi.putExtra("user", mCurrentReviewBean.getUser());
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), pi);
		});
		mNameTv.setOnClickListener(v -> {
			Intent pi = new Intent(getContext(), ProfileInfoActivity.class);
			pi.putExtra("user", mCurrentReviewBean.getUser());
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), pi);
		});
		return headerView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_read_comment_chapter_end;
	}

	@Override
	public void initData() {
		super.initData();
		// Without arguments every field keeps its default, mReviewId stays null and the id is
		// fetched below.
		if (getArguments() != null) {
			mBookId = getArguments().getString("book");
			mReviewId = getArguments().getString("review");
			mChapterId = getArguments().getLong("chapter", 0);
			mIsSuperManger = getArguments().getBoolean("super_manager", false);
		}
		// No review id was passed, so the presenter is asked for the chapter's review id; its
		// answer comes back in bindCommentId.
		if(StringUtils.isEmpty(mReviewId)){
			loadData(false);
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		// Bottom reply button: clearing mCurrentReplyBean makes the next send target the review
		// itself rather than a previously tapped reply.
		mBinding.rlMeng .setOnClickListener(v -> {
			if (!UserSession.getInstance().isLoggedIn()) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			if (!UserSession.getInstance().isPhoneBound()) {
				BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getActivity().getSupportFragmentManager(), "");
				return;
			}
			mCurrentReplyBean = null;
			showCommentDialog("");
		});
	}

	@Override
	public void initView() {
		super.initView();
		// Pull-to-refresh is off; the list only grows through auto load-more, whose callback is
		// onLoadMore.
		mBinding.refreshLayout.setEnableRefresh(false);
		mBinding.refreshLayout.setRefreshHeader(new ClassicGifHeader(getActivity()));
		mBinding.refreshLayout.setHeaderHeight(60);
		mBinding.refreshLayout.setEnableAutoLoadMore(true);
		mBinding.refreshLayout.setRefreshFooter(new ClassicGifFooter(getActivity()));
		mBinding.refreshLayout.setOnLoadMoreListener(this);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		mBinding.recyclerView.setLayoutManager(llm);
		mAdapter = new BookReplyAdapter(mBookId,new ArrayList<>());
		// setHeaderAndEmpty(true) keeps the review header visible while the empty view shows for a
		// review without replies.
		mAdapter.setHeaderAndEmpty(true);
		View empty = View.inflate(getContext(), R.layout.layout_empty_dialog_comment,null);
		empty.setVisibility(View.VISIBLE);
		mAdapter.setEmptyView(empty);
		mBinding.recyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean = (BookCommentBean.ReviewsBean.BookCommentReplyBean) adapter.getItem(position);
			// Stored before any check so that the delete and admin sheets, which read
			// mCurrentReplyBean, act on this reply.
			mCurrentReplyBean = replyBean;
			UserBean user = UserSession.getInstance().getUser();
			if (user == null) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			// The author check comes before the login check; a null user is sent to the login
			// prompt above.
			if (user.getUser().equals(replyBean.getReply_user())) {
				showDeleteActionSheet();
				return;
			}
			if (mIsSuperManger) {
				showSuperActionSheet(replyBean);
				return;
			}
			if (!UserSession.getInstance().isLoggedIn()) {
				OneClickLoginHelper.getInstance().oneClickLogin(false);
				return;
			}
			if (!UserSession.getInstance().isPhoneBound()) {
				BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getActivity().getSupportFragmentManager(), "");
				return;
			}
			// The hint reads as the reply word followed by the reply author's name.
			showCommentDialog(getString(R.string.relpy)+replyBean.getV_reply_user());
		});
		mHeaderView = getHeaderView();
		// With no id yet, the request for page 1 is left to bindCommentId.
		if(StringUtils.isEmpty(mReviewId)){
			return;
		}
		refreshData();
	}

	@Override
	public void loadData(boolean realLoad) {
		// realLoad is ignored; each call asks for the chapter's review id again, which through
		// bindCommentId leads to a fresh page 1.
		getPresenter().loadCommentId(mBookId,mChapterId);
	}


	// 高度为屏幕高度的五分之四
	protected int getPeekHeight() {
		// Four fifths of the screen, e.g. a 2000px screen gives 2000 - 400 = 1600px; integer
		// division rounds the subtracted fifth down.
		return ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 5;
	}

	@Override
	public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
		refreshData();
	}

	@Override
	public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
		loadMoreData();
	}

	public void refreshData(){
		// Resets paging; bindData treats mPage 1 as a full replacement of header and list.
		mPage = 1;
		getPresenter().loadMoreComments(mBookId,mReviewId,mPage);
	}

	public void loadMoreData(){
		// Paging needs a real review id; without one nothing is requested and the footer is finished.
		if(!StringUtils.isEmpty(mReviewId) && !"0".equals(mReviewId)){
			// Incremented before the request so bindData sees the new page; showError undoes it on
			// failure.
			mPage = mPage + 1;
			mLoadingMore = true;
			getPresenter().loadMoreComments(mBookId,mReviewId,mPage);
		}else{
			mBinding.refreshLayout.finishLoadMore();
		}
	}

	@Override
	public void showLoading(boolean pullToRefresh) {

	}

	@Override
	public void showContent() {

	}

	@Override
	public void showError(Throwable e, boolean isNetworkError) {
		// e.g. a failed request for page 3 puts mPage back to 2, so the next load-more asks for
		// page 3 again; both finish calls below mark the indicators as failed.
		if (mLoadingMore) {
			mLoadingMore = false;
			mPage = mPage - 1;
		}
		mBinding.refreshLayout.finishRefresh(false);
		mBinding.refreshLayout.finishLoadMore(false);
	}

	@Override
	public void bindData(List<BookCommentBean.ReviewsBean> reviewsBeans) {
		mLoadingMore = false;
		if(reviewsBeans != null){
			// Page 1 rebuilds the header, takes the first review as current and updates the
			// super-manager flag from its role before filling the header.
			if(mPage == 1){
				mAdapter.removeAllHeaderView();
				mAdapter.addHeaderView(mHeaderView);
				mCurrentReviewBean = reviewsBeans.get(0);
				mIsSuperManger = "Y".equals(mCurrentReviewBean.getSuperRole());
				// replaceData swaps the whole reply list, discarding replies from earlier pages.
				mAdapter.replaceData(mCurrentReviewBean.getReplys());
				fillWithData(mCurrentReviewBean);
			}else{
				// Later pages only contribute the first review's replies, appended at the end.
				List<BookCommentBean.ReviewsBean.BookCommentReplyBean> replysBeans = reviewsBeans.get(0).getReplys();
				if (replysBeans != null) {
					mAdapter.addData(reviewsBeans.get(0).getReplys());
				}
			}
			if(mPage == 1){
				mBinding.refreshLayout.finishRefresh();
			}else{
				mBinding.refreshLayout.finishLoadMore();
			}
			// An empty or missing reply list marks paging finished, so auto load-more stops
			// asking.
			if (reviewsBeans.get(0).getReplys() == null || reviewsBeans.get(0).getReplys().size() == 0) {
				mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}else{
			// A null result also ends paging.
			mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}

	@NotNull
	@Override
	public BookCommentPresenter2 createPresenter() {
		return new BookCommentPresenter2(getActivity());
	}

	@Override
	public void bindCommentId(String reviewId) {
		// Answer from loadCommentId; "0" leaves the list untouched and sends no request.
		mReviewId = reviewId;
		if("0".equals(mReviewId)){
			return;
		}
		refreshData();
	}

	/**
	 * Opens a link's URL in EasyWebActivity; used for the links rewritten in prefixed content.
	 */
	private class UrlClickableSpan extends ClickableSpan {
		private String url;
		UrlClickableSpan(String url) {
			this.url = url;
		}
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(getContext(), EasyWebActivity.class);
			if (url.contains("target")) {
				intent.putExtra("url", url);
			} else {
				intent.putExtra("url", url);
			}
			ActivityNavigator.startActivity(Objects.requireNonNull(getContext()), intent);
		}
	}

	/**
	 * Host callbacks: addCommentSuccess follows a successful comment or reply, onDismiss follows
	 * the dialog closing.
	 */
	public interface CommentDialogListener {
		void onShow();
		void addCommentSuccess();
		void onDismiss();
	}

	@Override
	public void showDialog(FragmentManager fragmentManager, String tag) {
		// Removes an existing fragment with the same tag first, so repeated calls with one tag
		// leave a single instance.
		Fragment prev = fragmentManager.findFragmentByTag(tag);
		if (prev != null) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(prev);
			transaction.commitAllowingStateLoss();
		}
		// show commits a transaction and throws IllegalStateException if the manager has already
		// saved its state; that case is logged and the dialog is not shown.
		try {
			super.show(fragmentManager, tag);
		} catch (IllegalStateException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 初始化窗口的动画与布局
	 */
	@Override
	public void setUpWindow() {
		// Returns early when the dialog or window does not exist yet, leaving the default layout.
		if (getDialog() == null) return;
		Window window = getDialog().getWindow();
		if (window == null) return;
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		window.setWindowAnimations(R.style.Anim_Slide_Bottom_in_out);
		BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
		if (dialog == null || dialog.getDelegate() == null) {
			return;
		}
		FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
		if (bottomSheet == null) return;
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
		// Sheet height and peek height are both four fifths of the screen, and the sheet opens
		// expanded.
		layoutParams.height = getPeekHeight();
		bottomSheet.setLayoutParams(layoutParams);
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
		behavior.setPeekHeight(getPeekHeight());
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		// The close icon hides the sheet through the behavior rather than calling dismiss
		// directly.
		mBinding.ivClose.setOnClickListener(v -> {
			behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		});
	}

	@Override
	public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// The host is told after the fragment's own dismiss handling.
		if (mOnDialogCommentListener != null) {
			mOnDialogCommentListener.onDismiss();
		}
	}

	private PublishCommentDialogFragment publishCommentDialogFragment;
	private void onSendBtnClick(String message) {
		// Empty text is rejected with a toast before anything is sent.
		if (StringUtils.isEmpty(message)) {
			ToastUtils.showToast(getString(R.string.toast_relpy_content_cannot_be_empty));
			return;
		}
		LogUtils.error("aaa","onSendBtnClick:--> "+mReviewId);
		// With no usable review id the text becomes a new comment on the chapter; otherwise it is
		// a reply under mReviewId.
		if(StringUtils.isEmpty(mReviewId) || "0".equals(mReviewId)){
			getPresenter().addComment(mBookId,mChapterId,message);
		}else {
			Map<String, String> map = new HashMap<>();
			map.put("book", mBookId);
			map.put("review", mReviewId);
			map.put("auth_code", UserSession.getInstance().getAuthCode());
			map.put("content", message);
			// mCurrentReplyBean stays set from the last tapped reply until a reply succeeds or the
			// bottom reply button is used. While
			// it is set, the reply is addressed to that reply's author; when null, it goes to the
			// review itself.
			if (mCurrentReplyBean != null) {
				// Each optional field is added only when it holds a value, so a reply to the
				// review alone sends just book, review, auth_code and content.
				if (mCurrentReplyBean.getReply() > 0) {
					map.put("old_reply", "" + mCurrentReplyBean.getReply());
				}
				if (!StringUtils.isEmpty(mCurrentReplyBean.getReply_user())) {
					map.put("by_reply_user", "" + mCurrentReplyBean.getReply_user());
				}
				if (mCurrentReplyBean.getChapter() > 0) {
					map.put("chapter", "" + mCurrentReplyBean.getChapter());
				}
			}
			LogUtils.error("aaa","onSendBtnClick: "+map.keySet());
			getPresenter().addReply(map);
		}
	}

	@Override
	public void addCommentSuccess() {
		if (publishCommentDialogFragment != null) {
			publishCommentDialogFragment.dismiss();
		}
		// A new top-level comment can change which review the chapter has, so the review id is
		// fetched again instead of patching the list.
		loadData(false);
		if(mOnDialogCommentListener != null){
			mOnDialogCommentListener.addCommentSuccess();
		}
	}

	private void showDeleteActionSheet() {
		QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
		builder.addItem(getString(R.string.delete))
				.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
					dialog.dismiss();
					Map<String, String> map = new HashMap<>();
					map.put("book", mBookId);
					// Uses the header review's id and the reply in mCurrentReplyBean, which the
					// item tap set before opening this sheet.
					map.put("review", mCurrentReviewBean.getReview());
					map.put("auth_code", UserSession.getInstance().getAuthCode());
					if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
						map.put("reply", "" + mCurrentReplyBean.getReply());
					}
					getPresenter().deleteReply(map);
				}).build().show();
	}

	private void showMenuActionSheet(BookCommentBean.ReviewsBean reviewsBean) {
		QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
		// Item positions 0, 1 and 2 match the switch below, so adding or reordering items must
		// update both.
		int firstTitle = reviewsBean.getOrder() == 1?R.string.cancel_place_top:R.string.place_top;
		builder.addItem(getString(firstTitle))
				.addItem(getString(R.string.delete))
				.addItem(getString(R.string.slient))
				.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
					dialog.dismiss();
					switch (position) {
						case 0:
							getPresenter().setOrderToTop(mBookId,reviewsBean);
							break;
						case 1:
							getPresenter().deleteReview(mBookId,reviewsBean,mAdapter);
							break;
						case 2:
							// Blocks the review's author; the presenter call runs when the block
							// dialog reports its two chosen values.
							mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(reviewsBean.getV_user());
							mBlockUserDialogFragment.setOnBlockClickListener((spinner, pMode) -> {
								//拉黑对方
								getPresenter().blockUser(mBookId,reviewsBean.getUser(),spinner,pMode);
							});
							mBlockUserDialogFragment.showDialog(getChildFragmentManager(), "block");
							break;
						default:
							break;
					}
				}).build().show();
	}

	private void showSuperActionSheet(BookCommentBean.ReviewsBean.BookCommentReplyBean bean) {
		QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
		builder.addItem(getString(R.string.relpy))
				.addItem(getString(R.string.delete))
				.addItem(getString(R.string.slient))
				.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
					dialog.dismiss();
					switch (position) {
						case 0:
							// Opens the reply dialog 200 ms later on the main thread, after this
							// sheet's dismiss has been issued, instead of inside the sheet's click
							// callback.
							Single.just(1)
									.delay(200, TimeUnit.MILLISECONDS)
									.compose(RxUtils::singleIoToMain)
									.subscribe(integer -> {
										showCommentDialog(getString(R.string.relpy)+bean.getV_reply_user());
									});
							break;
						case 1:
							Map<String, String> map = new HashMap<>();
							map.put("book", mBookId);
							// mCurrentReplyBean is the same reply as bean here, since the item tap
							// stores it before this sheet opens.
							map.put("review", mCurrentReviewBean.getReview());
							map.put("auth_code", UserSession.getInstance().getAuthCode());
							if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
								map.put("reply", "" + mCurrentReplyBean.getReply());
							}
							getPresenter().deleteReply(map);
							break;
						case 2:
							mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(bean.getV_reply_user());
							mBlockUserDialogFragment.setOnBlockClickListener((spinner, pMode) -> {
								//拉黑对方
								getPresenter().blockUser(mBookId,bean.getReply_user(),spinner,pMode);
							});
							mBlockUserDialogFragment.showDialog(getChildFragmentManager(), "block");
							break;
						default:
							break;
					}
				}).build().show();
	}

	private void showCommentDialog(String hint){
		//判断是否绑定手机号码
		if (!UserSession.getInstance().isLoggedIn()) {
			OneClickLoginHelper.getInstance().oneClickLogin(false);
			return;
		}
		if (!UserSession.getInstance().isPhoneBound()) {
			BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getActivity().getSupportFragmentManager(), "");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("hint", hint);
		publishCommentDialogFragment = PublishCommentDialogFragment.getInstance(bundle);
		// Shown on the activity's fragment manager under the tag "chapterEnd"; the publish
		// listener is attached after show and routes the typed text to onSendBtnClick.
		publishCommentDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "chapterEnd");
		publishCommentDialogFragment.setOnPublishClickListener(text -> onSendBtnClick(text));
	}

	public void setOnDialogCommentListener(CommentDialogListener onDialogCommentListener) {
		this.mOnDialogCommentListener = onDialogCommentListener;
	}



	@Override
	public void blockUserSuccess() {
		if(mBlockUserDialogFragment != null){
			mBlockUserDialogFragment.dismiss();
		}
	}


	@Override
	public void deleteReplySuccess() {
		// Without a selected reply there is nothing to remove locally.
		if(mCurrentReplyBean == null){
			return;
		}
		// The count drops only if the reply was actually in the list and the count is positive, so
		// it never goes below zero.
		if (mAdapter.getData().remove(mCurrentReplyBean) && mReplyCount > 0) {
			mReplyCount = mReplyCount - 1;
			mReplyCountTv.setText(String.format(Locale.getDefault(),"%d条回复",mReplyCount));
		}
		// The backing list was changed directly, so the adapter must be told to redraw.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void addReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean bean) {
		mReplyCount = mReplyCount + 1;
		mReplyCountTv.setText(String.format(Locale.getDefault(),"%d条回复",mReplyCount));
		// Index 0 of the data puts the new reply first, below the header.
		mAdapter.addData(0,bean);
		if (publishCommentDialogFragment != null) {
			publishCommentDialogFragment.dismiss();
		}
		// Cleared so the next send, unless another reply is tapped, goes to the review itself.
		mCurrentReplyBean = null;
		if(mOnDialogCommentListener != null){
			mOnDialogCommentListener.addCommentSuccess();
		}
	}

	public String getCommentDetailSubTitle(int totalReview) {
		// e.g. 5 yields "评论(5)条".
		return String.format(Locale.getDefault(), "评论(%d)条", totalReview);
	}

}
