/*
 * Shows one community post with its paged, sortable and filterable reply list, and lets the user
 * reply, like, delete, mute, report and block from it. The post is drawn into a header view added
 * to the reply adapter. refreshData and loadMoreData set mPage and ask the presenter for replies,
 * and bindData fills the header only on page 1 before replacing or appending replies. The adapter
 * callbacks store the reply target in mCurrentReviewBean, mCurrentReplyBean and mCurrentPosition
 * before the input bar opens. Sending, addReplySuccess and deleteReplySuccess later read those
 * fields, while a PanelSwitchHelper built in onStart ties the keyboard, emoticon panel and list
 * scrolling together.
 */
package com.zentadex.quatetix.ui.activity.community;

import app.contract.CommunityDetailView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.bean.CommunityReportBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.CommunityReplyPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.look.ReportActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailBookAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityDetailPicturesAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityDetailReplyAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.ui.dialog.BlockCommunityUserDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * Is its own CommunityDetailView, so the presenter reports results back through bindData,
 * addReplySuccess, deleteReplySuccess and notLookUserSuccess here.
 */
public class CommunityDetailActivity extends BaseRefreshLceActivity<CommunityDetailBean, CommunityDetailView, CommunityReplyPresenter> implements CommunityDetailView {

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.et_chat)
    EditText mEditText;

    @BindView(R.id.btn_menu)
    ImageButton mMenuBtn;


    @BindView(R.id.cl_post)
    View mPostView;
    @BindView(R.id.tv_comment_count)
    TextView mCommentCountTv;

    /**
     * Post id read from the "review" intent extra; it is passed to every presenter call, the reply
     * adapter, the post screen and the share link.
     */
    private String mReview;

    /**
     * Reply filter sent with each page request: "0" loads all replies, and the author's user id
     * loads only the author's replies.
     */
    private String mReviewUser;

    private TextView mTitleTv;
    private TextView mContentTv;
    private ImageView mPayLevelIv;
    private ImageView mVipTv;
    private SimpleDraweeView mHeadIv;
    private SimpleDraweeView mDressIv;
    private WebView mContentWebView;
    private LinearLayout mPicsLl;

    private LinearLayout mClickPicsLl;

    private AutoHeightListView mBookLv;
    private View mAllView;
    private View mOnlyUserView;
    private TextView mSortTv;

    private TextView mNameTv;
    private TextView mTimeTv;
    private TextView mCheckNumTv;

    /**
     * Sort key sent with each page request; showSortActionSheet sets it to one of "ASC", "DESC",
     * "zan" or "two_reply_num".
     */
    private String mSort = "ASC";

    private CommunityDetailBean mCommunityDetailBean;

    private ShareDialogFragment mShareDialogFragment;

    /**
     * Built on the main looper in initContentView, so runnables posted to it run on the UI thread.
     */
    private Handler mHander;

    private CommunityDetailReplyAdapter mAdapter;

    /**
     * Reply target state: the first-level reply being answered, the optional second-level reply
     * inside it (null when the first-level reply itself is the target), and its adapter position,
     * used to refresh just that row.
     */
    private CommunityDetailBean.ReplyBodyBean mCurrentReviewBean;
    private CommunityDetailBean.ReplyBean mCurrentReplyBean;
    private int mCurrentPosition;

    private BlockCommunityUserDialogFragment mBlockUserDialogFragment;

    /**
     * 1 after a refresh and incremented on each load-more; bindData uses it to decide between
     * filling the header and replacing the list, or appending.
     */
    private int mPage = 1;

    private View mHeaderView;

    private View mSimpleTile;

    private LinearLayoutManager mLinearLayoutManager;

    private Boolean isHost = false;

    /**
     * Request code for the new-post screen; a RESULT_OK with this code triggers a full refresh in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ADDPOST = 201;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.community_detail_title);
    }

    @Override
    public void initContentView() {
        mReview = getIntent().getStringExtra("review");
        // Starts at "0", the all-replies filter, which matches mAllView being preselected in
        // getHeaderView.
        mReviewUser = "0";

        super.initContentView();
        mHander = new Handler(getMainLooper());

        initEmoticonsKeyBoardBar();

        // The cast holds because bindAdapter returns a CommunityDetailReplyAdapter.
        mAdapter = (CommunityDetailReplyAdapter) getRecyclerAdapter();
        mHeaderView = getHeaderView();
        // The header stays hidden until showContent makes it visible, so its empty fields do not
        // show before the first page arrives.
        mHeaderView.setVisibility(View.GONE);
        mAdapter.addHeaderView(mHeaderView);

        mAdapter.setOnItemMenuClickedListener(new CommunityDetailReplyAdapter.CommunityReplyMenuListener() {
            @Override
            public void onReplyClicked(final CommunityDetailBean.ReplyBodyBean replyBean, int position, CommunityDetailBean.ReplyBean replyBean1) {
                mCurrentReviewBean = replyBean;
                mCurrentReplyBean = replyBean1;
                mCurrentPosition = position;
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                    return;
                }

                UserBean currentUser = UserSession.getInstance().getUser();
                // Without a user object, the tap does nothing further.
                if (currentUser == null) return;

                // Compares user ids, calling equals on the current user's id, so that id must be
                // non-null; a null reply author simply does not match.
                if (currentUser.getUser().equals(replyBean1.getUser())) {
                    showDeleteActionSheet();
                    return;
                }

                if (replyBean1.isIs_can_manage_reply_two()) {
                    showSuperActionSheet(replyBean1);
                } else {
                    mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                    mEmoticonKeyBoard.getEtChat().requestFocus();

                    // The hint is the reply label followed by the display name of the person being
                    // answered.
                    mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + replyBean1.getV_user());
                    scrollView();
                }
            }

            @Override
            public void onLikeClicked(CommunityDetailBean.ReplyBodyBean replyBean, ImageView zanImage, TextView zanText) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                // The like icon and count views are handed to the presenter along with the reply
                // so it can update them in place.
                getPresenter().likeReply(mReview, replyBean, zanImage, zanText);
            }

            @Override
            public void onItemClicked(CommunityDetailBean.ReplyBodyBean replyBean, int position) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                    return;
                }
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                mEmoticonKeyBoard.getEtChat().requestFocus();

                mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + replyBean.getV_user());

                mCurrentReviewBean = replyBean;
                mCurrentReplyBean = null;
                mCurrentPosition = position;
                scrollView();
            }

            @Override
            public void onOptionClicked(CommunityDetailBean.ReplyBodyBean bodyBean, int position) {
                showItemMenuActionSheet(bodyBean, position);
            }
        });

        // Starts the first load; the refresh layout's refresh leads into refreshData, which resets
        // mPage to 1.
        getRefreshLayout().autoRefresh();

    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.finishCurrentActivity();
                    }
                })
                .setTitle(getString(R.string.community_detail_title))
                .setShowDivider(false)
                .build();

        mSimpleTile = findViewById(R.id.ll_root);
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Links the emoticon panel to the input field so picked emoticons go into it; the send button
     * passes the field's current text to OnSendBtnClick.
     */
    private void initEmoticonsKeyBoardBar() {
        EmoticonUtils.bindToEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.getInstance(this, EmoticonUtils.getData(mEmoticonKeyBoard.getEtChat())));


        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            String content = mEmoticonKeyBoard.getEtChat().getText().toString();
            OnSendBtnClick(content);
        });
    }

    /**
     * Empty text is ignored without a message, and text that StringUtils.isEmpty still rejects
     * shows a toast. The request always carries review, reply_one from mCurrentReviewBean,
     * auth_code and content, so a reply target must have been set first. reply_user is added only
     * when a second-level reply is targeted.
     */
    private void OnSendBtnClick(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (StringUtils.isEmpty(msg)) {
                ToastUtils.show(getString(R.string.toast_relpy_content_cannot_be_empty));
                return;
            }
            LogUtils.debug("sendMsg", "mCurrentReviewBean==" + mCurrentReviewBean);
            LogUtils.debug("sendMsg", "mCurrentReviewBean==" + mCurrentReplyBean);

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("review", mReview);
            paramsMap.put("reply_one", mCurrentReviewBean.getReplyone());
            paramsMap.put("auth_code", UserSession.getInstance().getAuthCode());
            paramsMap.put("content", msg);

            if (mCurrentReplyBean != null) {
                mCurrentReplyBean.getBy_reply_user();
                paramsMap.put("reply_user", mCurrentReplyBean.getUser());
            }
            getPresenter().addReply(paramsMap);
            LogUtils.debug("mCurrentReviewBean", "paramsMap " + paramsMap);
        }
    }

    /**
     * Fills the header from the page-1 data and rewires its filter and sort controls; bindData
     * calls it on every page-1 load, including refreshes.
     */
    private void fillWithData(CommunityDetailBean community) {
        ImageLoader2.loadAvatar(mHeadIv, community.getUser_avatar());
        ImageLoader2.loadImage(mDressIv, community.getAvatar_dress());
        mTitleTv.setText(community.getTitle());
        mNameTv.setText(community.getV_user());
        mTimeTv.setText(community.getTime());
        mCheckNumTv.setText(community.getVisit_num());

        if (community.isIs_member()) {
            mVipTv.setVisibility(View.VISIBLE);
            if (community.getMember_type() == 2) {
                mVipTv.setImageResource(R.mipmap.icon_vip_frever);
            } else {
                mVipTv.setImageResource(R.mipmap.icon_vip);
            }

        } else {
            mVipTv.setVisibility(View.GONE);
        }
        int paylevel = community.getPay_level();
        // Caps the contribution level at 28 before picking its icon: for example 35 becomes 28,
        // while 0 or a negative level hides the icon.
        if (paylevel > 28) {
            paylevel = 28;
        }
        if (paylevel > 0) {
            mPayLevelIv.setVisibility(View.VISIBLE);
            mPayLevelIv.setBackground(ResourcesCompat.getDrawable(getResources(), LevelResources.getContributionIcon(paylevel), null));
        } else {
            mPayLevelIv.setVisibility(View.GONE);
        }
        // Non-empty HTML content goes into the WebView; otherwise the plain content is parsed as
        // HTML, has its emoji replaced, and is shown in the TextView.
        if (!StringUtils.isEmpty(community.getHtml_content())) {
            mContentWebView.setVisibility(View.VISIBLE);
            // With a null base URL, the WebView loads the markup as UTF-8 HTML with no base for
            // relative links.
            mContentWebView.loadDataWithBaseURL(null, community.getHtml_content(), "text/html", "UTF-8", null);
        } else {
            SpannableString string = StringUtils.replaceEmojiSpanned(this, mContentTv, Html.fromHtml(community.getContent()));
            mContentTv.setText(string);

            ClickableSpan[] spans = string.getSpans(0, string.length(), ClickableSpan.class);
            // Link handling is switched on only when the text holds clickable spans, so plain text
            // keeps the default TextView touch behaviour.
            if (spans.length > 0) {
                mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        // Each picture row comes from the adapter's getView with no recycled view and no parent.
        // removeAllViews runs first, so a refresh does not add duplicate rows.
        if (community.getImg_url() != null && community.getImg_url().length > 0) {
            CommunityDetailPicturesAdapter adapter = new CommunityDetailPicturesAdapter(this, community.getImg_url());
            mPicsLl.removeAllViews();
            for (int i = 0; i < community.getImg_url().length; i++) {
                View view = adapter.getView(i, null, null);
                mPicsLl.addView(view, i);
            }
        }

        // The null and size checks read getClick_images while the adapter is built from
        // getClickImages; row i opens SchemeActivity with the URL of item i of getClick_images.
        if (community.getClick_images() != null && community.getClick_images().size() > 0) {
            CommunityDetailPicturesAdapter adapter = new CommunityDetailPicturesAdapter(this, community.getClickImages());
            mClickPicsLl.removeAllViews();
            for (int i = 0; i < community.getClick_images().size(); i++) {
                View view = adapter.getView(i, null, null);
                mClickPicsLl.addView(view, i);
                // Copies the loop index into a variable the lambda can capture, since lambdas can
                // only use effectively final locals.
                int message = i;
                view.setOnClickListener(v -> {
                    Intent schemeIntent = new Intent(CommunityDetailActivity.this, SchemeActivity.class);
                    schemeIntent.putExtra("uri", community.getClick_images().get(message).getUrl());
                    schemeIntent.putExtra("extra_params", "from=community_detail");
                    ActivityNavigator.startActivityWithIntent(SchemeActivity.class, schemeIntent);
                });
            }
        }

        if (community.getBooks() != null && community.getBooks().size() > 0) {
            final CommunityDetailBookAdapter adapter = new CommunityDetailBookAdapter(this, community.getBooks());
            mBookLv.setAdapter(adapter);

            // A tapped book row opens the book screen with the book id of the same position in
            // getBooks.
            mBookLv.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(CommunityDetailActivity.this, BookDetailNewActivity.class);
                intent.putExtra("book", community.getBooks().get(position).getBook());
                ActivityNavigator.startActivity(this, intent);
            });
        }

        // The top-right menu is shown only when the server marks the post as manageable by this
        // user.
        if (community.isIs_can_manage_review()) {
            mMenuBtn.setVisibility(View.VISIBLE);
        } else {
            mMenuBtn.setVisibility(View.GONE);
        }

        // Both filter listeners are replaced on every page-1 load. Tapping the already selected
        // filter returns early, so it causes no reload.
        mAllView.setOnClickListener(v -> {
            if (v.isSelected()) return;

            mOnlyUserView.setSelected(false);
            v.setSelected(true);

            mReviewUser = "0";
            getRefreshLayout().autoRefresh();
        });

        mOnlyUserView.setOnClickListener(v -> {
            if (v.isSelected()) return;

            mAllView.setSelected(false);
            v.setSelected(true);

            // Uses the author id from mCommunityDetailBean, which bindData stores before calling
            // fillWithData.
            mReviewUser = mCommunityDetailBean.getUser();
            getRefreshLayout().autoRefresh();
        });
        mSortTv.setOnClickListener(v -> showSortActionSheet(mSortTv));

    }

    /**
     * Inflates the post header, using the list's parent only for layout params since it is not
     * attached, and caches its child views in the fields used by fillWithData.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_community_detail, (ViewGroup) recyclerView.getParent(), false);
        mTitleTv = (TextView) headerView.findViewById(R.id.tv_title);
        mNameTv = (TextView) headerView.findViewById(R.id.tv_name);
        mTimeTv = (TextView) headerView.findViewById(R.id.tv_time);
        mCheckNumTv = (TextView) headerView.findViewById(R.id.tv_check_num);
        mContentTv = (TextView) headerView.findViewById(R.id.tv_content);
        mPayLevelIv = (ImageView) headerView.findViewById(R.id.iv_pay_level);
        mVipTv = (ImageView) headerView.findViewById(R.id.iv_vip);
        mHeadIv = (SimpleDraweeView) headerView.findViewById(R.id.iv_head);
        mDressIv = (SimpleDraweeView) headerView.findViewById(R.id.iv_dress);
        mContentWebView = (WebView) headerView.findViewById(R.id.wv_content);
        mPicsLl = (LinearLayout) headerView.findViewById(R.id.ll_pics);
        mClickPicsLl = (LinearLayout) headerView.findViewById(R.id.ll_click_pics);
        mBookLv = (AutoHeightListView) headerView.findViewById(R.id.lv_book);
        mAllView = headerView.findViewById(R.id.rl_all);
        mOnlyUserView = headerView.findViewById(R.id.rl_onlyuser);
        mSortTv = (TextView) headerView.findViewById(R.id.tv_sort);

        mAllView.setSelected(true);

        // Avatar and name taps do nothing until bindData has stored the post; afterwards they open
        // the author's profile.
        mHeadIv.setOnClickListener(v -> {
            if (mCommunityDetailBean == null) return;
            Intent intent = new Intent(CommunityDetailActivity.this, ProfileInfoActivity.class);
            intent.putExtra("user", mCommunityDetailBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });

        mNameTv.setOnClickListener(v -> {
            if (mCommunityDetailBean == null) return;
            Intent intent = new Intent(CommunityDetailActivity.this, ProfileInfoActivity.class);
            intent.putExtra("user", mCommunityDetailBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });

        return headerView;
    }

    @Override
    public void showContent() {
        super.showContent();
        mHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Exceptions thrown while laying out children are printed and not rethrown, so a failed
        // layout pass ends quietly instead of crashing. The manager is kept for scrollView.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return mLinearLayoutManager;
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty; rows arrive through replaceData and addData in bindData.
        return new CommunityDetailReplyAdapter(mReview, new ArrayList<>());
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        mPage = 1;
        loadData(pullToRefresh);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        mPage++;
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadReplies(mReview, mReviewUser, mSort, mPage);
    }

    @Override
    public void bindData(CommunityDetailBean data) {

        if (mPage == 1) {
            finishRefresh();
            mCommunityDetailBean = data;
            mPostView.setVisibility(View.VISIBLE);
            // The reply count is inserted into a formatted string resource.
            mCommentCountTv.setText(getString(R.string.community_reply_count, mCommunityDetailBean.getReplys_num()));
            fillWithData(data);

        }
        if (data.getReplys() != null) {

            if (mPage == 1) {
                mAdapter.replaceData(data.getReplys());
            } else {
                mAdapter.addData(data.getReplys());
            }

        }
        if (mPage > 1) {
            finishLoadMore();
        }

        if (data.getReplys() == null || data.getReplys().size() == 0) {
            if (mPage == 1) {
                // The adapter data is cleared directly here because replaceData is skipped when
                // the reply list is null.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            // Called with true whenever a page comes back null or empty, on any page.
            finishLoadMore(true);
        }

    }

    @Override
    public CommunityReplyPresenter createPresenter() {
        return new CommunityReplyPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDPOST && resultCode == Activity.RESULT_OK) {
            getRefreshLayout().autoRefresh();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void notLookUserSuccess(String user) {
        Iterator<CommunityDetailBean.ReplyBodyBean> iterator = mAdapter.getData().iterator();

        while (iterator.hasNext()) {
            CommunityDetailBean.ReplyBodyBean body = iterator.next();
            if (body.getUser().equals(user)) {
                iterator.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.btn_share, R.id.btn_menu, R.id.cl_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                share();
                break;
            case R.id.btn_menu:
                showMenuActionSheet();
                break;
            case R.id.cl_post:
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                    return;
                }
                Intent intent = new Intent(CommunityDetailActivity.this, CommunityPostActivity.class);
                intent.putExtra("review", mReview);
                ActivityNavigator.startActivityForResult(intent, REQUEST_CODE_ADDPOST);

                break;
        }
    }


    /**
     * The share dialog is built once and reused, and nothing happens before the post has loaded.
     * The image is the first picture, otherwise the first clickable image, otherwise the server's
     * share image. For example, no pictures and click images ["a", "b"] give "a".
     */
    private void share() {
        if (mShareDialogFragment == null) {
            if (mCommunityDetailBean == null) return;
            String shareUrl = "https://m.bookapp.example/community/review/" + mReview;
            String imageUrl = null;

            if (mCommunityDetailBean.getImg_url() == null || mCommunityDetailBean.getImg_url().length == 0) {
                if (mCommunityDetailBean.getClickImages() != null && mCommunityDetailBean.getClickImages().length > 0) {
                    imageUrl = mCommunityDetailBean.getClickImages()[0];
                }
            } else {
                imageUrl = mCommunityDetailBean.getImg_url()[0];
            }

            if (imageUrl == null) {
                imageUrl = mCommunityDetailBean.getShare_img_url();
            }

            mShareDialogFragment = new ShareDialogFragment(shareUrl, imageUrl, mCommunityDetailBean.getTitle(), mCommunityDetailBean.getContent());
        }

        // The fast-click guard comes after creation, so a dropped tap still leaves the dialog
        // built for the next one.
        if (ClickUtils.isFastClick()) return;
        mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
    }

    /**
     * 点击菜单按钮
     */
    private void showMenuActionSheet() {
        String[] title = new String[]{
                mCommunityDetailBean.isIs_top() ? getString(R.string.cancel_place_top) : getString(R.string.place_top),
                getString(R.string.delete),
                getString(R.string.slient),
                getString(R.string.report)
        };

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .setGravityCenter(true)
                .addItem(title[0])
                .addItem(title[1])
                .addItem(title[2])
                .addItem(title[3])
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Positions follow the title array: 0 toggles pinning, 1 is the delete entry
                    // and calls setReplyFlag, 2 opens the mute dialog for the author, and 3 shows
                    // the report toast.
                    switch (position) {
                        case 0:
                            CommunityReplyPresenter presenter = getPresenter();
                            presenter.toggleReviewTop(mCommunityDetailBean, mReview);
                            break;
                        case 1:

                            CommunityReplyPresenter presenter2 = getPresenter();
                            presenter2.setReplyFlag(mReview);

                            break;
                        case 2:
                            mBlockUserDialogFragment = BlockCommunityUserDialogFragment.newInstance(mCommunityDetailBean.getV_user());
                            // The chosen end time from the dialog is passed with the author's id
                            // to the presenter's mute call.
                            mBlockUserDialogFragment.setOnBlockClickListener(endTime -> getPresenter().muteUser(mCommunityDetailBean.getUser(), endTime));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                        case 3:
                            ToastUtils.show(getString(R.string.toast_report_success));

                            break;
                    }
                })
                .build()
                .show();
    }

    /**
     * A reply the user may manage gets delete only if it is their own, or delete, mute and report
     * if it is someone else's. Any other reply gets report and block. The manager branch reads the
     * session user's id right after the login check.
     */
    private void showItemMenuActionSheet(final CommunityDetailBean.ReplyBodyBean bodyBean, final int position) {
        if (bodyBean.isIs_can_manage_reply_one()) {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            String currentUser = UserSession.getInstance().getUser().getUser();
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this)
                    .setGravityCenter(true);

            if (bodyBean.getUser().equals(currentUser)) {
                builder.addItem(getString(R.string.delete));
            } else {
                builder.addItem(getString(R.string.delete))
                        .addItem(getString(R.string.slient))
                        .addItem(getString(R.string.report));
            }

            builder.setOnSheetItemClickListener((dialog, itemView, position1, tag) -> {
                dialog.dismiss();
                LogUtils.debug("showMenuActionSheet", "showMenuActionSheet " + tag);
                // Matches on the item tag against literal labels, so a case runs only when the
                // string resource for that item yields exactly that text.
                switch (tag) {
                    case "删除":
                        // The adapter and position are given to the presenter so it can remove
                        // that row itself.
                        getPresenter().removeReply(bodyBean, mAdapter, position);
                        break;
                    case "禁言":
                        mBlockUserDialogFragment = BlockCommunityUserDialogFragment.newInstance(bodyBean.getV_user());
                        mBlockUserDialogFragment.setOnBlockClickListener(endTime -> getPresenter().muteUser(bodyBean.getUser(), endTime));
                        mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                        break;
                    case "举报":
                        // The report carries the post id, the reply id, the reply author and the
                        // reply text to the report screen.
                        CommunityReportBean bean = new CommunityReportBean();
                        bean.setBbs_article(mReview);
                        bean.setBbs_review(bodyBean.getReplyone());
                        bean.setUser(bodyBean.getUser());
                        bean.setReport_content(bodyBean.getContent());

                        Intent intent = new Intent(CommunityDetailActivity.this, ReportActivity.class);
                        intent.putExtra("fromCommunity", true);
                        intent.putExtra("reportBean", bean);
                        ActivityNavigator.startActivity(this, intent);
                        break;
                }
            }).build()
                    .show();


        } else {
            new QMUIBottomSheet.BottomListSheetBuilder(this)
                    .setGravityCenter(true)
                    .addItem(getString(R.string.report))
                    .addItem(getString(R.string.shield))
                    .setOnSheetItemClickListener((dialog, itemView, position1, tag) -> {
                        dialog.dismiss();
                        switch (tag) {
                            case "举报":
                                CommunityReportBean bean = new CommunityReportBean();
                                bean.setBbs_article(mReview);
                                bean.setBbs_review(bodyBean.getReplyone());
                                bean.setUser(bodyBean.getUser());
                                bean.setReport_content(bodyBean.getContent());

                                Intent intent = new Intent(CommunityDetailActivity.this, ReportActivity.class);
                                intent.putExtra("fromCommunity", true);
                                intent.putExtra("reportBean", bean);
                                ActivityNavigator.startActivity(this, intent);
                                break;
                            case "屏蔽":

                                // Blocking sends the source tag, the blocked user id, the post id
                                // and the reply id to the presenter.
                                Map<String, String> paramsMap2 = new HashMap<>();
                                paramsMap2.put("source", "community_replyone");
                                paramsMap2.put("not_look_user_id", bodyBean.getUser());
                                paramsMap2.put("review", mReview);
                                paramsMap2.put("replyone", bodyBean.getReplyone());
                                getPresenter().blockUser(paramsMap2);
                                break;

                        }
                    })
                    .build()
                    .show();
        }


    }

    /**
     * Position-based sheet for a second-level reply the user may manage: 0 replies to it, 1
     * deletes it, and 2 mutes its author.
     */
    private void showSuperActionSheet(final CommunityDetailBean.ReplyBean replyBean) {

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .setGravityCenter(true)
                .addItem(getString(R.string.relpy))
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // Opens the input bar and keyboard 200 ms after the sheet is
                            // dismissed, with the callback delivered through
                            // RxUtils.singleIoToMain.
                            Single.just(1).delay(200, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils::singleIoToMain)
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) {
                                            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                                            KeyboardUtils.showSoftInput(mEmoticonKeyBoard.getEtChat());
                                            mEmoticonKeyBoard.getEtChat().requestFocus();

                                            mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + replyBean.getV_user());
                                        }
                                    });
                            break;
                        case 1:
                            Map<String, String> paramsMap = new HashMap<>();
                            // Deletes by this reply's replytwo id. It is the same object
                            // onReplyClicked stored in mCurrentReplyBean, which deleteReplySuccess
                            // later removes from the list.
                            paramsMap.put("replytwo", replyBean.getReplytwo());
                            paramsMap.put("auth_code", UserSession.getInstance().getAuthCode());
                            getPresenter().deleteReply(paramsMap);
                            break;
                        case 2:
                            mBlockUserDialogFragment = BlockCommunityUserDialogFragment.newInstance(replyBean.getV_user());
                            mBlockUserDialogFragment.setOnBlockClickListener(endTime -> getPresenter().muteUser(replyBean.getUser(), endTime));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                    }
                })
                .build()
                .show();

    }

    /**
     * Shown only for the user's own second-level reply. It reads mCurrentReplyBean, which
     * onReplyClicked set before opening it, and its single item means any tap deletes.
     */
    private void showDeleteActionSheet() {

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .setGravityCenter(true)
                .addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("replytwo", mCurrentReplyBean.getReplytwo());
                    paramsMap.put("auth_code", UserSession.getInstance().getAuthCode());
                    getPresenter().deleteReply(paramsMap);
                })
                .build()
                .show();

    }

    /**
     * Maps the chosen item to a server sort key and updates the label, then reloads. For example,
     * choosing likes sets "zan", and autoRefresh then goes through refreshData, so the list
     * restarts at page 1.
     */
    private void showSortActionSheet(final TextView textView) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.community_sort_time_positive))
                .addItem(getString(R.string.community_sort_time_reverse))
                .addItem(getString(R.string.community_sort_likes))
                .addItem(getString(R.string.community_sort_replys))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            mSort = "ASC";
                            textView.setText(getString(R.string.community_sort_time_positive));
                            break;
                        case 1:
                            mSort = "DESC";
                            textView.setText(getString(R.string.community_sort_time_reverse));
                            break;
                        case 2:
                            mSort = "zan";
                            textView.setText(getString(R.string.community_sort_likes));
                            break;

                        case 3:
                            mSort = "two_reply_num";
                            textView.setText(getString(R.string.community_sort_replys));
                            break;
                    }
                    getRefreshLayout().autoRefresh();
                })
                .build()
                .show();
    }


    @Override
    public void addReplySuccess() {
        ToastUtils.show(getString(R.string.reply_examine_tip_msg));


        UserBean user = UserSession.getInstance().getUser();
        CommunityDetailBean.ReplyBean bean = new CommunityDetailBean.ReplyBean();

        String contnet = mEmoticonKeyBoard.getEtChat().getText().toString();
        // Both branches set the same author and text; only a targeted second-level reply adds its
        // replytwo id and the replied-to display name.
        if (mCurrentReplyBean == null) {
            bean.setUser(user.getUser());
            bean.setV_user(user.getV_user());
            bean.setContent(contnet);
        } else {
            bean.setUser(user.getUser());
            bean.setV_user(user.getV_user());
            bean.setContent(contnet);
            bean.setReplytwo(mCurrentReplyBean.getReplytwo());
            bean.setBy_reply_user(mCurrentReplyBean.getV_user());
        }

        if (mCurrentReviewBean.getReplytwo_list() == null) {
            mCurrentReviewBean.setReplytwo_list(new ArrayList<>());
        }
        mCurrentReviewBean.getReplytwo_list().add(0, bean);
        mAdapter.notifyItemChanged(mCurrentPosition);

        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        KeyboardUtils.hideSoftInput(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.setVisibility(View.GONE);
        // After the input is cleared and hidden, the panel helper is reset so the keyboard and
        // emoticon panel state match the closed bar.
        mHelper.resetState();
    }

    @Override
    public void deleteReplySuccess() {

        if (mCurrentReplyBean == null) return;

        mCurrentReviewBean.getReplytwo_list().remove(mCurrentReplyBean);

        mAdapter.notifyItemChanged(mCurrentPosition);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mEmoticonKeyBoard.getEtChat().setText("");
            mEmoticonKeyBoard.getEtChat().setHint("");
            mEmoticonKeyBoard.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE_STORAGE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(getString(R.string.toast_permissions_forbidden));
                return;
            }

            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.show(getString(R.string.toast_permissions_forbidden));
                    return;
                }
            }

            mHander.post(() -> mShareDialogFragment.showDialog(getSupportFragmentManager(), "share"));

        }
    }

    /**
     * Built once in onStart and reset in addReplySuccess; it coordinates the soft keyboard, the
     * emoticon panel and the list.
     */
    PanelSwitchHelper mHelper = null;

    /**
     * Set by scrollView: false keeps the list still when the panel or keyboard opens, and true
     * lets it move by the full distance.
     */
    private boolean canScroll = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable com.effective.android.panel.view.panel.IPanelView panelView) {
                            LogUtils.debug("getScrollDistance", "4444");
                            // The emoticon button shows as selected only while the emotion panel
                            // is the open panel.
                            if (panelView instanceof PanelView) {
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panelView).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            LogUtils.debug("getScrollDistance", "3333");
                            // When no panel and no keyboard are open, the input bar is deselected
                            // and hidden.
                            mEmoticonKeyBoard.setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);

                        }

                        @Override
                        public void onPanelSizeChange(@Nullable com.effective.android.panel.view.panel.IPanelView panelView, boolean openOrClose, int eventFromOutside, int panelHeight, int keyboardHeight, int recoverHeight) {

                        }

                        @Override
                        public void onKeyboard() {
                            LogUtils.debug("getScrollDistance", "2222");
                            mEmoticonKeyBoard.setSelected(false);
                        }
                    })
                    .addContentScrollMeasurer(new com.effective.android.panel.interfaces.ContentScrollMeasurer() {
                        @Override
                        public int getScrollDistance(int scrolled) {
                            // The measurer returns 0 or the full distance, so the recycler_view
                            // content either stays put or moves by the whole amount the panel
                            // requests.
                            if (!canScroll) {
                                return 0;
                            } else {
                                return scrolled;
                            }
                        }

                        @Override
                        public int getScrollViewId() {
                            return R.id.recycler_view;
                        }
                    }).contentCanScrollOutside(true).build();

            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);
        }
    }


    int unfilledHeight = 0;

    /**
     * 滚动方法
     */
    private void scrollView() {
        // Converts the adapter position to a child index among the visible views; for example,
        // first visible 3 and position 5 give child 2. An off-screen row yields null, and the
        // method returns with canScroll unchanged.
        int first = mLinearLayoutManager.findFirstVisibleItemPosition();
        View selectedView = mLinearLayoutManager.getChildAt(mCurrentPosition - first);
        if (selectedView == null) {
            return;
        }

        int[] location = new int[2];
        selectedView.getLocationOnScreen(location);
        if ((location[1] < (ScreenUtils.getScreenHeight() / 7 * 4)) && (mCurrentPosition <= mAdapter.getItemCount() - 1)) { //选中的view的y坐标小于屏幕高度的4/7时不滚动
            // Besides skipping this scroll, setting canScroll to false also stops the panel helper
            // from shifting the list.
            canScroll = false;
            return;

        }
        //否则滚动到选中条目的底部与列表底部对齐
        int scrollHeight = selectedView.getBottom() - recyclerView.getHeight();
        canScroll = true;
        recyclerView.smoothScrollBy(0, scrollHeight);

    }

}
