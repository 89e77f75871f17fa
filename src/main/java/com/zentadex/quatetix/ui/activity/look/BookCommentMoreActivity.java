/*
 * Shows one book review with its replies in a refreshable list, and lets the user like, reply to,
 * delete, pin or block from it. initData reads the book id, review id, manager flag and starting
 * reply count from the Intent. initContentView wires the reply taps, builds the header view and
 * calls autoRefresh. refreshData resets mPage to 1 and loadMoreData increments it, and both ask
 * the presenter for that page. bindData receives the result: page 1 re-adds the header, takes the
 * first review as mCurrentReviewBean and fills the header, while later pages only append replies.
 * A reply is sent from the emoticon input bar using mCurrentReviewBean and, if set,
 * mCurrentReplyBean as its target, and the add and delete callbacks update the adapter list and
 * clear that target.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.BookReviewListView;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookCommentPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.BookReplyAdapter;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.ui.dialog.BlockUserDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.UserSession;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * Although the bound data is a list of reviews, only its first element is used; its replies become
 * the list rows and the review itself fills the header.
 */
public class BookCommentMoreActivity extends BaseRefreshLceActivity<List<BookCommentBean.ReviewsBean>, BookReviewListView, BookCommentPresenter> implements BookReviewListView {
    /**
     * Bound by ButterKnife and made visible in initContentView.
     */
    @BindView(R.id.rl_meng)
    View mCommentView;
    private BookReplyAdapter mAdapter;
    /**
     * Page counter shared by refreshData, loadMoreData and bindData; the value 1 marks a refresh,
     * and bindData branches on it to replace or append rows.
     */
    private int mPage;
    /**
     * Built once in initContentView and re-added to the adapter on every page-1 bind.
     */
    private View mHeaderView;
    private SimpleDraweeView mHeadIv;
    private SimpleDraweeView mDressIv;
    private TextView mNameTv;
    private TextView mFollowLevelTv;
    private ImageView mVipIv;
    private ImageView mPayLevelIv;
    private ImageView mSignLevelIv;
    private TextView mFromTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private TextView mLikeCountTv;
    private ImageView mLikeIv;
    private ImageView mOptionIv;
    private AutoHeightGridView mPicsGv;
    private AutoHeightListView mBookLv;
    private String mBookId;
    private String mReviewId;
    /**
     * Starts from the Intent's total_reply_count (default 0) and goes up by one in
     * addReplySuccess; fillWithData shows it only when it is positive.
     */
    private int mReplyCount;
    /**
     * First review from the latest page-1 bind; null until then. The header listeners, the send
     * action and the delete requests all read it.
     */
    private BookCommentBean.ReviewsBean mCurrentReviewBean;
    /**
     * Reply the user is answering or deleting; null means the action targets the review itself.
     * Set by a row tap and cleared by the reply-count tap and by the add and delete success
     * callbacks.
     */
    private BookCommentBean.ReviewsBean.BookCommentReplyBean mCurrentReplyBean;
    private LinearLayoutManager mLinearLayoutManager;
    private BlockUserDialogFragment mBlockUserDialogFragment;
    /**
     * Read from the super_manager extra; it shows the option icon and changes what tapping another
     * user's reply does.
     */
    private boolean mIsSuperManger;

    private TextView mReplyCountTv;
    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    /**
     * Created lazily in onStart and reset after a reply is added.
     */
    PanelSwitchHelper mHelper;

    /**
     * Copies one review into the header views. It runs on each page-1 bind and again with the
     * review returned after pinning.
     */
    private void fillWithData(BookCommentBean.ReviewsBean bean) {
        // With a count of zero the label is left as it was, so a previous value stays on screen.
        if (mReplyCount > 0) {
            mReplyCountTv.setText(mReplyCount + "条回复");
        }
        ImageLoader2.loadAvatar(mHeadIv, bean.getImg_url());
        ImageLoader2.loadAvatarDress(mDressIv, bean.getAvatar_dress());
        mNameTv.setText(bean.getV_user());
        mNameTv.setTextColor(bean.isIs_member() ? ContextCompat.getColor(this, R.color.color_text_DC0B0B) : ContextCompat.getColor(this, R.color.color_text_23A3C4));
        // Appending the string "000" multiplies the value by 1000, e.g. 1600000000 becomes
        // 1600000000000, before Long.valueOf parses it; a non-numeric create_time makes
        // Long.valueOf throw NumberFormatException. The result is formatted with the same pattern
        // that formatRelativeTime is given to parse it back.
        String mPublishTimeStr = DateUtils.formatMillis(Long.valueOf(bean.getCreate_time() + "000"), "yyyy-MM-dd'T'HH:mm:ss");
        String time = StringUtils.formatRelativeTime(mPublishTimeStr, "yyyy-MM-dd'T'HH:mm:ss");
        mTimeTv.setText(time);
        // A resource id of 0 means no sign icon, so the view is hidden.
        int signResId = LevelResources.getSignIcon(bean.getSign_level());
        if (signResId == 0) {
            mSignLevelIv.setVisibility(View.GONE);
        } else {
            mSignLevelIv.setVisibility(View.VISIBLE);
            mSignLevelIv.setImageResource(signResId);
        }
        int followerLevel = bean.getLevel();
        // Levels of 0 or less hide the badge; otherwise the number is drawn over a background
        // chosen for that level.
        if (followerLevel > 0) {
            mFollowLevelTv.setVisibility(View.VISIBLE);
            mFollowLevelTv.setText(followerLevel + "");
            mFollowLevelTv.setBackgroundResource(LevelResources.getActivityLevelIcon(followerLevel));
        } else {
            mFollowLevelTv.setVisibility(View.GONE);
        }

        if (bean.isIs_member()) {
            mVipIv.setVisibility(View.VISIBLE);
            // member_type 2 picks icon_vip_frever; every other member type gets icon_vip.
            if (bean.getMember_type() == 2) {
                mVipIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_vip_frever, null));
            } else {
                mVipIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_vip, null));
            }
        } else {
            mVipIv.setVisibility(View.GONE);
        }

        int contributeLevel = bean.getPay_level();
        if (contributeLevel > 0) {
            mPayLevelIv.setVisibility(View.VISIBLE);
            int icon = LevelResources.getContributionIcon(contributeLevel);
            mPayLevelIv.setBackground(ResourcesCompat.getDrawable(getResources(), icon,null));
        } else {
            mPayLevelIv.setVisibility(View.GONE);
        }
        // The order check runs second, so a review with both flags set shows only "[置顶]".
        String tag = "";
        if (bean.getIs_activity_top() == 1) {
            tag = "[活动]";
        }
        if (bean.getOrder() == 1) {
            tag = "[置顶]";
        }
        // The tag is prepended before HTML parsing, so it becomes plain text at offset 0 of the
        // content.
        mContentTv.setText(StringUtils.replaceEmojiSpanned(this, mContentTv, Html.fromHtml(tag + bean.getContent())));
        // Link rewriting runs only for tagged content; untagged content keeps the spans from
        // Html.fromHtml, and no movement method is set for it here.
        if (tag.length() > 0) {
            mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = mContentTv.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                // Link spans are read from the current text before the builder's spans are
                // cleared, so their start and end offsets stay valid for the copy.
                Spannable sp = (Spannable) mContentTv.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The builder copies the text and its spans, and clearSpans then drops all of
                // them, emoji spans included. That is why replaceEmojiSpanned runs again on the
                // rebuilt text below.
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ssb.clearSpans();  //should clear old spans
                // Each URLSpan is replaced by a LinkClickSpan plus a color span over the same
                // range, so tapping opens the in-app web screen instead of the default handler.
                for (URLSpan url : urls) {
                    LinkClickSpan myURLSpan = new LinkClickSpan(url.getURL());
                    ssb.setSpan(myURLSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_iron)), sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // Colors offsets 0 to tag.length(), e.g. 0 to 4 for the four characters of "[置顶]".
                if (!StringUtils.isEmpty(tag)) {
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_dot)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mContentTv.setText(StringUtils.replaceEmojiSpanned(this, mContentTv, ssb));
            }
        }



        // An empty guild hides the line; otherwise the guild name is wrapped in a gray font tag
        // and parsed as HTML.
        String guild = bean.getV_guild();
        if (StringUtils.isEmpty(guild)) {
            mFromTv.setVisibility(View.GONE);
        } else {
            String fromStr = "来自<font color='#999999'>" + guild + "</font>";
            mFromTv.setText(Html.fromHtml(fromStr));
        }
        // The option icon, which opens the pin, delete and silence sheet, is shown only to a super
        // manager.
        mOptionIv.setVisibility(mIsSuperManger ? View.VISIBLE : View.GONE);
        // A liked review shows the icon as selected and disables it, so it cannot be liked again
        // from here.
        mLikeIv.setSelected(bean.isIs_zan());
        mLikeIv.setEnabled(!bean.isIs_zan());
        mLikeCountTv.setText(bean.getZan_count());
        mLikeCountTv.setTextColor(bean.isIs_zan() ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.gray_normal));
        // The grid appears whenever content_img is non-null. Each column is (screen width − 66dp)
        // / 3; e.g. on a 1080px screen at density 3, 66dp is 198px, giving (1080 − 198) / 3 =
        // 294px.
        if (bean.getContent_img() != null) {
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(66)) / 3;
            PicturesAdapter adapter = new PicturesAdapter(this, bean.getImgUrls(), width);
            mPicsGv.setAdapter(adapter);
            mPicsGv.setVisibility(View.VISIBLE);
        } else {
            mPicsGv.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates the header using the RecyclerView's parent only for layout params, without
     * attaching it, and caches its subviews in fields that fillWithData later writes. The
     * listeners read mCurrentReviewBean when clicked, so they act on the current review. Because
     * the header is added only after bindData has set that field, it is non-null whenever these
     * views are on screen.
     */
    private View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_comment, (ViewGroup) recyclerView.getParent(), false);
        mHeadIv = header.findViewById(R.id.iv_head);
        mDressIv = header.findViewById(R.id.iv_dress);
        mNameTv = header.findViewById(R.id.tv_name);
        mFollowLevelTv = header.findViewById(R.id.tv_level);
        mVipIv = header.findViewById(R.id.iv_vip);
        mPayLevelIv = header.findViewById(R.id.iv_pay_level);
        mSignLevelIv = header.findViewById(R.id.iv_sign_level);
        mFromTv = header.findViewById(R.id.tv_from);
        mTimeTv = header.findViewById(R.id.tv_time);
        mContentTv = header.findViewById(R.id.tv_content);
        mPicsGv = header.findViewById(R.id.gv_pic);
        mBookLv = header.findViewById(R.id.lv_book);
        mLikeCountTv = header.findViewById(R.id.tv_like_count);
        mLikeIv = header.findViewById(R.id.iv_like);
        mOptionIv = header.findViewById(R.id.iv_option);
        mReplyCountTv = header.findViewById(R.id.tv_reply_count);
        // The presenter gets the icon and count views so it can update them itself after the like
        // request.
        mLikeIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            } else {
                getPresenter().likeComment(mBookId, mCurrentReviewBean, mLikeIv, mLikeCountTv);
            }
        });
        mOptionIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            } else {
                showMenuActionSheet(mCurrentReviewBean);
            }
        });
        // The level badge and the sign icon open the same activeness screen, with position 0 and 2
        // respectively.
        mFollowLevelTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("position", 0);
            ActivityNavigator.startActivity(this, intent);
        });
        mSignLevelIv.setOnClickListener(view -> {
            Intent intent = new Intent(this, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("position", 2);
            ActivityNavigator.startActivity(this, intent);
        });
        // Here a guest is sent to one-click login rather than LoginActivity as the like and option
        // icons do.
        mVipIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
            } else {
                Intent intent = new Intent(this, MemberActivity.class);
                intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
                intent.putExtra("extra_params", "from=vipicon");
                ActivityNavigator.startActivity(this, intent);
            }

        });
        mPayLevelIv.setOnClickListener(view -> {
            ActivityNavigator.startActivityByClass(BookAllContriActivity.class);
        });
        // Avatar and name both open the profile of the review's author.
        mHeadIv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user", mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });
        mNameTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user", mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });
        return header;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Keeps the manager in a field while handing it to the base class.
        return mLinearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.meng);
    }

    /**
     * Starts with an empty list; initContentView gets this adapter back through getRecyclerAdapter
     * and casts it.
     */
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookReplyAdapter(mBookId, new ArrayList<>());
    }

    /**
     * Order matters: the super call sets up the list and adapter, which the cast and the listener
     * below need. The header is built before the refresh so that bindData has a view to add.
     */
    @Override
    public void initContentView() {
        super.initContentView();
        initEmoticonsKeyBoardBar();
        mCommentView.setVisibility(View.VISIBLE);
        mAdapter = (BookReplyAdapter) getRecyclerAdapter();
        // A row tap passes through the login and phone-binding checks. It then opens the delete
        // sheet for the user's own reply, the manager sheet for a super manager, or the input bar
        // prefilled with a reply hint.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            if (!UserSession.getInstance().isPhoneBound()) {
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                return;
            }
            // The tapped reply is stored before branching, so the delete sheet, the manager sheet
            // and a later send all act on it.
            BookCommentBean.ReviewsBean.BookCommentReplyBean bookCommentReplyBean = (BookCommentBean.ReviewsBean.BookCommentReplyBean) baseQuickAdapter.getItem(i);
            mCurrentReplyBean = bookCommentReplyBean;
            UserBean userBean = UserSession.getInstance().getUser();
            if (userBean == null) {
                return;
            }
            // Own replies are detected by comparing the logged-in user's id with the reply's
            // author id; equals is called on the session user's value.
            if (userBean.getUser().equals(bookCommentReplyBean.getReply_user())) {
                showDeleteActionSheet();
                KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
            } else {
                if (mIsSuperManger) {
                    showSuperActionSheet(bookCommentReplyBean);
                } else {
                    mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                    mEmoticonKeyBoard.getEtChat().requestFocus();
                    mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + bookCommentReplyBean.getV_reply_user());
                }
            }

        });

        mHeaderView = getHeaderView();
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Missing extras give null ids, false for the manager flag and 0 for the reply count.
        mBookId = intent.getStringExtra("book");
        mReviewId = intent.getStringExtra("review");
        mIsSuperManger = intent.getBooleanExtra("super_manager", false);
        mReplyCount = intent.getIntExtra("total_reply_count", 0);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setTitle(getString(R.string.meng))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    /**
     * Left empty; loading goes through refreshData and loadMoreData.
     */
    @Override
    public void loadData(boolean isRefresh) {
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is incremented before the request, e.g. after a refresh mPage goes from 1 to 2
        // and page 2 is fetched.
        mPage++;
        getPresenter().loadReviewDetail(mBookId, mReviewId, mPage);
    }

    @Override
    public BookCommentPresenter createPresenter() {
        return new BookCommentPresenter(this);
    }

    @Override
    public void refreshData(boolean isScrolled) {
        super.refreshData(isScrolled);
        // Resetting to 1 makes the next bindData treat the result as a fresh first page.
        mPage = 1;
        getPresenter().loadReviewDetail(mBookId, mReviewId, mPage);
    }

    @Override
    public void bindData(List<BookCommentBean.ReviewsBean> data) {
        // A null or empty result only ends loading by calling finishLoadMore(true).
        if (data != null && data.size() > 0) {
            if (mPage == 1) {
                // Removing every header first keeps repeated refreshes from stacking copies of the
                // header.
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(mHeaderView);
                mCurrentReviewBean = data.get(0);
                // Null replies become an empty list, so the rows are cleared rather than left from
                // an earlier load.
                mAdapter.replaceData(mCurrentReviewBean.getReplys() != null ? mCurrentReviewBean.getReplys() : new ArrayList<BookCommentBean.ReviewsBean.BookCommentReplyBean>());
                fillWithData(mCurrentReviewBean);
            } else {
                if (data.get(0).getReplys() != null) {
                    mAdapter.addData(data.get(0).getReplys());
                }
            }
            // Page 1 ends the refresh and later pages end the load-more. A page with no replies
            // also calls finishLoadMore(true).
            if (mPage == 1) {
                finishRefresh();
            }
            if (mPage > 1) {
                finishLoadMore();
            }
            if (data.get(0).getReplys() == null || data.get(0).getReplys().size() == 0) {
                finishLoadMore(true);
            }
        } else {
            finishLoadMore(true);
        }
    }

    /**
     * Single-item sheet used for the user's own reply. The reply id is sent only when positive,
     * and deleteReplySuccess removes the row afterwards.
     */
    private void showDeleteActionSheet() {
        //删除回复
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    params.put("book", mBookId);
                    params.put("review", mCurrentReviewBean.getReview());
                    params.put("auth_code", UserSession.getInstance().getAuthCode());
                    if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
                        params.put("reply", mCurrentReplyBean.getReply() + "");
                    }
                    getPresenter().deleteReply(params);
                }).build().show();
    }

    /**
     * Item positions follow the order of addItem calls: 0 pin or unpin (its label depends on order
     * == 1), 1 delete, 2 silence.
     */
    private void showMenuActionSheet(BookCommentBean.ReviewsBean bean) {
        int topText = R.string.place_top;
        if (bean.getOrder() == 1) {
            topText = R.string.cancel_place_top;
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(topText))
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            //置顶此条留言
                            getPresenter().setCommentTop(mBookId, bean);
                            break;
                        case 1:
                            //删除此条留言
                            getPresenter().deleteComment(mBookId, bean, mAdapter);
                            break;
                        case 2:
                            //禁言Ta
                            mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(bean.getV_user());
                            // The block dialog's chosen time and reason are passed with the review
                            // author's id.
                            mBlockUserDialogFragment.setOnBlockClickListener((time, reason) -> getPresenter().blockUser(mBookId, bean.getUser(), time, reason));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                        default:
                            break;
                    }

                }).build().show();
    }

    /**
     * Manager sheet for a reply written by another user; positions are 0 reply, 1 delete, 2
     * silence.
     */
    private void showSuperActionSheet(BookCommentBean.ReviewsBean.BookCommentReplyBean bookCommentReplyBean) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.relpy))
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            //回复TA
                            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                            KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                            mEmoticonKeyBoard.getEtChat().requestFocus();
                            mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + bookCommentReplyBean.getV_reply_user());
                            break;
                        case 1:
                            //删除此条留言
                            Map<String, String> params = new HashMap<>();
                            params.put("book", mBookId);
                            params.put("review", mCurrentReviewBean.getReview());
                            params.put("auth_code", UserSession.getInstance().getAuthCode());
                            if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
                                params.put("reply", mCurrentReplyBean.getReply() + "");
                            }
                            getPresenter().deleteReply(params);
                            break;
                        case 2:
                            //禁言他
                            mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(bookCommentReplyBean.getV_reply_user());
                            mBlockUserDialogFragment.setOnBlockClickListener((time, reason) -> getPresenter().blockUser(mBookId, bookCommentReplyBean.getReply_user(), time, reason));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                        default:
                            break;
                    }

                }).build().show();
    }

    @Override
    public void deleteReplySuccess() {
        // Returns when no reply is selected, so nothing is removed.
        if (mCurrentReplyBean == null) {
            return;
        }
        List<BookCommentBean.ReviewsBean.BookCommentReplyBean> datas = mAdapter.getData();
        // Removes by equality from the adapter's own list, then redraws the whole list.
        datas.remove(mCurrentReplyBean);
        mAdapter.notifyDataSetChanged();
        mCurrentReplyBean = null;
    }

    @Override
    public void addReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean) {
        // The count is updated and the new reply is inserted at row 0 of the adapter data.
        mReplyCount++;
        mReplyCountTv.setText(mReplyCount + "条回复");
        mAdapter.addData(0, replyBean);
        // Clears the text and hint and hides the keyboard, and resets the panel helper when it
        // exists, so the next reply starts empty.
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        if (mHelper != null) {
            mHelper.resetState();
        }
        // Clearing the target makes the next send go to the review itself unless another row is
        // tapped.
        mCurrentReplyBean = null;
    }

    @Override
    public void blockUserSuccess() {
    }

    @Override
    public void stickTopResult(BookCommentBean.ReviewsBean isTop) {
        // Refills the header from the review returned after pinning, so the tag and the menu's pin
        // label reflect its new order.
        fillWithData(isTop);
    }

    /**
     * Replaces HTML links in tagged content; tapping one opens its URL in EasyWebActivity.
     */
    private class LinkClickSpan extends ClickableSpan {
        private String url;

        LinkClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(BookCommentMoreActivity.this, EasyWebActivity.class);
            if (url.contains("target")) {
                intent.putExtra("url", url);
            } else {
                intent.putExtra("url", url);
            }
            ActivityNavigator.startActivity(BookCommentMoreActivity.this, intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The helper is built only once even though onStart runs again each time the activity
        // returns to the foreground.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable IPanelView oldPanel) {
                            if (oldPanel instanceof PanelView) {
                                // The emoticon button is selected only when the reported panel's
                                // id is panel_emotion.
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) oldPanel).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            mEmoticonKeyBoard.setSelected(false);
                            // When neither panel nor keyboard is showing, the whole input bar is
                            // hidden.
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView newPanel, boolean isBytingKeyboard, int left, int top, int right, int bottom) {

                        }
                    }).logTrack(false).contentCanScrollOutside(true).build();
            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);
        }
    }

    private void onSendBtnClick(String msg) {
        // Empty text is ignored without feedback; text that passes TextUtils but that
        // StringUtils.isEmpty reports as empty shows a toast instead.
        if (!TextUtils.isEmpty(msg)) {
            if (StringUtils.isEmpty(msg)) {
                ToastUtils.showToast(getString(R.string.toast_relpy_content_cannot_be_empty));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("book", mBookId);
            // Requires mCurrentReviewBean to be set.
            params.put("review", mCurrentReviewBean.getReview());
            params.put("auth_code", UserSession.getInstance().getAuthCode());
            params.put("content", msg);
            // With a target reply, old_reply and chapter are sent only when positive, while
            // by_reply_user is always sent; without one, only the review-level fields go out.
            if (mCurrentReplyBean != null) {
                if (mCurrentReplyBean.getReply() > 0) {
                    params.put("old_reply", mCurrentReplyBean.getReply() + "");
                }
                if (mCurrentReplyBean.getChapter() > 0) {
                    params.put("chapter", mCurrentReplyBean.getChapter() + "");
                }
                params.put("by_reply_user", mCurrentReplyBean.getReply_user() + "");
            }

            getPresenter().loadComments(params);
        }
    }

    /**
     * Sets up the chat field for emoticons, makes the emoticon panel insert into it, and sends the
     * field's current text when the send button is tapped.
     */
    private void initEmoticonsKeyBoardBar() {
        EmoticonUtils.initEmoticonsEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.getEmotionAdapter(this, EmoticonUtils.getEmoticonClickListener(mEmoticonKeyBoard.getEtChat())
        ));
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears and hides the input bar, then the key still goes to super, so the default
        // back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mEmoticonKeyBoard.getEtChat().setText("");
            mEmoticonKeyBoard.getEtChat().setHint("");
            mEmoticonKeyBoard.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tapping the reply-count label starts a reply to the review itself. It runs the same login
     * and phone checks as a row tap and does nothing before a review is bound.
     */
    @OnClick(R.id.tv_reply_count)
    public void onViewClicked() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        if (!UserSession.getInstance().isPhoneBound()) {
            BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
            return;
        }
        if (mCurrentReviewBean == null)
            return;
        // Clearing the target drops the reply-specific fields from the next send.
        mCurrentReplyBean = null;
        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.getEtChat().requestFocus();
        mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + mCurrentReviewBean.getV_user());
    }
}
